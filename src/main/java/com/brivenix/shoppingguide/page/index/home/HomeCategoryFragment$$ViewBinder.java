/*
 * Wires the view fields of a HomeCategoryFragment to the views of its inflated layout and releases
 * them again. bind looks up each of eight ids in the source through the ButterKnife finder, casts
 * the found view to the type of the matching field and stores it on the target. unbind sets the
 * same eight fields back to null. bind must run after the layout exists, and unbind once the view
 * is torn down, so the fragment stops holding the old view tree.
 */
package com.brivenix.shoppingguide.page.index.home;

import android.view.View;

import com.dataoke.shoppingguide.app691296.R;

public class HomeCategoryFragment$$ViewBinder<T extends com.brivenix.shoppingguide.page.index.home.HomeCategoryFragment>
        implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {
        // findRequiredView fails when the id is absent from the source. The description string
        // names the field in that error, and castView reuses it if the found view has the wrong
        // type.
        target.recyclerGoodsList = finder.castView(
                (View) finder.findRequiredView(source, R.id.ys, "field 'recyclerGoodsList'"),
                R.id.ys, "field 'recyclerGoodsList'");

        target.mSwipeToLoadLayout = finder.castView(
                (View) finder.findRequiredView(source, R.id.yp, "field 'mSwipeToLoadLayout'"),
                R.id.yp, "field 'mSwipeToLoadLayout'");

        target.orderView = finder.castView(
                (View) finder.findRequiredView(source, R.id.us, "field 'orderView'"),
                R.id.us, "field 'orderView'");

        target.imageErrorReminder = finder.castView(
                (View) finder.findRequiredView(source, R.id.f7, "field 'imageErrorReminder'"),
                R.id.f7, "field 'imageErrorReminder'");

        target.tvErrorReminder = finder.castView(
                (View) finder.findRequiredView(source, R.id.a0r, "field 'tvErrorReminder'"),
                R.id.a0r, "field 'tvErrorReminder'");

        target.btnErrorReload = finder.castView(
                (View) finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'"),
                R.id.aj, "field 'btnErrorReload'");

        target.linearErrorReload = finder.castView(
                (View) finder.findRequiredView(source, R.id.ne, "field 'linearErrorReload'"),
                R.id.ne, "field 'linearErrorReload'");

        target.linearLoading = finder.castView(
                (View) finder.findRequiredView(source, R.id.ph, "field 'linearLoading'"),
                R.id.ph, "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {
        // Each nulling here mirrors one assignment in bind, so a field added to one method has to
        // be added to the other.
        target.recyclerGoodsList = null;

        target.mSwipeToLoadLayout = null;

        target.orderView = null;

        target.imageErrorReminder = null;

        target.tvErrorReminder = null;

        target.btnErrorReload = null;

        target.linearErrorReload = null;

        target.linearLoading = null;

    }

}
