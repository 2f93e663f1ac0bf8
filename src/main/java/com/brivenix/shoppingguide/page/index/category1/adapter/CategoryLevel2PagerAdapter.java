package com.brivenix.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.t;
import android.view.View;

import com.android.internal.widget.PagerAdapter;
import com.brivenix.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * 二级分类页面适配器
 */
public class CategoryLevel2PagerAdapter extends PagerAdapter {

    private final t manager;
    private List<CategoryLevel2Base> items;

    public CategoryLevel2PagerAdapter(t manager, List<CategoryLevel2Base> items) {
        this.manager = manager;
        this.items = items;
    }

    public void setData(List<CategoryLevel2Base> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
