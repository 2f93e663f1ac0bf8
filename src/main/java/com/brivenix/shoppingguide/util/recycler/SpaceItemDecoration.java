/*
 * Spaces RecyclerView items evenly by padding every side of each item with half of one fixed gap.
 */
package com.brivenix.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivenix.shoppingguide.util.common.DensityUtil;

/**
 * 列表项间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels, converted once at construction with the system display density.
     */
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.space = DensityUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Two neighbours add up to one full gap: 10dp at density 2 is 20px, so 10px per side;
        // outer edges get only half.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
