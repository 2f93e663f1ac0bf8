package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's FragmentManager.
 * It adds a fragment's view to a container, carries its lifecycle calls (attach, create,
 * create view, resume, pause, destroy view) and tells it when it is shown or hidden.
 * When its activity is destroyed, each fragment's children and then its view are destroyed.
 */
public class FragmentManager {

    private final FragmentActivity activity;
    private final List<Fragment> fragments = new ArrayList<>();
    private boolean resumed;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
        if (activity != null && activity.isResumedHost()) {
            resumed = true;
        }
    }

    /** Attaches the fragment, makes its view and adds it to the container. */
    public void add(ViewGroup container, Fragment fragment) {
        fragment.host = activity;
        fragment.onAttach(activity);
        fragment.onCreate(null);
        fragments.add(fragment);
        attach(container, fragment);
    }

    /** Makes the view again for a fragment whose view was destroyed, or adds the kept view. */
    public void attach(ViewGroup container, Fragment fragment) {
        if (fragment.view == null) {
            fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
            fragment.onViewCreated(fragment.view, null);
        }
        if (fragment.view.getParent() == null) {
            container.addView(fragment.view);
        }
        if (resumed && !fragment.resumed) {
            fragment.resumed = true;
            fragment.onResume();
        }
    }

    /** Removes the fragment's view from its container and destroys it. */
    public void remove(Fragment fragment) {
        if (fragment.resumed) {
            fragment.resumed = false;
            fragment.onPause();
        }
        View view = fragment.view;
        if (view != null) {
            fragment.onDestroyView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            fragment.view = null;
        }
        fragments.remove(fragment);
    }

    public void show(Fragment fragment) {
        fragment.view.setVisibility(View.VISIBLE);
        fragment.setUserVisibleHint(true);
    }

    public void hide(Fragment fragment) {
        fragment.view.setVisibility(View.GONE);
        fragment.setUserVisibleHint(false);
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    void dispatchResume() {
        resumed = true;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (fragment.view != null && !fragment.resumed) {
                fragment.resumed = true;
                fragment.onResume();
                fragment.getChildFragmentManager().dispatchResume();
            }
        }
    }

    void dispatchPause() {
        resumed = false;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (fragment.resumed) {
                fragment.getChildFragmentManager().dispatchPause();
                fragment.resumed = false;
                fragment.onPause();
            }
        }
    }

    void dispatchDestroy() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.getChildFragmentManager().dispatchDestroy();
            remove(fragment);
        }
    }
}
