/*
 * Draws a PIN pad outline: a rounded frame, nine boxes in a three-by-three grid and a tenth box
 * centred in a fourth row. When animation is enabled, an ObjectAnimator drives animationProgress
 * through the public setter, and one randomly chosen box is filled in blue with opacity falling as
 * progress rises. Each time onDraw sees progress at 1 it picks a new box and restarts the
 * animator, so the highlight keeps cycling. Height always follows width at a fixed ratio.
 */
package com.avast.android.mobilesecurity.antitheft.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.AppStyleables;
import com.avast.android.mobilesecurity.util.AnimatorFactory;

import java.util.Random;

/**
 * Draws a PIN pad with a randomly highlighted key.
 */
public class PinView extends View {

    private Paint strokePaint;

    private RectF bounds;

    private float cornerRadius;

    private Paint gridPaint;

    private Paint fillPaint;

    private float animationProgress;

    private Random random;

    private ObjectAnimator progressAnimator;

    private int highlightIndex;

    /**
     * Read from styled attribute index 0 with a default of true. When false, no animator is
     * created and startHighlight returns at once.
     */
    private boolean animated = true;

    private boolean animationFinished = false;

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs, AppStyleables.SwitchRowStyleables.PinView);
        animated = a.getBoolean(0, true);
        a.recycle();
        initPaints();
    }

    private void initPaints() {
        bounds = new RectF();
        random = new Random();

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(getResources().getColor(R.color.grey_semidark_normal));
        strokePaint.setStyle(Paint.Style.STROKE);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(getResources().getColor(R.color.grey_semidark_normal));
        gridPaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(getResources().getColor(R.color.blue_normal));
        fillPaint.setStyle(Paint.Style.FILL);

        // The animator targets the "animationProgress" property, so it calls setAnimationProgress
        // reflectively; that setter must stay public with that name.
        if (animated) {
            progressAnimator = AnimatorFactory.createObjectAnimator(this,
                    "animationProgress",
                    getResources().getInteger(R.integer.duration_short),
                    getResources().getInteger(R.integer.duration_medium),
                    new LinearInterpolator());
            startHighlight();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final float width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is width times about 1.29: a width of 240 gives just under 310, truncated to 309.
        // The height spec is ignored.
        final float height = width * 1.2916666f;
        super.setMeasuredDimension((int) width, (int) height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Strokes scale with width: at 480 px the frame stroke is about 10, the grid stroke about
        // 5 and the corner radius 15.
        strokePaint.setStrokeWidth(w * 0.0208f);
        gridPaint.setStrokeWidth(w * 0.0208f / 2f);
        cornerRadius = w * 0.03125f;
        // The frame is inset by the grid stroke width so it is not clipped at the view edges.
        bounds.set(gridPaint.getStrokeWidth(), gridPaint.getStrokeWidth(), w - gridPaint.getStrokeWidth(), h - gridPaint.getStrokeWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);

        final float width = getWidth();
        // At a width of 480 the margin is 20 and each box is 120, so columns start at 40, 180 and
        // 320, and rows start at 40, 180, 320 and 460.
        final float boxMargin = width * 0.041666668f;
        final float boxSize = width / 4f;

        for (int i = 0; i < 10; i++) {
            // Column index is i % 3 and row index is i / 3, each offset by two margins; index 9
            // falls into row 3, column 0 before the shift below.
            float left = (i % 3) * (boxSize + boxMargin) + 2 * boxMargin;
            final float top = (float) (Math.floor(i / 3.0f) * (boxSize + boxMargin) + 2 * boxMargin);

            if (i == 9) {
                // the box for 0 sits in the middle column
                left += (boxSize + boxMargin);
            }

            canvas.drawRect(left, top, left + boxSize, top + boxSize, gridPaint);

            if (animated && i == highlightIndex) {
                // Alpha is (1 - progress) * 255: progress 0.5 gives 127, and at progress 1 the box
                // is fully transparent.
                fillPaint.setAlpha((int) ((1f - animationProgress) * 255f));
                canvas.drawRect(left, top, left + boxSize, top + boxSize, fillPaint);
            }
        }

        // This restarts only when progress is exactly 1f, so the next cycle begins from a draw
        // that follows the animator's final value.
        if (animationProgress == 1f && !animationFinished) {
            startHighlight();
        }
    }

    public void startHighlight() {
        if (!animated) {
            return;
        }

        // nextInt(9) returns 0 to 8, one of the nine boxes in the top three rows.
        highlightIndex = random.nextInt(9);
        progressAnimator.start();
    }

    @SuppressWarnings("unused")
    // used by ObjectAnimator
    public void setAnimationProgress(float animationProgress) {
        this.animationProgress = animationProgress;
        postInvalidate();
    }
}
