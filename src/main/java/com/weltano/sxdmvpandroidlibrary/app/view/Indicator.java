/*
 * Subclasses give the drawing through draw(canvas, paint) and the motion through
 * onCreateAnimators; the base owns the paint and the animator list and starts or ends them.
 * setAlpha and setColorFilter change the paint that every draw call receives. getWidth and
 * getHeight give the bounds a subclass draws within.
 */
package com.weltano.sxdmvpandroidlibrary.app.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Base of the loading indicators: a drawable that draws with its own paint and runs the animators
 * of onCreateAnimators while it is visible (or between start and stop). Subclasses need a public
 * no-arg constructor to be inflated from a drawable resource.
 */
public abstract class Indicator extends Drawable implements Animatable {

    /**
     * One paint shared by every frame, so a colour set on it inside draw carries over to later
     * frames.
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until the first start; built once and kept, so stop then start reuses the same
     * animators.
     */
    private ArrayList<ValueAnimator> mAnimators;

    public Indicator() {
        mPaint.setColor(0xFF009688);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, mPaint);
    }

    /**
     * Views show and hide their drawable through this; the animation follows.
     */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Start or stop follows every call, not just a change; a repeated show does no harm
        // because start skips started animators.
        boolean changed = super.setVisible(visible, restart);
        if (visible) {
            start();
        } else {
            stop();
        }
        return changed;
    }

    @Override
    public void start() {
        if (mAnimators == null) {
            mAnimators = onCreateAnimators();
        }
        for (ValueAnimator animator : mAnimators) {
            // Starting a running ValueAnimator would reset it to its beginning, so started ones
            // are left alone.
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }

    @Override
    public void stop() {
        if (mAnimators == null) {
            return;
        }
        for (ValueAnimator animator : mAnimators) {
            // end jumps each animator to its final value and fires its end callbacks.
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        // Before the first start no animators exist, so nothing runs.
        if (mAnimators == null) {
            return false;
        }
        for (ValueAnimator animator : mAnimators) {
            if (animator.isStarted()) {
                return true;
            }
        }
        return false;
    }

    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }

    public void postInvalidate() {
        // invalidateSelf reaches the view showing this drawable through its callback; with no
        // callback nothing redraws.
        invalidateSelf();
    }

    public int getWidth() {
        // The bounds come from the view, so this is 0 until they are set.
        return getBounds().width();
    }

    public int getHeight() {
        return getBounds().height();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Never reports opaque, so a view never assumes this drawable hides what lies beneath it.
        return PixelFormat.TRANSLUCENT;
    }
}
