/*
 * Draws a right-pointing arrow as three round-capped strokes and shrinks it toward the centre as
 * shrinkProgress goes from 0 to 1. setShrinkProgress pushes in a new value and schedules a redraw.
 * onDraw notifies the animation listener when it draws the fully shrunk state.
 */
package com.avast.android.mobilesecurity.antitheft.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ArrowAnimationListener;
import com.avast.android.mobilesecurity.AppStyleables;

public class ArrowView extends View {

    private int color;
    private float strokeWidth;
    private int direction;

    private Paint paint;
    private float shrinkProgress = 0.0f;
    private ArrowAnimationListener animationListener;

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, AppStyleables.SwitchRowStyleables.ArrowView);
        // Reads styleable indices 2, 0 and 1, with defaults of 20 for stroke width,
        // orange_dark_normal for colour and 0 for direction.
        strokeWidth = ta.getDimension(2, 20);
        color = ta.getColor(0, getResources().getColor(R.color.orange_dark_normal));
        direction = ta.getInteger(1, 0);
        ta.recycle();

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        // The paint uses the configured colour with alpha 0, so the strokes stay fully transparent until the
        // alpha changes.
        paint.setAlpha(0);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setShrinkProgress(float progress) {
        this.shrinkProgress = progress;
        // postInvalidate allows this to be called from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example with width 100 and height 50: at progress 0 the shaft runs from x 9.9 to 90.1 at
        // y 25, and the heads run from (50,5) and (50,45) to (90,25). At progress 1 the shaft
        // spans 49.9 to 50.1, and both heads collapse to (50,25).
        float viewWidth = getWidth();
        float viewHeight = getHeight();

        // draw line in the middle
        canvas.drawLine(
                viewWidth * 0.099f + shrinkProgress * 0.4f * viewWidth,
                viewHeight * 0.5f,
                viewWidth * 0.901f - shrinkProgress * 0.4f * viewWidth,
                viewHeight * 0.5f,
                paint);

        // add arrowheads
        canvas.drawLine(
                viewWidth * 0.5f,
                viewHeight * 0.1f + shrinkProgress * 0.4f * viewHeight,
                viewWidth * 0.9f - shrinkProgress * 0.4f * viewWidth,
                viewHeight * 0.5f,
                paint);
        canvas.drawLine(
                viewWidth * 0.5f,
                viewHeight * 0.9f - shrinkProgress * 0.4f * viewHeight,
                viewWidth * 0.9f - shrinkProgress * 0.4f * viewWidth,
                viewHeight * 0.5f,
                paint);

        // The test is exact float equality, so the listener fires only at exactly 1.0f, and it
        // fires again on every redraw while the value stays there.
        if (shrinkProgress == 1.0f && animationListener != null) {
            animationListener.onComplete();
        }
        
    }

    public void setAnimationListener(ArrowAnimationListener animationListener) {
        this.animationListener = animationListener;
    }
}
