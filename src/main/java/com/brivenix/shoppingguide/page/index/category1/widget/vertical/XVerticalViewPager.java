package com.brivenix.shoppingguide.page.index.category1.widget.vertical;

import android.content.Context;
import android.util.AttributeSet;

import com.android.internal.widget.ViewPager;

/**
 * 竖向翻页的 ViewPager
 */
public class XVerticalViewPager extends ViewPager {

    public XVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
