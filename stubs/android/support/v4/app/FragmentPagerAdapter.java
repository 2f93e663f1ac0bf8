package android.support.v4.app;

import android.view.ViewGroup;

import com.android.internal.widget.PagerAdapter;

/**
 * Stand-in for the support library's FragmentPagerAdapter: one fragment a page, made by
 * {@link #getItem(int)} once and kept; the page in front is told it is visible.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager manager;
    private final java.util.Map<Integer, Fragment> pages = new java.util.HashMap<>();
    private Fragment primary;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = pages.get(position);
        if (fragment == null) {
            fragment = getItem(position);
            pages.put(position, fragment);
            fragment.setUserVisibleHint(false);
            manager.add(container, fragment);
        } else {
            manager.attach(container, fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((Fragment) object).view);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object != primary) {
            if (primary != null) {
                primary.setUserVisibleHint(false);
            }
            primary = (Fragment) object;
            if (primary != null) {
                primary.setUserVisibleHint(true);
            }
        }
    }

    @Override
    public boolean isViewFromObject(android.view.View view, Object object) {
        return ((Fragment) object).view == view;
    }

    /** Drops the kept pages, so that a changed data set makes its pages anew. */
    public void clearPages() {
        for (Fragment fragment : pages.values()) {
            manager.remove(fragment);
        }
        pages.clear();
        primary = null;
    }
}
