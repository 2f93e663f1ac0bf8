/*
 * A ViewPager that pages vertically. Touch coordinates are mapped between the axes before the base
 * class sees them, and the page transformer places the pages vertically.
 */
package com.brivenix.shoppingguide.page.index.category1.widget.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.android.internal.widget.ViewPager;

/**
 * 竖向翻页的 ViewPager：触摸坐标横竖互换，页面由 VerticalPageTransformer 竖向摆放
 */
public class XVerticalViewPager extends ViewPager {

    public XVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*横竖坐标互换*/
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Scales each axis to the other's length. In a 400x800 pager, (100, 600) becomes (300,
        // 200), and swapping again gives (100, 600).
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    /*竖向能否翻页即横向能否滚动*/
    @Override
    public boolean canScrollVertically(int direction) {
        return canScrollHorizontally(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // The event is edited in place, so it must be swapped back before child views receive it.
        swapXY(ev);/*子 View 收到原坐标*/
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
