/*
 * A horizontal list of titles tied to a ViewPager, in which each item is an 80 dp cell. The item
 * at selected is highlighted, and tapping an item moves the pager. A page change moves the
 * highlight and scrolls the item into view. setViewPager can be called again with new titles, as
 * happens on each category reload.
 */
package com.brivenix.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivenix.shoppingguide.util.common.DensityUtil;
import com.dataoke.shoppingguide.app691296.R;

import java.util.List;

/**
 * 横向导航指示器：每个场次一项，选中项跟随 ViewPager，点击切换页面
 */
public class RecyclerIndicatorView extends RecyclerView {

    /**
     * Index of the highlighted item; binding reads it, so it must be set before the adapter is
     * notified.
     */
    private int selected;

    private ViewPager pager;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * 设置各项标题并与 ViewPager 互相跟随
     */
    public void setViewPager(final ViewPager pager, final List<String> titles) {
        // A fresh adapter is installed on every call, capturing the given titles list.
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView item = new TextView(getContext());
                item.setGravity(Gravity.CENTER);
                item.setLayoutParams(new LayoutParams(DensityUtil.dp2px(80), LayoutParams.MATCH_PARENT));
                return new ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                TextView item = (TextView) holder.itemView;
                // Each bind colours its item by comparing its position with selected: bm for the
                // match, aj otherwise.
                item.setText(titles.get(position));
                item.setTextColor(getResources().getColor(position == selected ? R.color.bm : R.color.aj));
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moving the pager fires onPageSelected, which updates the highlight.
                        pager.setCurrentItem(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return titles.size();
            }
        });
        // A listener is added only the first time a pager is seen, so repeated calls with the same
        // pager do not stack listeners.
        if (this.pager != pager) {
            this.pager = pager;
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            });
        }
        // Syncs the highlight to the page already showing, since no page-change event fires for
        // that page.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        // Rebinds every item, so the old highlight is cleared and the new one drawn.
        getAdapter().notifyDataSetChanged();
        smoothScrollToPosition(position);
    }
}
