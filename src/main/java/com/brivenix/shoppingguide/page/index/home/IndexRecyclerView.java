/*
 * Declares the views a goods-list page exposes to the code driving it: the refresh wrapper, the
 * list with its grid layout manager, and the header, tab, banner, error and reload views. It also
 * declares a query for whether the top float is showing. Unlike the list view, it has no category,
 * loading or sort members.
 */
package com.brivenix.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 创建描述：商品列表 Fragment 页面载体
 */
public interface IndexRecyclerView {

    Activity getHostActivity();

    // 外层 SwipeToLoadLayout
    SwipeToLoadLayout getRefreshLayout();

    /**
     * Typed as the base RecyclerView, not the BetterRecyclerView subclass that the list view
     * returns.
     */
    RecyclerView getRecyclerView();

    // 顶部浮层是否显示
    boolean isTopVisible();

    GridLayoutManager getLayoutManager();


    // 列表为空
    View getEmptyView();
    // 页面标题
    RelativeLayout getTopLayout();

    // 列表页头
    LinearLayout getHeaderLayout();

    // 头部标题
    TextView getTitleView();
    // 头部二级标题
    TextView getCountView();

    // 列表 Tab 栏
    LinearLayout getTabLayout();
    // 推广栏
    LinearLayout getBannerLayout();

    LinearLayout getErrorLayout();

    // 重新加载
    Button getReloadButton();
}
