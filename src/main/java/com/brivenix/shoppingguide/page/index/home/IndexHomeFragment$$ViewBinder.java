/*
 * Binds every view field of an IndexHomeFragment to the view under a matching resource id in the
 * source, and clears the same fields again on unbind. bind looks each id up with findRequiredView,
 * which fails when the layout has no such view. It then casts the view to the field's declared
 * type. unbind sets the same fields to null, so the fragment stops holding the views once its
 * layout is torn down.
 */
package com.brivenix.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app691296.R;

/**
 * 创建描述：IndexHomeFragment 绑定的内容
 */
public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Called with the fragment as target and the root view from the fragment's onCreateView as
     * source. The string passed with each lookup names the field in the error raised when a view
     * is absent or has the wrong type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // 初始化浮层 搜索框
        view = (View) finder.findRequiredView(source, R.id.t_, "field 'linearTitleSearchBac'");
        // castView checks the found view against the field's type. A layout change that puts
        // another widget under this id fails here at bind time rather than at first use.
        target.linearTitleSearchBac = (LinearLayout) finder.castView(view, R.id.t_, "field 'linearTitleSearchBac'");
        view = (View) finder.findRequiredView(source, R.id.a5h, "field 'tvTitleSearchDesc'");
        target.tvTitleSearchDesc = (TextView) finder.castView(view, R.id.a5h, "field 'tvTitleSearchDesc'");
        // 初始化头部栏 足迹
        view = (View) finder.findRequiredView(source, R.id.t7, "field 'linearTitleFoot'");
        target.linearTitleFoot = (LinearLayout) finder.castView(view, R.id.t7, "field 'linearTitleFoot'");

        // 初始化展开浮层
        view = (View) finder.findRequiredView(source, R.id.ti, "field 'linearTodayDeploy'");
        target.linearTodayDeploy = (LinearLayout) finder.castView(view, R.id.ti, "field 'linearTodayDeploy'");
        // 初始化中间 Tab 栏
        view = (View) finder.findRequiredView(source, R.id.yv, "field 'tab'");
        target.tab = (FrameLayout) finder.castView(view, R.id.yv, "field 'tab'");
        view = (View) finder.findRequiredView(source, R.id.t0, "field 'linearTab'");
        target.linearTab = (LinearLayout) finder.castView(view, R.id.t0, "field 'linearTab'");
        view = (View) finder.findRequiredView(source, R.id.t2, "field 'linear_tab_pick'");
        target.linear_tab_pick = (LinearLayout) finder.castView(view, R.id.t2, "field 'linear_tab_pick'");
        view = (View) finder.findRequiredView(source, R.id.a6l, "field 'tv_tab_pick'");
        target.tv_tab_pick = (TextView) finder.castView(view, R.id.a6l, "field 'tv_tab_pick'");
        // 初始化 重新加载
        view = (View) finder.findRequiredView(source, R.id.f7, "field 'imageErrorReminder'");
        target.imageErrorReminder = (ImageView) finder.castView(view, R.id.f7, "field 'imageErrorReminder'");
        view = (View) finder.findRequiredView(source, R.id.a0r, "field 'tvErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView(view, R.id.a0r, "field 'tvErrorReminder'");
        view = (View) finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'");
        target.btnErrorReload = (Button) finder.castView(view, R.id.aj, "field 'btnErrorReload'");
        view = (View) finder.findRequiredView(source, R.id.ne, "field 'linearErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.ne, "field 'linearErrorReload'");
        view = (View) finder.findRequiredView(source, R.id.nk, "field 'linearFloatClose'");
        target.linearFloatClose = (LinearLayout) finder.castView(view, R.id.nk, "field 'linearFloatClose'");
        view = (View) finder.findRequiredView(source, R.id.f8, "field 'imageFloatContent'");
        target.imageFloatContent = (ImageView) finder.castView(view, R.id.f8, "field 'imageFloatContent'");
        view = (View) finder.findRequiredView(source, R.id.a7y, "field 'viewCutLineIndicator'");
        // The field is typed as a plain View, so no cast is needed and any widget under this id is
        // accepted.
        target.viewCutLineIndicator = (View) view;
    }

    /**
     * Clears the same fifteen fields that bind assigns. A field added to bind but not cleared here
     * stays referenced after the fragment's view is destroyed.
     */
    @Override
    public void unbind(T target) {
        // 头部搜索与 足迹
        target.linearTitleSearchBac = null;
        target.tvTitleSearchDesc    = null;
        target.linearTitleFoot = null;
        // 展开浮层
        target.linearTodayDeploy = null;
        // 中间 Tab 栏
        target.tab = null;
        target.linearTab = null;
        target.linear_tab_pick = null;
        target.tv_tab_pick = null;
        // 重新加载
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.viewCutLineIndicator = null;
    }
}
