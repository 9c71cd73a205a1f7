/*
 * Stand-in for the pull-to-refresh library's PullToRefreshLayout, written for this app from its
 * callers: a layout around one scrolling child (the list). Dragging down while the child is at its
 * top calls the listener's refresh(); dragging up while it is at its end calls loadMore(). Until
 * finishRefresh() / finishLoadMore() a second pull of the same kind is not reported.
 */
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullToRefreshLayout extends FrameLayout {

    private final int touchSlop;
    private BaseRefreshListener refreshListener;
    private float downY;
    private boolean refreshing;
    private boolean loadingMore;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /** The refresh asked for has ended; the next pull down is reported again. */
    public void finishRefresh() {
        refreshing = false;
    }

    /** The load asked for has ended; the next pull up is reported again. */
    public void finishLoadMore() {
        loadingMore = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return isPullDown(ev.getY() - downY) || isPullUp(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (isPullDown(dy)) {
                    if (!refreshing && refreshListener != null) {
                        refreshing = true;
                        refreshListener.refresh();
                    }
                } else if (isPullUp(dy)) {
                    if (!loadingMore && refreshListener != null) {
                        loadingMore = true;
                        refreshListener.loadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private boolean isPullDown(float dy) {
        View child = getChildAt(0);
        return dy > touchSlop && (child == null || !child.canScrollVertically(-1));
    }

    private boolean isPullUp(float dy) {
        View child = getChildAt(0);
        return dy < -touchSlop && (child == null || !child.canScrollVertically(1));
    }
}
