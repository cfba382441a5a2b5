// Stand-in for the SmartRefreshLayout library's layout: wraps one content view; a downward pull while the content
// is at its top calls onRefresh, an upward pull while it is at its bottom calls onLoadMore. Each stays running
// (no second call) until finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** Finger travel, in dp, that a pull needs to count. */
    private static final int PULL_DP = 60;

    private final int touchSlop;
    private final int pullDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (PULL_DP * getResources().getDisplayMetrics().density);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** When on, any upward pull at the bottom loads more; when off, it must travel the full pull distance. */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                super.dispatchTouchEvent(ev);
                // Claim the gesture even when no child wants it, so the pull can still be seen.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    if (dy > touchSlop && !refreshing && refreshListener != null && !canScroll(content, -1)) {
                        pull = 1;
                    } else if (dy < -touchSlop && enableLoadMore && !loading && loadMoreListener != null
                            && !canScroll(content, 1)) {
                        pull = -1;
                    }
                    if (pull != 0) {
                        // The pull takes over the gesture from the content.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (pull != 0) {
                    if (content != null) {
                        content.setTranslationY((pull > 0 ? Math.max(dy, 0) : Math.min(dy, 0)) / 2);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != 0) {
                    int direction = pull;
                    pull = 0;
                    if (content != null) {
                        content.setTranslationY(0);
                    }
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (direction > 0 && dy >= pullDistance) {
                            refreshing = true;
                            refreshListener.onRefresh(this);
                        } else if (direction < 0 && (enableAutoLoadMore || -dy >= pullDistance)) {
                            loading = true;
                            loadMoreListener.onLoadMore(this);
                        }
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private static boolean canScroll(View content, int direction) {
        return content != null && content.canScrollVertically(direction);
    }
}
