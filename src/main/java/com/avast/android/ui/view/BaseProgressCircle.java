/*
 * A circular progress view: a background ring with a primary and a secondary arc on it, each from
 * 0 to 1, drawn from a start angle (degrees, 0 = top) clockwise unless inverted. The primary
 * progress can be animated.
 */
package com.avast.android.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class BaseProgressCircle extends View {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPrimaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSecondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();
    private float mPrimaryProgress;
    private float mSecondaryProgress;
    private float mStartAngle;
    private boolean mInvertPrimary;
    private boolean mInvertSecondary;
    private ValueAnimator mAnimator;

    public BaseProgressCircle(Context context) {
        this(context, null);
    }

    public BaseProgressCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseProgressCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (Paint paint : new Paint[]{mBackgroundPaint, mPrimaryPaint, mSecondaryPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        mBackgroundPaint.setColor(Color.LTGRAY);
        mPrimaryPaint.setColor(Color.GREEN);
        mSecondaryPaint.setColor(Color.GRAY);
    }

    public void setPrimaryColor(int color) {
        mPrimaryPaint.setColor(color);
        invalidate();
    }

    public void setSecondaryColor(int color) {
        mSecondaryPaint.setColor(color);
        invalidate();
    }

    public void setBackgroundContourColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
    }

    public void setStartAngle(float startAngle) {
        mStartAngle = startAngle;
        invalidate();
    }

    public void setInvertPrimaryArcDirection(boolean invert) {
        mInvertPrimary = invert;
        invalidate();
    }

    public void setInvertSecondaryArcDirection(boolean invert) {
        mInvertSecondary = invert;
        invalidate();
    }

    public float getPrimaryProgress() {
        return mPrimaryProgress;
    }

    public float getSecondaryProgress() {
        return mSecondaryProgress;
    }

    public void setPrimaryProgress(float progress) {
        cancelAnimation();
        mPrimaryProgress = clamp(progress);
        invalidate();
    }

    public void setSecondaryProgress(float progress) {
        mSecondaryProgress = clamp(progress);
        invalidate();
    }

    /**
     * Moves the primary arc from its current value to the given one over a short animation.
     */
    public void animatePrimaryProgress(float progress) {
        cancelAnimation();
        mAnimator = ValueAnimator.ofFloat(mPrimaryProgress, clamp(progress));
        mAnimator.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPrimaryProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private static float clamp(float progress) {
        return Math.max(0f, Math.min(1f, progress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mPrimaryPaint.getStrokeWidth() / 2 + getPaddingLeft();
        mArcBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float start = mStartAngle - 90f;
        canvas.drawArc(mArcBounds, 0, 360, false, mBackgroundPaint);
        canvas.drawArc(mArcBounds, start, (mInvertSecondary ? -360f : 360f) * mSecondaryProgress, false, mSecondaryPaint);
        canvas.drawArc(mArcBounds, start, (mInvertPrimary ? -360f : 360f) * mPrimaryProgress, false, mPrimaryPaint);
        onDrawCenter(canvas);
    }

    /**
     * Draws inside the ring; subclasses put an icon or a text there.
     */
    protected void onDrawCenter(Canvas canvas) {
    }
}
