/*
 * Connects the eight view fields of IndexDdqNewListFragment to their ids in the page layout, and
 * clears them again. bind calls findRequiredView for each id, which fails with a message naming
 * the field when the id is missing. It then calls castView, which fails the same way when the view
 * has another type. unbind nulls the same eight fields, so afterwards the fragment's host getters
 * for them return null.
 */
package com.brivenix.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app691296.R;
import com.brivenix.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class IndexDdqNewListFragment$$ViewBinder<T extends IndexDdqNewListFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs from ButterKnife.bind(this, view) in onCreateView, with source being that root view.
     * The fields are package-private, so this class in the same package can assign them.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerGoodsList = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.ys, "field 'recyclerGoodsList'"), R.id.ys, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.yp, "field 'mSwipeToLoadLayout'"), R.id.yp, "field 'mSwipeToLoadLayout'");
        target.imageErrorReminder = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.f7, "field 'imageErrorReminder'"), R.id.f7, "field 'imageErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a0r, "field 'tvErrorReminder'"), R.id.a0r, "field 'tvErrorReminder'");
        target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'"), R.id.aj, "field 'btnErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ne, "field 'linearErrorReload'"), R.id.ne, "field 'linearErrorReload'");
        target.linearLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ph, "field 'linearLoading'"), R.id.ph, "field 'linearLoading'");
        target.relativeEmptyBase = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.vy, "field 'relativeEmptyBase'"), R.id.vy, "field 'relativeEmptyBase'");
    }

    /**
     * Runs from ButterKnife.unbind in onDestroyView, after the fragment has cancelled its
     * presenter.
     */
    @Override
    public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;
    }
}
