package com.brivenix.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 创建描述：商品列表 Fragment 页面载体
 */
public interface IndexRecyclerView {

    Activity getActivity();

    // 外层 SwipeToLoadLayout
    SwipeToLoadLayout getSwipeLayout();

    RecyclerView getRecyclerView();

    // 是否正在加载数据
    boolean isLoading();

    GridLayoutManager getGridLayoutManager();


    // 列表为空
    LinearLayout getLinearEmpty();
    // 页面标题
    RelativeLayout getRelativeHeader();

    // 列表页尾
    LinearLayout getLinearFooter();

    // 头部标题
    TextView getTvTitle();
    // 头部二级标题
    TextView getTvSubtitle();

    // 列表 Tab 栏
    LinearLayout getLinearTabs();
    // 分割线
    View getViewDivider();
}
