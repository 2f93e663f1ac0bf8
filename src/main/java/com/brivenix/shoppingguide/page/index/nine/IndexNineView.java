/*
 * Host contract for the Nine page. It exposes the activity, the child fragment manager and the
 * views a presenter needs: navigation, indicator container, content pager, swipe layout, app bar,
 * tabs, and the loading and error layouts. This keeps layout lookup out of the presenter.
 */
package com.brivenix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivenix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 九块九页面载体
 */
public interface IndexNineView {

    Activity getHostActivity();

    RecyclerView getNavigationRecycler();

    FrameLayout getIndicatorContainer();

    LinearLayout getLoadingLayout();

    ViewPager getContentViewPager();

    FragmentManager getChildManager();

    SwipeToLoadLayout getSwipeLayout();

    AppBarLayout getAppBar();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
