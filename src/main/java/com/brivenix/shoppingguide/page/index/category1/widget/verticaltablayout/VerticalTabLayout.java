/*
 * Shows a vertical, scrolling column of tab views from an adapter, keeps exactly one of them
 * checked, and scrolls so the checked tab sits in the middle of the view. setTabAdapter rebuilds
 * the column and wires each tab's click to setTabSelected, followed by the listener callbacks.
 * setTabSelected itself notifies no one, so selecting a tab from code stays silent. Tab height is
 * read from the tabHeight field, so setTabHeight must come before setTabAdapter for the tabs and
 * the scroll offset to be sized correctly.
 */
package com.brivenix.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.brivenix.shoppingguide.page.index.category1.adapter.CategoryTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向 Tab 栏
 */
public class VerticalTabLayout extends ScrollView {

    /**
     * Notified in registration order on every tab click. Duplicates are not filtered, so a
     * listener added twice is called twice.
     */
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * The ScrollView's single child. Every tab lives here, so child index equals tab position.
     */
    private final LinearLayout tabs;
    private int tabHeight;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        addView(tabs);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * 选中一项并滚动使其可见，不回调监听
     */
    public void setTabSelected(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            getTabAt(i).setChecked(i == position);
        }
        // Centres the tab: with tabHeight 100, a view height of 500 and position 3, it scrolls to
        // 300 - 200 = 100. Negative targets near the top are clamped by ScrollView.
        smoothScrollTo(0, position * tabHeight - (getHeight() - tabHeight) / 2);
    }

    public TabView getTabAt(int position) {
        // The cast relies on setTabAdapter adding only TabView children.
        return (TabView) tabs.getChildAt(position);
    }

    public void setTabHeight(int height) {
        tabHeight = height;
    }

    public void setTabAdapter(CategoryTabAdapter adapter) {
        tabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final TabView tab = adapter.getTab(i);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View view) {
                    // Read before setTabSelected changes the checked state; otherwise every click
                    // would look like a reselect.
                    boolean reselected = tab.isChecked();
                    setTabSelected(position);
                    for (OnTabSelectedListener listener : listeners) {
                        if (reselected) {
                            listener.onTabReselected(tab, position);
                        } else {
                            listener.onTabSelected(tab, position);
                        }
                    }
                }
            });
            // tabHeight is read at this point, so changing it later does not resize tabs already
            // added.
            tabs.addView(tab, LinearLayout.LayoutParams.MATCH_PARENT, tabHeight);
        }
        // Selects the first tab without notifying listeners; with an empty adapter this only
        // scrolls.
        setTabSelected(0);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
