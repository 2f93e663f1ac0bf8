/*
 * A SpaceItemDecoration with the type argument fixed at 0, so callers give only a context and the
 * spacing in dp.
 */
package com.brivenix.shoppingguide.util.recycler;

import android.content.Context;

/**
 * 首页列表项间距
 */
public class HomeSpaceItemDecoration extends SpaceItemDecoration {

    public HomeSpaceItemDecoration(Context context, int spaceDp) {
        super(context, 0, spaceDp);
    }
}
