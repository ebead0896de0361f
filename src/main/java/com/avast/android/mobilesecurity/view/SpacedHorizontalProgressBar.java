/*
 * Draws a two-part bar: a primary block from the left edge up to the current level, a half-grid
 * gap, and a secondary block filling the rest, painted in the threshold color once the level
 * reaches thresholdLevel. computeBounds caches the rectangles whenever the size or the level
 * changes, and onDraw only paints them.
 */
package com.avast.android.mobilesecurity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.obvivik.tablet.R;

/**
 * Displays a horizontal progress bar with two colored parts separated by a half-grid gap.
 */
public class SpacedHorizontalProgressBar extends View {

    private float gridSize;

    private float halfGridSize;
    private Paint paint;
    private int backgroundColor;
    private int primaryColor;
    private int secondaryColor;
    private int secondaryThresholdColor;

    /**
     * Level at or above which the secondary block uses secondaryThresholdColor; the setter does
     * not clamp it.
     */
    private int thresholdLevel = 90;

    private int currentLevel = 40;

    private float top;
    private float bottom;
    private float progressLeft;
    private float progressRight;
    private float secondaryLeft;
    private float secondaryRight;

    public SpacedHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public SpacedHorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpacedHorizontalProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initPaint();
    }

    private void initPaint() {
        setWillNotDraw(false);
        backgroundColor = ContextCompat.getColor(getContext(), R.color.ui_white);
        primaryColor = ContextCompat.getColor(getContext(), R.color.ui_grey_dark);
        secondaryColor = ContextCompat.getColor(getContext(), R.color.ui_green);
        secondaryThresholdColor = ContextCompat.getColor(getContext(), R.color.ui_red);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        halfGridSize = getResources().getDimensionPixelSize(R.dimen.grid_0_5);
        gridSize = getResources().getDimensionPixelSize(R.dimen.grid_1);
    }

    private void computeBounds() {
        // Example with width 200, level 40, grid 8 and half grid 4: progressSize is 80,
        // progressRight max(8, 80) = 80, secondaryLeft min(84, 192) = 84. At level 0 the primary
        // block keeps one grid unit (8); at level 100 secondaryLeft is capped at 192, so the
        // secondary block is drawn over the primary one's end.
        float progressSize = ((getWidth() * getCurrentLevel()) / 100.0f);

        top = 0;
        bottom = getHeight();
        progressLeft = 0;
        progressRight = Math.max(gridSize, progressSize);
        secondaryLeft = Math.min(progressRight + halfGridSize, getWidth() - gridSize);
        secondaryRight = getWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // computeBounds reads getWidth and getHeight, so a level set before the first layout is
        // only placed correctly once this runs with the real size.
        computeBounds();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(backgroundColor);

        paint.setColor(primaryColor);
        canvas.drawRect(progressLeft, top, progressRight, bottom, paint);

        // The one Paint is reused, so its color is set before each rectangle.
        paint.setColor(currentLevel >= thresholdLevel ? secondaryThresholdColor : secondaryColor);
        canvas.drawRect(secondaryLeft, top, secondaryRight, bottom, paint);
    }

    public int getThresholdLevel() {
        return thresholdLevel;
    }

    public void setThresholdLevel(int thresholdLevel) {
        // The threshold only selects a color, so a redraw is enough without recomputing bounds.
        this.thresholdLevel = thresholdLevel;
        invalidate();
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    /**
     * @param currentLevel clamped to 0-100 inclusive
     */
    public void setCurrentLevel(int currentLevel) {
        // -5 becomes 0 and 150 becomes 100; bounds depend on the level, so they are recomputed
        // before the redraw.
        this.currentLevel = Math.max(0, Math.min(currentLevel, 100));
        computeBounds();
        invalidate();
    }

    public void setColorPrimary(int color) {
        primaryColor = color;
        invalidate();
    }

    public void setColorSecondary(int color) {
        secondaryColor = color;
        invalidate();
    }

    public void setColorSecondaryThreshold(int color) {
        secondaryThresholdColor = color;
        invalidate();
    }
}
