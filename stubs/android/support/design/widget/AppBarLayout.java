package android.support.design.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the design library's AppBarLayout: a vertical bar that its
 * {@link CoordinatorLayout} collapses and expands as the content scrolls, and that
 * reports each new offset (0 expanded, minus its height collapsed) to its listeners.
 */
public class AppBarLayout extends LinearLayout {

    private final List<OnOffsetChangedListener> offsetListeners = new ArrayList<>();
    private int offset;
    private ValueAnimator animator;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        offsetListeners.add(listener);
    }

    /** Animated, the offset moves there over a few frames. */
    public void setExpanded(boolean expanded, boolean animate) {
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            setOffset(expanded ? 0 : -getHeight());
            return;
        }
        animator = ValueAnimator.ofInt(offset, expanded ? 0 : -getHeight()).setDuration(150);
        animator.addUpdateListener(animation -> setOffset((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    public int getOffset() {
        return offset;
    }

    void setOffset(int newOffset) {
        newOffset = Math.max(-getHeight(), Math.min(0, newOffset));
        if (newOffset == offset) {
            return;
        }
        offset = newOffset;
        if (getParent() instanceof CoordinatorLayout) {
            ((CoordinatorLayout) getParent()).scrollTo(0, -offset);
        }
        dispatchOffset();
    }

    /** Each layout also tells the listeners the offset, as the design library does. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        dispatchOffset();
    }

    private void dispatchOffset() {
        for (OnOffsetChangedListener listener : new ArrayList<>(offsetListeners)) {
            listener.onOffsetChanged(this, offset);
        }
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
