/*
 * Binds the six view fields of a HomePickFragment to views in its layout and clears them on
 * unbind. bind finds each id in the source with the ButterKnife finder, casts the view to the
 * field's type and assigns it. unbind nulls the same six fields so they do not outlive the view.
 */
package com.brivenix.shoppingguide.page.index.home;

import android.view.View;

import com.dataoke.shoppingguide.app691296.R;

public class HomePickFragment$$ViewBinder<T extends HomePickFragment>
        implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {
        // These views use the same ids as in the category fragment's binder, so both layouts must
        // define them. A missing id fails inside findRequiredView with the field named in the
        // message.
        target.recyclerNewsArrival = finder.castView(
                (View) finder.findRequiredView(source, R.id.ys, "field 'recyclerNewsArrival'"),
                R.id.ys, "field 'recyclerNewsArrival'");

        target.mSwipeToLoadLayout = finder.castView(
                (View) finder.findRequiredView(source, R.id.yp, "field 'mSwipeToLoadLayout'"),
                R.id.yp, "field 'mSwipeToLoadLayout'");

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
    }

    @Override
    public void unbind(T target) {
        target.recyclerNewsArrival = null;

        target.mSwipeToLoadLayout = null;

        target.imageErrorReminder = null;

        target.tvErrorReminder = null;

        target.btnErrorReload = null;

        target.linearErrorReload = null;

    }

}
