package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's GridLayoutManager: the framework's own in android-all,
 * with the shrunk name the app calls for the last visible position.
 */
public class GridLayoutManager extends com.android.internal.widget.GridLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /** findLastVisibleItemPosition */
    public int p() {
        return findLastVisibleItemPosition();
    }
}
