package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment, under the shrunk name the app calls (q).
 * A fragment lives in a {@link t} (its manager): attached, created, its view made and
 * added to a container, resumed and paused with its host, and told when it is shown.
 * Each lifecycle step exists under both names the app uses; the short one calls the long one.
 */
public class q {

    FragmentActivity host;
    View view;
    boolean resumed;
    private Bundle arguments;
    private t childManager;

    public void g(Bundle args) {
        arguments = args;
    }

    public void setArguments(Bundle args) {
        g(args);
    }

    public Bundle h() {
        return arguments;
    }

    public Bundle getArguments() {
        return h();
    }

    public Activity getActivity() {
        return host;
    }

    public final FragmentActivity j() {
        return host;
    }

    public final FragmentActivity af_() {
        return host;
    }

    public final View getView() {
        return view;
    }

    /** The manager of this fragment's own child fragments. */
    public final t m() {
        if (childManager == null) {
            childManager = new t(host);
        }
        return childManager;
    }

    /** onAttach */
    public void a(Context context) {
    }

    /** onCreate */
    public void b(Bundle savedInstanceState) {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called by the manager once the view is made and bound. */
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** onResume */
    public void z_() {
        onResume();
    }

    public void onResume() {
    }

    /** onPause */
    public void s() {
        onPause();
    }

    public void onPause() {
    }

    /** onDestroyView */
    public void f() {
        onDestroyView();
    }

    public void onDestroyView() {
    }

    /** Told when the fragment is shown or hidden: by its manager, or by its pager. */
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
