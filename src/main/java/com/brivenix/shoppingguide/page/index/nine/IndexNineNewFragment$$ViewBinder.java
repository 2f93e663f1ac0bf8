/*
 * Wires the eight @Bind fields of IndexNineNewFragment to views found under a source root. For
 * each field, bind looks up the view by id with findRequiredView, converts it to the field's type
 * with castView and assigns it. The quoted field description is used only for the message
 * ButterKnife raises when a view is missing or has the wrong type. unbind sets the same eight
 * fields back to null, and the fragment triggers it through ButterKnife.unbind in
 * onDestroyViewHook.
 */
package com.brivenix.shoppingguide.page.index.nine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app691296.R;
import com.brivenix.shoppingguide.ui.widget.HackyViewPager;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, because each view is cast and stored before
    // the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.vr, "field 'recyclerNineNewNavigation'");
    target.recyclerNineNewNavigation = finder.castView(view, R.id.vr, "field 'recyclerNineNewNavigation'");
    view = finder.findRequiredView(source, R.id.yv, "field 'indicatorBase'");
    target.indicatorBase = finder.castView(view, R.id.yv, "field 'indicatorBase'");
    view = finder.findRequiredView(source, R.id.a8j, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.a8j, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ph, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.ph, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.f7, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.f7, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.a0r, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.a0r, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.aj, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ne, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.ne, "field 'linearErrorReload'");
  }

  /**
   * Clears exactly the fields set in bind; the views found by findViewById in the fragment are not
   * touched here.
   */
  @Override public void unbind(T target) {
    target.recyclerNineNewNavigation = null;
    target.indicatorBase = null;
    target.viewpager = null;
    target.linearLoading = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}
