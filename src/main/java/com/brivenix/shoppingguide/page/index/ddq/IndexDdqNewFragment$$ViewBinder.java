/*
 * Connects each view field of IndexDdqNewFragment to the view with the matching id, and clears
 * those fields again. bind looks up each id with findRequiredView, which fails with a message
 * naming the field when the id is absent from the layout. castView then fails the same way when
 * the view has another type. unbind sets the same eight fields back to null, so afterwards the
 * fragment's getters for these views return null.
 */
package com.brivenix.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app691296.R;
import com.brivenix.shoppingguide.ui.widget.HackyViewPager;
import com.brivenix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs from ButterKnife.bind(this, view) in the fragment's onCreateView, with source being
     * that root view. The fields are package-private, so this class in the same package can assign
     * them directly.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.relativeTabBac = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.wp, "field 'relativeTabBac'"), R.id.wp, "field 'relativeTabBac'");
        target.recIndicator = (RecyclerIndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.vo, "field 'recIndicator'"), R.id.vo, "field 'recIndicator'");
        target.viewpager = (HackyViewPager) finder.castView((View) finder.findRequiredView(source, R.id.a8j, "field 'viewpager'"), R.id.a8j, "field 'viewpager'");
        target.linearLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ph, "field 'linearLoading'"), R.id.ph, "field 'linearLoading'");
        target.imageErrorReminder = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.f7, "field 'imageErrorReminder'"), R.id.f7, "field 'imageErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a0r, "field 'tvErrorReminder'"), R.id.a0r, "field 'tvErrorReminder'");
        target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'"), R.id.aj, "field 'btnErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ne, "field 'linearErrorReload'"), R.id.ne, "field 'linearErrorReload'");
    }

    /**
     * Runs from ButterKnife.unbind in onDestroyView; after it, loadData's viewpager null check
     * keeps the presenter from loading.
     */
    @Override
    public void unbind(T target) {
        target.relativeTabBac = null;
        target.recIndicator = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
