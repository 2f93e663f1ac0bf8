/*
 * Base class for fragments that live inside a ViewPager. The presenter and the root view are
 * created in order, and initEvents runs once the view exists. Each visibility hint becomes either
 * onVisible, which calls lazyLoad, or onInvisible. isActive mirrors the resumed state, and
 * resuming triggers no reload.
 */
package com.brivenix.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 创建描述：ViewPager 内页面 Fragment 基类
 * 翻页时回调可见/不可见，可见且视图准备好时懒加载
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;

    /**
     * Set in onAttach; the context must be an Activity.
     */
    protected Activity activity;

    // 视图是否准备好（由子类设置）
    protected boolean isPrepared;

    // 是否对用户可见
    protected boolean isVisible;

    // 是否处于前台
    protected boolean isActive;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initPresenter runs first; createView must assign rootView, because that field is what
        // onCreateView returns.
        initPresenter();
        createView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvents();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each true hint calls lazyLoad again; a false hint fires onInvisible only after a visible
        // one.
        if (isVisibleToUser) {
            isVisible = true;
            onVisible();
        } else if (isVisible) {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    public abstract void initPresenter();

    protected abstract void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initEvents();

    protected abstract void lazyLoad();

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    public abstract void onNewIntent(Intent intent);
}
