/*
 * Semicircular gauge of the Wi-Fi speed check: a grey track with a coloured arc over it that
 * covers the given share (0..1) of the half circle. getProgress/setProgress let ObjectAnimator
 * animate it by the property name "progress".
 */
package com.avast.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SpeedGauge extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float progress;

    public SpeedGauge(Context context) {
        this(context, null);
    }

    public SpeedGauge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedGauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.rgb(0x43, 0xA0, 0x47));
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Values outside 0..1 are clamped.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                2 * (getHeight() - getPaddingTop() - getPaddingBottom()));
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        arcBounds.set(left + half, getPaddingTop() + half, left + size - half, getPaddingTop() + size - half);
        canvas.drawArc(arcBounds, 180, 180, false, trackPaint);
        canvas.drawArc(arcBounds, 180, 180 * progress, false, progressPaint);
    }
}
