/*
 * Supplies the vertical tab strip with one TabView per first-level category, titled from
 * CategoryLevel1. The list is held as given, so later changes to it show up in later getCount and
 * getTab calls.
 */
package com.brivenix.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.FragmentActivity;

import com.brivenix.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.brivenix.shoppingguide.page.index.category1.widget.verticaltablayout.TabView;

import java.util.List;

/**
 * 一级分类 Tab 适配器
 */
public class CategoryTabAdapter {

    private final FragmentActivity activity;
    private final List<CategoryLevel1> items;

    public CategoryTabAdapter(FragmentActivity activity, List<CategoryLevel1> items) {
        this.activity = activity;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public TabView getTab(int position) {
        // Creates a new, unchecked TabView on each call; no view is cached.
        TabView tab = new TabView(activity);
        tab.setTitle(items.get(position).getTitle());
        return tab;
    }
}
