package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the SwipeToLoadLayout library: a frame around one scrolling child. Pulling
 * down further than a threshold while that child is at its top starts a refresh and calls
 * the refresh listener, as long as refresh is enabled; setRefreshing(false) ends it. Whether it
 * takes a gesture is decided once, at the gesture's first move: a pull down with the child at its top.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float downY;
    private boolean decided;
    private boolean taken;
    private final int threshold;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            decided = taken = false;
        } else if (!decided && event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() != downY) {
            View target = getChildCount() > 0 ? getChildAt(0) : null;
            decided = true;
            taken = event.getY() > downY && (target == null || !target.canScrollVertically(-1));
        }
        return taken;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (event.getY() - downY > threshold && refreshEnabled && !refreshing) {
                    refreshing = true;
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
