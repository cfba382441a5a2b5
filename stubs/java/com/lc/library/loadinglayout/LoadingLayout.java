// Stand-in for the lc library's loading layout: its children from XML are the content, and it switches between
// that content and built empty, error and loading views.
package com.lc.library.loadinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {

    private final View emptyView;
    private final View errorView;
    private final View loadingView;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added before the XML children are inflated into it; every other child is content.
        emptyView = stateView("暂无数据");
        errorView = stateView("加载失败");
        loadingView = stateView("加载中…");
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void showLoading() {
        show(loadingView);
    }

    /** Shows only the given state view, or only the content when it is null. */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == emptyView || child == errorView || child == loadingView;
            boolean visible = isState ? child == state : state == null;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private View stateView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(15);
        view.setTextColor(0xFF999999);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }
}
