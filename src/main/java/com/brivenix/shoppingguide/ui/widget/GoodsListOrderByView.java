/*
 * Builds a row of equal-width text items from the home_orders array and keeps one selected order
 * index. Tapping an item selects it, highlights it and reports its index to the listener.
 */
package com.brivenix.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app691296.R;

/**
 * 商品列表排序栏：0 默认，1 销量，2 价格从低到高，3 价格从高到低
 */
public class GoodsListOrderByView extends LinearLayout {

    private OnOrderChangeListener listener;

    private int order;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] names = getResources().getStringArray(R.array.home_orders);
        for (int i = 0; i < names.length; i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOrder(index);
                }
            });
            // A width of 0 with weight 1 splits the row evenly, so four names each get a quarter.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Runs before any listener can be set, so the initial selection is not reported.
        setOrder(0);
    }

    public int getOrder() {
        return order;
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    /**
     * There is no check against the current order, so tapping the selected item again recolours
     * the items and notifies once more.
     */
    private void setOrder(int order) {
        this.order = order;
        // The selected index gets colour bm and the rest get aj.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == order ? R.color.bm : R.color.aj));
        }
        if (listener != null) {
            listener.onOrderChange(order);
        }
    }

    public interface OnOrderChangeListener {
        void onOrderChange(int order);
    }
}
