/*
 * Base class for the home tab fragments. It builds the presenter and then the root view in a fixed
 * order. It turns ViewPager visibility hints and pause/resume into onVisible and onInvisible
 * calls, and onVisible loads data. Subclasses supply the layout, the view setup and the loading,
 * and can hook into view attach, hide, resume, pause and destroy.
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
 * 创建描述：首页各 Tab 的 Fragment 基类
 * 1.创建 Presenter、加载布局，绑定后初始化视图
 * 2.Tab 切换或 ViewPager 翻页时回调可见/不可见，可见且视图准备好时懒加载
 */
public abstract class BaseChildFragment extends Fragment {

    protected View rootView;

    /**
     * Set in onAttach; the context must be an Activity, or the cast throws.
     */
    protected Activity hostActivity;

    // 视图是否准备好（由子类设置）
    protected boolean isPrepared;

    // 是否对用户可见
    protected boolean isFragmentVisible;

    // 是否处于前台
    protected boolean isResumed;

    // 是否暂停过（回到前台时，显示中的 Tab 重新可见）
    private boolean wasPaused;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created before inflation so that inflateLayout and initViews can use
        // it; inflateLayout must assign rootView, because that field is what gets returned.
        initPresenter();
        inflateLayout(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        onViewAttachedHook();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every true hint reruns loadData; isPrepared is left for subclasses to check, since a
        // pager can send the hint before the view exists.
        if (isVisibleToUser) {
            isFragmentVisible = true;
            onVisible();
        } else if (isFragmentVisible) {
            isFragmentVisible = false;
            onInvisible();
            onHiddenHook();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // The first resume does not reload; after any pause, each resume of the visible tab runs
        // onVisible, and so loadData, again.
        if (wasPaused && isFragmentVisible) {
            onVisible();
        }
        onResumeHook();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        wasPaused = true;
        // The stop hook runs on every pause, right after the flags are updated.
        onStopHook();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDestroyViewHook();
    }

    public void initPresenter() {
    }

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract void loadData();

    protected void onVisible() {
        loadData();
    }

    protected void onInvisible() {
    }

    public abstract void onNewIntent(Intent intent);

    public void onPageRefresh() {
    }

    public String getPageName() {
        // Returns the tag argument, or an empty string when there are no arguments or no tag.
        return getArguments() == null ? "" : getArguments().getString("tag", "");
    }

    protected void onResumeHook() {
    }

    public void onViewAttachedHook() {
    }

    public void onDestroyViewHook() {
    }

    public void onHiddenHook() {
    }

    public void onStopHook() {
    }
}
