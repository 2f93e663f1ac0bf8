package com.brivenix.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.brivenix.shoppingguide.page.index.category1.adapter.CategoryTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向 Tab 栏
 */
public class VerticalTabLayout extends ScrollView {

    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int tabHeight;
    private CategoryTabAdapter adapter;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabSelected(int position) {
    }

    public void setTabHeight(int height) {
        tabHeight = height;
    }

    public void setTabAdapter(CategoryTabAdapter adapter) {
        this.adapter = adapter;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
