package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the support library's RecyclerView: the framework's own RecyclerView in
 * android-all, with its item decoration and scroll listener seeing this type.
 */
public class RecyclerView extends com.android.internal.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    /** An item decoration that sees this RecyclerView type. */
    public abstract static class ItemDecoration extends com.android.internal.widget.RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(android.graphics.Rect outRect, android.view.View view,
                com.android.internal.widget.RecyclerView parent, State state) {
            getItemOffsets(outRect, view, (RecyclerView) parent, state);
        }

        public void getItemOffsets(android.graphics.Rect outRect, android.view.View view, RecyclerView parent, State state) {
        }
    }

    /** A scroll listener that sees this RecyclerView type. */
    public abstract static class OnScrollListener extends com.android.internal.widget.RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(com.android.internal.widget.RecyclerView recyclerView, int dx, int dy) {
            onScrolled((RecyclerView) recyclerView, dx, dy);
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
