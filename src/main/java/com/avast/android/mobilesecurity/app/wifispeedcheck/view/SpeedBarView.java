/*
 * Draws a scrolling bar chart of non-negative integer values as filled rectangles that grow from
 * the bottom edge. addValue and setValues append Bar objects, and updateBars then turns each value
 * into pixel bounds using one of three scales: a fixed maximum, sorted value ranges, or the
 * largest value seen so far. Two ValueAnimators drive the motion: growAnimator raises each bar's
 * progress from 0 to 1, and scrollAnimator slides every bar one slot to the left once the width is
 * full. onSizeChanged has to run before bars can be laid out, because it sets maxBarCount and the
 * padding.
 */
package com.avast.android.mobilesecurity.app.wifispeedcheck.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ColorResolver;
import com.obvivik.tablet.billing.DensityUtils;
import com.avast.android.mobilesecurity.AppStyleables;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;

public class SpeedBarView extends View {

    private static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private static final Interpolator linearInterpolator = new LinearInterpolator();

    /**
     * Bars are kept oldest first, and their list index sets the horizontal slot, so removing the
     * first bar shifts every later bar one slot to the left.
     */
    private LinkedList<Bar> bars = new LinkedList<Bar>();

    private int barWidth;
    private int barSpacing;
    private int maxBarCount;
    private int animationDuration;
    private int color;

    private Paint paint;

    private ValueAnimator growAnimator = new ValueAnimator();
    private ValueAnimator scrollAnimator = new ValueAnimator();

    /**
     * maxValue only grows between resets, and previousMaxValue holds the maxValue of the last
     * layout so updateBars can tell when the scale has changed.
     */
    private int maxValue;
    private int previousMaxValue;
    /**
     * -1 means no fixed maximum, and getRangeFraction then falls back to value ranges or to
     * maxValue.
     */
    private int fixedMaxValue = -1;
    /**
     * Set once the bar count first exceeds maxBarCount, and cleared only by reset; while it is set
     * onDraw shifts bars by the scroll animation.
     */
    private boolean scrolling;

    private boolean useGradient = false;

    private int paddingLeft;
    private int paddingRight;
    private int gradientStartColor;
    private int gradientEndColor;
    private float gradientPosition;

    /**
     * Each entry is a {start, end} pair, and setValueRanges keeps them sorted by start.
     */
    private int[][] valueRanges;

    /**
     * Set when new layout arrives while growAnimator is still running, so the listener starts one
     * more pass when the current one ends.
     */
    private boolean animationPending = false;

    public SpeedBarView(Context context) {
        this(context, null);
    }

    public SpeedBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, AppStyleables.SwitchRowStyleables.SpeedBarView, defStyle, 0);

        final Context viewContext = getContext();
        // The attribute indexes follow the order of the SpeedBarView styleable; bar width and
        // spacing default to 2dp, the duration to 250 ms and the colour to ui_white.
        barWidth = a.getDimensionPixelSize(3, DensityUtils.dpToPx(viewContext, 2));
        barSpacing = a.getDimensionPixelSize(2, DensityUtils.dpToPx(viewContext, 2));
        animationDuration = a.getInt(0, 250);
        color = a.getColor(1, ColorResolver.getColor(getResources(), R.color.ui_white));

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        growAnimator.setInterpolator(linearInterpolator);

        scrollAnimator.setInterpolator(linearInterpolator);
        scrollAnimator.setDuration(animationDuration);
        // The scroll animator only redraws; onDraw reads its animated value directly to offset the
        // bars.
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });

        // A TypedArray has to be recycled once its values are read; every value is copied into
        // fields before this call.
        a.recycle();

        clearBars();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float canvasHeight = getHeight();

        for (int i = 0; i < bars.size(); i++) {
            Bar bar = bars.get(i);

            // offset is the difference between the new and the old bar top. Its share fades to
            // zero as the interpolated progress goes from 0 to 1, so at progress 0 the bar still
            // shows its old height.
            float offsetValue = bar.offset - bar.offset * decelerateInterpolator.getInterpolation(bar.progress);
            // A bar with no offset grows from zero height. A rescaled bar starts from the old
            // height: old height 80 and new height 40 give offset 40, so it is drawn at 80 at
            // progress 0 and at 40 at progress 1.
            float barHeight = bar.offset == 0 ? bar.bounds.height() * decelerateInterpolator.getInterpolation(bar.progress) : bar.bounds.height() + offsetValue;

            float scrollAnimationValue = 0;
            if (scrolling) {
                scrollAnimationValue = (Float) scrollAnimator.getAnimatedValue();
            }
            // A scroll value of 1 moves every bar left by exactly one slot (barWidth +
            // barSpacing), which lines up with the removeFirst in the next updateBars.
            float scrollAnimationPixels = scrolling ? (scrollAnimationValue * (barWidth + barSpacing)) : 0;

            float left = bar.bounds.left + paddingLeft - scrollAnimationPixels;
            float right = paddingLeft - paddingRight + paddingRight + bar.bounds.right - scrollAnimationPixels;
            int a = Color.alpha(color);
            // Once the scroll passes 0.15, the leftmost bar fades out in proportion: with alpha
            // 255 and a scroll value of 0.5 the alpha becomes 127. Every other bar gets the full
            // alpha back, because the paint is shared.
            if (scrolling && i == 0 && scrollAnimationValue > 0.15f) {
                float newAlpha = a;
                newAlpha -= scrollAnimationValue * a;
                paint.setAlpha((int) newAlpha);
            } else
                paint.setAlpha(a);
            // The top is measured from the current view height, while the bottom comes from the
            // stored bounds, which updateBars sets to that height.
            canvas.drawRect(left, canvasHeight - barHeight, right, bar.bounds.bottom, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Layout is skipped for a zero size so that maxBarCount is not recomputed from an
        // unmeasured view.
        if (w > 0 && h > 0) {
            if (useGradient) {
                updateGradient();
            }

            paddingLeft = getPaddingLeft();
            paddingRight = getPaddingRight();

            // The number of slots that fit is floor((width - paddingRight - barSpacing) /
            // (barWidth + barSpacing)). For example, width 100 with 2px bars and 2px spacing gives
            // floor(98 / 4) = 24.
            int totalWidth = getWidth() - paddingRight - barSpacing;
            float barCount = (float) totalWidth / (barWidth + barSpacing);
            maxBarCount = (int) Math.floor(barCount);
            updateBars();
        }
    }

    /**
     * Returns the bar height as a fraction of the view height. With ranges {0,10}, {10,50} and
     * {50,100}, the full range is 100, so the value 5 gives 0.1 and the value 30 gives 0.1 + 0.4 =
     * 0.5. Any value that reaches the last range gives 1.
     */
    private float getRangeFraction(int value) {
        if (fixedMaxValue != -1) {
            return (float) value / fixedMaxValue;
        } else if (valueRanges != null) {
            // ranges are sorted

            int fullRange = valueRanges[valueRanges.length - 1][1];
            int start, end;
            float section = 0;
            for (int i = 0; i < valueRanges.length; i++) {
                // the last range always gives the full height
                if (i == valueRanges.length - 1) {
                    return 1;
                }

                start = valueRanges[i][0];
                end = valueRanges[i][1];
                section += (end - start) / (float) fullRange;

                if (value >= start && value < end) {
                    return section;
                }
            }
            throw new IllegalStateException("Wrongly defined ranges.");
        } else {
            return (float) value / maxValue;
        }
    }

    private void updateBars() {
        // When there are more bars than slots, a scroll of one slot starts. On the first overflow
        // no bar is dropped; on each later one the oldest bar is removed before the new scroll
        // begins, along with any older bars that no longer fit after the width shrank.
        if (bars.size() - 1 >= maxBarCount) {
            if (scrolling) {
                bars.removeFirst();
                while (bars.size() - 1 > maxBarCount && !bars.isEmpty()) {
                    bars.removeFirst();
                }
            }
            scrollAnimator.setFloatValues(0, 1);
            scrollAnimator.start();
            scrolling = true;
        }

        updateMaxValue();

        // Until some value is above zero, bounds are not computed and no grow animation starts, so
        // the maxValue scale never divides by zero here.
        if (maxValue == 0) {
            return;
        }

        int canvasHeight = getHeight();
        for (int i = 0; i < bars.size(); i++) {
            Bar bar = bars.get(i);
            float sizePercentage = getRangeFraction(bar.value);

            float barHeight = sizePercentage * canvasHeight;
            // Slot positions are relative to the left padding, which onDraw adds back.
            float barLeft = i * (barWidth + barSpacing);
            float barTop = canvasHeight - barHeight;
            float barRight = barLeft + barWidth;
            float barBottom = barTop + barHeight;

            // The offset is recorded only when an earlier scale existed and it changed. Bars then
            // restart their progress so that they animate from their old height to the new one.
            if (previousMaxValue != 0 && previousMaxValue != maxValue) {
                bar.offset = barTop - bar.bounds.top;
                bar.progress = 0;
            } else {
                bar.offset = 0;
            }

            bar.bounds.set(barLeft, barTop, barRight, barBottom);
        }

        // A running grow pass is not restarted in the middle; the pending flag makes its listener
        // start one more pass when it reaches the end.
        if (growAnimator.isRunning() || growAnimator.isStarted()) {
            animationPending = true;
        } else {
            startGrowAnimation();
        }

        // This is stored after the loop so that every bar in this pass is compared against the
        // same earlier scale.
        previousMaxValue = maxValue;
    }

    private void startGrowAnimation() {
        // Listeners are removed before a new one is added, so repeated calls never stack duplicate
        // listeners on the shared animator.
        growAnimator.removeAllUpdateListeners();
        growAnimator.setFloatValues(0, 1);
        growAnimator.setDuration(animationDuration);
        growAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animationValue = (Float) animation.getAnimatedValue();

                for (int i = 0; i < bars.size(); i++) {
                    Bar bar = bars.get(i);
                    // Bars that have finished stay at 1. Any bar below 1 takes the shared animated
                    // value, so a bar added partway through a pass jumps to that pass's current
                    // fraction.
                    if (bar.progress < 1) {
                        bar.progress = Math.min(1, animationValue);
                    }
                }

                // At the end of a pass with new layout waiting, the same animator is restarted
                // from 0, and its first update redraws the view.
                if (animationValue >= 1 && animationPending) {
                    animationPending = false;
                    growAnimator.start();
                } else {
                    invalidate();
                }
            }
        });
        growAnimator.start();
    }

    private void updateMaxValue() {
        if (bars.isEmpty()) {
            return;
        }

        int maxValue = bars.get(0).value;
        for (Bar bar : bars) {
            if (bar.value > maxValue) {
                maxValue = bar.value;
            }
        }

        // The scale never shrinks here, so dropping the largest bar off the left edge keeps the
        // earlier maximum until reset.
        if (maxValue > this.maxValue) {
            this.maxValue = maxValue;
        }
    }

    private void clearBars() {
        bars.clear();
    }

    private Bar addBar(int value) {
        // Negative values are rejected before the list changes, which keeps all heights and range
        // lookups non-negative.
        if (value < 0) {
            throw new IllegalStateException("This chart can not show negative numbers.");
        }

        Bar bar = new Bar(value);
        bars.add(bar);

        return bar;
    }

    public void reset() {
        growAnimator.cancel();
        growAnimator.removeAllUpdateListeners();
        clearBars();
        animationPending = false;
        scrolling = false;
        maxValue = 0;
        previousMaxValue = 0;

        invalidate();
    }

    public void addValue(int value) {
        addBar(value);

        updateBars();
    }

    public void setValues(float[] values, boolean animate) {
        reset();

        // Each float is converted with ceil(v + 0.5), so 3.2 becomes 4 and 3.6 becomes 5. The same
        // conversion is used when the bars are added below.
        maxValue = values.length > 0 ? (int) Math.ceil(0.5f + values[0]) : 0;
        for (float value : values) {
            int intVal = (int) Math.ceil(0.5f + value);

            if (intVal > maxValue) {
                maxValue = intVal;
            }
        }

        // Only the newest maxBarCount values are kept: 30 values with 24 slots keep indexes 6 to
        // 29. If layout has not run yet, maxBarCount is 0 and no values are kept.
        if (values.length > maxBarCount) {
            int startIndex = values.length - maxBarCount;
            values = Arrays.copyOfRange(values, startIndex, startIndex + maxBarCount);
        }

        for (float value : values) {
            int intVal = (int) Math.ceil(0.5f + value);
            Bar added = addBar(intVal);
            // Without animation the bar starts fully grown, so the grow pass started by updateBars
            // has nothing left to change for it.
            if (!animate) {
                added.progress = 1;
            }
        }

        updateBars();
    }

    public void setValueRanges(int[][] ranges) {
        // clone copies only the outer array, so the sort reorders this copy and not the caller's
        // array, while the {start, end} pairs stay shared.
        valueRanges = ranges.clone();
        fixedMaxValue = -1;

        // sort
        Arrays.sort(valueRanges, new Comparator<int[]>() {
            @Override
            public int compare(int[] lhs, int[] rhs) {
                return compareRanges(lhs, rhs);
            }

            public int compareRanges(int[] lhs, int[] rhs) {
                if (lhs[0] < rhs[0]) {
                    return -1;
                } else if (lhs[0] == rhs[0]) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
    }

    /**
     * A fixed maximum takes priority over ranges in getRangeFraction, so the ranges are dropped
     * here, just as setValueRanges drops the fixed maximum.
     */
    public void setMaxValue(int value) {
        fixedMaxValue = value;
        valueRanges = null;
    }

    public void setColor(int color) {
        // A solid colour replaces any gradient shader, and onSizeChanged stops rebuilding the
        // gradient.
        useGradient = false;
        this.color = color;
        paint.setShader(null);
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState ss = new SavedState(superState);
        // Only the slot count is saved; the bars and the scale are not kept across a state
        // restore.
        ss.barCount = maxBarCount;
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        maxBarCount = ss.barCount;
        // Layout is rebuilt with the restored slot count before the superclass state is applied.
        updateBars();
        super.onRestoreInstanceState(ss.getSuperState());
    }

    private void updateGradient() {
        int height = getHeight();
        // The gradient covers one bar width and the full view height, so it needs a measured
        // height.
        if (height == 0) {
            return;
        }
        int color[] = new int[]{gradientStartColor, gradientEndColor};
        float[] positions = new float[]{1 - gradientPosition, gradientPosition * height};
        LinearGradient gradient = new LinearGradient(0, 0, barWidth, height, color, positions, Shader.TileMode.CLAMP);
        paint.setShader(gradient);

        invalidate();
    }

    /**
     * Holds one chart entry: its pixel bounds at the current scale, its growth progress from 0 to
     * 1, and the pixel difference between its new and old top while it rescales.
     */
    private static class Bar {
        private final RectF bounds = new RectF();
        private float progress = 0;
        private float offset = 0;
        private final int value;

        private Bar(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    static class SavedState extends BaseSavedState {
        int barCount;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            barCount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(barCount);
        }

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
