package com.weltano.sxdmvpandroidlibrary.app.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager that, once setVertical(true), pages up and down: touches reach the pager with x and y
 * swapped, and a page transformer lays the pages out vertically.
 */
public class VerticalViewPager extends ViewPager {

    private boolean vertical;

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
        setPageTransformer(true, vertical ? new VerticalPageTransformer() : null);
    }

    /**
     * Maps the touch point to the swapped axes, scaled to the view, so a swipe up reads as a
     * swipe left (next page).
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!vertical) {
            return super.onInterceptTouchEvent(ev);
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swap back, so the children get the event as it came.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(vertical ? swapXY(ev) : ev);
    }

    /**
     * Vertically, the pager can scroll as far as it can page: up to the previous page, down to the
     * next one.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return vertical ? super.canScrollHorizontally(direction) : super.canScrollVertically(direction);
    }

    /**
     * Cancels the pager's horizontal offset of each page and moves it vertically instead.
     */
    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        }
    }
}
