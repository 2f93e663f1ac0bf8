package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the design library's CoordinatorLayout: a vertical layout that takes the
 * nested scrolls of its content. Scrolling the content up first collapses the
 * {@link AppBarLayout} child; scrolling down past the content's top expands it again.
 */
public class CoordinatorLayout extends LinearLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private AppBarLayout appBar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AppBarLayout) {
                return (AppBarLayout) getChildAt(i);
            }
        }
        return null;
    }

    /** While its app bar is not fully expanded it can still scroll up: a pull goes to the content first. */
    @Override
    public boolean canScrollVertically(int direction) {
        AppBarLayout bar = appBar();
        return direction < 0 && bar != null && bar.getOffset() < 0 || super.canScrollVertically(direction);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0 && appBar() != null;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        AppBarLayout bar = appBar();
        if (dy > 0 && bar.getOffset() > -bar.getHeight()) {
            int used = Math.min(dy, bar.getHeight() + bar.getOffset());
            bar.setOffset(bar.getOffset() - used);
            consumed[1] = used;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        AppBarLayout bar = appBar();
        if (dyUnconsumed < 0 && bar.getOffset() < 0) {
            bar.setOffset(bar.getOffset() - dyUnconsumed);
        }
    }
}
