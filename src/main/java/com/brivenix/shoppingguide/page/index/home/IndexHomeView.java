/*
 * Lets the presenter reach the home page's activity, pager, tab strip, grid menu and overlay views
 * without depending on the fragment class. IndexHomeFragment implements it by returning its own
 * bound or static views.
 */
package com.brivenix.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivenix.shoppingguide.ui.widget.HackyViewPager;
import com.brivenix.shoppingguide.ui.widget.MyGridView;
import com.brivenix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 创建描述：首页 Fragment 页面载体
 */
public interface IndexHomeView {

    Activity getActivity();

    Fragment getFragment();

    /**
     * IndexHomeFragment returns the static pager here, so the value is null once its view is
     * destroyed.
     */
    HackyViewPager getViewPager();

    MyGridView getGridView();

    LinearLayout   getLinearErrorReload();

    ImageView getImageFloatContent();

    LinearLayout getLinearDeployContent();

    View  getViewCutLineIndicator();

    CustomTabLayout getTabLayout();
    TextView getTvTitleSearchDesc();
    LinearLayout getLinearFloatClose();
}
