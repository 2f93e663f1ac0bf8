/*
 * Used with XVerticalViewPager to turn horizontal paging into vertical paging.
 */
package com.brivenix.shoppingguide.page.index.category1.widget.vertical;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 竖向翻页效果：抵消横向位移，按页面位置竖向摆放
 */
public class VerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // For a 400x800 page at position 1, X becomes -400, cancelling the pager's sideways
        // offset, and Y becomes 800, placing the page one height below.
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(page.getHeight() * position);
    }
}
