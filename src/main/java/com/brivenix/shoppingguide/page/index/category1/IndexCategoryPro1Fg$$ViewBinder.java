/*
 * Binds the fragment's eight annotated view fields to views found under a source view, and clears
 * them again. bind looks up each view by resource id and casts it to the field's declared type.
 * unbind sets the same eight fields to null, so the fragment no longer holds those views.
 */
package com.brivenix.shoppingguide.page.index.category1;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app691296.R;

public class IndexCategoryPro1Fg$$ViewBinder<T extends IndexCategoryPro1Fg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup uses findRequiredView and passes the field name for the error message, so a
    // layout missing one of these ids fails during binding instead of leaving a null field.
    View view;
    view = finder.findRequiredView(source, R.id.t_, "field 'linearSearchKeywordBac'");
    target.linearSearchKeywordBac = finder.castView(view, R.id.t_, "field 'linearSearchKeywordBac'");
    view = finder.findRequiredView(source, R.id.a5h, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.a5h, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.ph, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.ph, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.ms, "field 'linearCategoryBase'");
    target.linearCategoryBase = finder.castView(view, R.id.ms, "field 'linearCategoryBase'");
    view = finder.findRequiredView(source, R.id.f7, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.f7, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.a0r, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.a0r, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.aj, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ne, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.ne, "field 'linearErrorReload'");
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in the fragment's onDestroyView; the fields stay null
    // until the next bind.
    target.linearSearchKeywordBac = null;
    target.tvSearch = null;
    target.linearLoading = null;
    target.linearCategoryBase = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}
