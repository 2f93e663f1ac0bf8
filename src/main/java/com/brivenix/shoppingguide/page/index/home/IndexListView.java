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

    Activity getActivity();

    // 外层 SwipeToLoadLayout
    SwipeToLoadLayout getSwipeLayout();

    BetterRecyclerView getRecyclerView();

    GridLayoutManager getGridLayoutManager();

    // 列表为空
    LinearLayout getLinearEmpty();

    RelativeLayout  getRelativeHeader();

    LinearLayout  getLinearFooter();

    // 头部标题
    TextView getTvTitle();
    // 头部二级标题
    TextView getTvSubtitle();

    LinearLayout getLinearTabs();
    LinearLayout getLinearSort();
    LinearLayout getLinearFilter();

    GoodsListOrderByView  getOrderByView();

    // 重新加载
    Button  getButtonReload();
    // 分割线
    View getViewDivider();

    String getStatPage();
    String getStatTag();
}
