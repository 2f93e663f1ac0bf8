/*
 * Contract through which a presenter reaches the paged screen's views: tab background, pager,
 * indicator, and loading and error-reload views, plus the host activity and a fragment manager for
 * nested pages.
 */
package com.brivenix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivenix.shoppingguide.ui.widget.HackyViewPager;
import com.brivenix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface DdqFragmentHost {

    RelativeLayout getRelativeTabBackground();

    HackyViewPager getViewPager();

    Activity getHostActivity();

    /**
     * The shown implementation returns the child fragment manager, which scopes nested pages to
     * the host fragment.
     */
    FragmentManager getChildManager();

    RecyclerIndicatorView getRecyclerIndicator();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

}
