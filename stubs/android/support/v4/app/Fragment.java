package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment. A fragment lives in a {@link FragmentManager}:
 * attached, created, its view made and added to a container, resumed and paused with its host,
 * and told when it is shown.
 */
public class Fragment {

    FragmentActivity host;
    View view;
    boolean resumed;
    private Bundle arguments;
    private FragmentManager childManager;

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public Activity getActivity() {
        return host;
    }

    public final View getView() {
        return view;
    }

    /** The manager of this fragment's own child fragments. */
    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(host);
        }
        return childManager;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called by the manager once the view is made and bound. */
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    /** Told when the fragment is shown or hidden: by its manager, or by its pager. */
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
