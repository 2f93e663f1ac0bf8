/*
 * Contract through which the list presenter reaches one page of the paged list: its recycler view,
 * layout manager, swipe layout, loading, error and empty views, and the round data for the page.
 * In the shown implementation, the last five getters return views owned by the enclosing pager
 * fragment rather than by the page.
 */
package com.brivenix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivenix.shoppingguide.model.RushBuyRoundBean;
import com.brivenix.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 商品列表页面——宿主接口
 */

public interface DdqListFragmentHost {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * The implementation fills this from the fragment arguments.
     */
    RushBuyRoundBean getRoundBean();

    /**
     * The implementation returns null for both header strings.
     */
    String getHeaderTitle();

    String getHeaderSubtitle();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    RelativeLayout getRelativeTabLayout();

    LinearLayout getTabLinearLayout();

    LinearLayout getLinearTabContainer();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();
}
