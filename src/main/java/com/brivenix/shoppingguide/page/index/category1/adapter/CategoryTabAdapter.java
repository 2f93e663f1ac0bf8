package com.brivenix.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.FragmentActivity;

import com.brivenix.shoppingguide.page.index.category1.bean.CategoryLevel1;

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
}
