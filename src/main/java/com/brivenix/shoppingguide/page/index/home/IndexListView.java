/*
 * Declares what a goods-list page must expose to the code that drives it: the host activity, the
 * pull-to-refresh wrapper, and the recycler list with its grid layout manager. It also exposes the
 * category id and name used to pick the list's content, along with the header, tab, banner, error,
 * loading, sort and reload views.
 */
package com.brivenix.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivenix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brivenix.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 创建描述：商品列表 Fragment 页面载体
 */
public interface IndexListView {

    Activity getHostActivity();

    // 外层 SwipeToLoadLayout
    SwipeToLoadLayout getRefreshLayout();

    BetterRecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    String getCategoryId();

    String getCategoryName();

    // 列表为空
    View getEmptyView();

    RelativeLayout getTopLayout();

    LinearLayout getHeaderLayout();

    // 头部标题
    TextView getTitleView();
    // 头部二级标题
    TextView getCountView();

    /**
     * A plain LinearLayout here, unlike the CustomTabLayout that the home view exposes.
     */
    LinearLayout getTabLayout();
    LinearLayout getBannerLayout();
    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderView();

    // 重新加载
    Button getReloadButton();
}
