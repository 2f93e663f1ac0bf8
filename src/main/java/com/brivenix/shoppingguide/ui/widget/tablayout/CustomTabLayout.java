/*
 * A horizontally scrolling bar of text tabs bound to a ViewPager. setViewPager rebuilds one tab
 * per title inside the inner row. Tapping a tab moves the pager, and each page change restyles the
 * tabs and scrolls the chosen one into place. Text sizes can be changed and are applied to the
 * current tab at once; the scroll offset takes effect on the next selection.
 */
package com.brivenix.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivenix.shoppingguide.util.common.DensityUtil;
import com.dataoke.shoppingguide.app691296.R;

import java.util.List;

/**
 * 横向滑动标签栏：标题跟随 ViewPager 选中，点击标题切换页面
 */
public class CustomTabLayout extends HorizontalScrollView {

    /**
     * Single child row that holds the tab views, since a HorizontalScrollView allows only one
     * direct child.
     */
    private final LinearLayout tabs;
    /**
     * Sizes for unselected and selected tabs; they are passed to TextView.setTextSize and so read
     * as sp.
     */
    private float textSize = 14f;
    private float selectedTextSize = 14f;
    /**
     * Added to the chosen tab's left edge when scrolling to it.
     */
    private int scrollOffset;
    private int selected;
    private ViewPager pager;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float textSize, float selectedTextSize) {
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
        // Restyles the current selection right away with the new sizes.
        select(selected);
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    /**
     * 设置标题并绑定 ViewPager
     */
    public void setViewPager(final ViewPager pager, List<String> titles) {
        // Old tabs are dropped, so repeated calls show only the new titles.
        tabs.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            int padding = DensityUtil.dp2px(10);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // A listener is registered once per distinct pager, so rebuilding with the same pager does
        // not stack listeners.
        if (this.pager != pager) {
            this.pager = pager;
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            });
        }
        // Syncs the styling to the page already showing, since no page-change event fires for that
        // page.
        select(pager.getCurrentItem());
    }

    public TextView getTab(int position) {
        // Returns null for a position that has no tab.
        return (TextView) tabs.getChildAt(position);
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // The tab at position gets selectedTextSize and colour bm; the others get textSize and
            // aj.
            tab.setTextSize(i == position ? selectedTextSize : textSize);
            tab.setTextColor(getResources().getColor(i == position ? R.color.bm : R.color.aj));
        }
        View tab = tabs.getChildAt(position);
        // A position with no tab leaves every tab unselected and skips the scroll.
        if (tab != null) {
            // A tab whose left edge is at 300, with scrollOffset 40, scrolls the bar to x 340;
            // smoothScrollTo clamps the result to the scrollable range.
            smoothScrollTo(tab.getLeft() + scrollOffset, 0);
        }
    }
}
