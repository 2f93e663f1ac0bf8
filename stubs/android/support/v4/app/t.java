package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's FragmentManager, under the shrunk name the app calls (t).
 * It adds a fragment's view to a container, carries its lifecycle calls (attach, create,
 * create view, resume, pause, destroy view) and tells it when it is shown or hidden.
 * When its activity is destroyed, each fragment's children and then its view are destroyed.
 */
public class t {

    private final FragmentActivity activity;
    private final List<q> fragments = new ArrayList<>();
    private boolean resumed;

    t(FragmentActivity activity) {
        this.activity = activity;
        if (activity != null && activity.isResumedHost()) {
            resumed = true;
        }
    }

    /** Attaches the fragment, makes its view and adds it to the container. */
    public void add(ViewGroup container, q fragment) {
        fragment.host = activity;
        fragment.a(activity);
        fragment.b(null);
        fragments.add(fragment);
        attach(container, fragment);
    }

    /** Makes the view again for a fragment whose view was destroyed, or adds the kept view. */
    public void attach(ViewGroup container, q fragment) {
        if (fragment.view == null) {
            fragment.view = fragment.a(LayoutInflater.from(activity), container, null);
            fragment.onViewCreated(fragment.view, null);
        }
        if (fragment.view.getParent() == null) {
            container.addView(fragment.view);
        }
        if (resumed && !fragment.resumed) {
            fragment.resumed = true;
            fragment.z_();
        }
    }

    /** Removes the fragment's view from its container and destroys it. */
    public void remove(q fragment) {
        if (fragment.resumed) {
            fragment.resumed = false;
            fragment.s();
        }
        View view = fragment.view;
        if (view != null) {
            fragment.f();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            fragment.view = null;
        }
        fragments.remove(fragment);
    }

    public void show(q fragment) {
        fragment.view.setVisibility(View.VISIBLE);
        fragment.setUserVisibleHint(true);
    }

    public void hide(q fragment) {
        fragment.view.setVisibility(View.GONE);
        fragment.setUserVisibleHint(false);
    }

    public List<q> getFragments() {
        return fragments;
    }

    void dispatchResume() {
        resumed = true;
        for (q fragment : new ArrayList<>(fragments)) {
            if (fragment.view != null && !fragment.resumed) {
                fragment.resumed = true;
                fragment.z_();
                fragment.m().dispatchResume();
            }
        }
    }

    void dispatchPause() {
        resumed = false;
        for (q fragment : new ArrayList<>(fragments)) {
            if (fragment.resumed) {
                fragment.m().dispatchPause();
                fragment.resumed = false;
                fragment.s();
            }
        }
    }

    void dispatchDestroy() {
        for (q fragment : new ArrayList<>(fragments)) {
            fragment.m().dispatchDestroy();
            remove(fragment);
        }
    }
}
