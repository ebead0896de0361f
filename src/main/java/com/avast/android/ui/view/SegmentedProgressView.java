/*
 * Draws a ring of eight fixed arc segments inside the largest centered square of the view. Each
 * segment that is not hidden is drawn in the primary color when active and in the background
 * contour color otherwise, and the stroke width grows and shrinks with the square. Colors come
 * from styled attributes or the setters; only the active flags are saved, in a Bundle beside the
 * superclass state.
 */
package com.avast.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ColorResolver;
import com.obvivik.tablet.billing.DensityUtils;
import com.avast.android.ui.utils.SparseBooleanArrayParcelable;

public class SegmentedProgressView extends View {

    protected static final int MAX_SEGMENT_COUNT = 8;

    private static final float SEGMENT_ARC_LENGTH = 38.25F;

    private int primaryColor, backgroundContourColor;

    private final Paint strokePaint = new Paint();
    private final RectF arcBounds = new RectF();
    /**
     * 162dp in pixels: at that size the stroke is exactly segmentStrokeWidth, and onDraw scales
     * the stroke in proportion to the actual size.
     */
    private final float referenceSize;
    private final float segmentStrokeWidth;
    /**
     * Hidden segments are never drawn and cannot be made active; these flags are not saved with
     * instance state.
     */
    private final boolean[] hiddenSegments = new boolean[MAX_SEGMENT_COUNT];
    /**
     * Active flags per segment index; onSaveInstanceState stores this object in its Bundle.
     */
    private SparseBooleanArrayParcelable activeSegments = new SparseBooleanArrayParcelable();

    public SegmentedProgressView(Context context) {
        this(context, null);
    }

    public SegmentedProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedProgressView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        referenceSize = DensityUtils.dpToPx(context, 162);
        segmentStrokeWidth = DensityUtils.dpToPx(context, 10);

        readStyleAttributes(context, attrs, defStyleAttr, 0);
        initPaint();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SegmentedProgressView(Context context, AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        referenceSize = DensityUtils.dpToPx(context, 162);
        segmentStrokeWidth = DensityUtils.dpToPx(context, 10);

        readStyleAttributes(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    private void initPaint() {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }

    private void readStyleAttributes(Context context, AttributeSet attrs, int defStyleAttr,
                                     int defStyleRes) {
        final TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.UI_ProgressView, defStyleAttr, defStyleRes);

        Resources resources = getResources();
        int defaultPrimaryColor = ColorResolver.getColor(resources, R.color.ui_progress_default_primary_color);
        int defaultBackgroundContourColor = ColorResolver.getColor(resources, R.color.ui_progress_default_secondary_color);

        // -1 marks a color given as a literal or not at all; then getColor reads the literal or
        // falls back to the default color, while a referenced color resource is resolved through
        // ColorResolver.
        int primaryColorResId = a.getResourceId(R.styleable.UI_ProgressView_uiProgressViewPrimaryColor, -1);
        if (primaryColorResId != -1) {
            primaryColor = ColorResolver.getColor(getResources(), primaryColorResId);
        } else {
            primaryColor = a.getColor(R.styleable.UI_ProgressView_uiProgressViewPrimaryColor, defaultPrimaryColor);
        }

        int backgroundContourColorResId = a.getResourceId(R.styleable.UI_ProgressView_uiProgressViewBackgroundContourColor, -1);
        if (backgroundContourColorResId != -1) {
            backgroundContourColor = ColorResolver.getColor(getResources(), backgroundContourColorResId);
        } else {
            backgroundContourColor = a.getColor(R.styleable.UI_ProgressView_uiProgressViewBackgroundContourColor, defaultBackgroundContourColor);
        }

        a.recycle();
    }

    /**
     * Valid indexes are 0 to 7. Hiding does not redraw by itself and does not clear the active
     * flag; onDraw simply skips hidden segments.
     */
    protected void setSegmentHidden(int index, boolean hidden) {
        if (index < 0 || index >= MAX_SEGMENT_COUNT) {
            throw new IndexOutOfBoundsException("Index must be positive and lower than number of segments.");
        }

        hiddenSegments[index] = hidden;
    }

    public void setSegmentActive(int index, boolean active) {
        if (index < 0 || index >= MAX_SEGMENT_COUNT) {
            throw new IndexOutOfBoundsException("Index must be positive and lower than number of segments.");
        }
        // Deactivating a hidden segment is allowed; only activating one throws.
        if (hiddenSegments[index] && active) {
            throw new IllegalArgumentException("You are trying to activate hidden segment.");
        }

        activeSegments.put(index, active);
        invalidate();
    }

    public void setPrimaryColor(int color) {
        // Redraws only when the color actually changes.
        if (primaryColor != color) {
            primaryColor = color;
            invalidate();
        }
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setBackgroundContourColor(int color) {
        if (backgroundContourColor != color) {
            backgroundContourColor = color;
            invalidate();
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("segmented_view_super", super.onSaveInstanceState());
        bundle.putParcelable("segmented_view_active", activeSegments);

        return bundle;
    }

    /**
     * Anything other than a Bundle goes straight to super. A Bundle yields the active segments and
     * the nested superclass state, which super needs unwrapped.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            activeSegments = bundle.getParcelable("segmented_view_active");

            state = bundle.getParcelable("segmented_view_super");
        }

        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // in case of non-square view calculate bounds like this
        int size = Math.min(getWidth(), getHeight());
        // Integer division centers the square, flooring an odd leftover: width 325 and height 400
        // give size 325, arcLeft 0 and arcTop 37.
        int arcLeft = (getWidth() - size) / 2;
        int arcTop = (getHeight() - size) / 2;
        // With referenceSize 162px and stroke 10px, a 324 by 400 view gives size 324, scale 2,
        // stroke 20, arcTop 38 and bounds 10, 48, 314, 352; the half-stroke inset keeps the whole
        // stroke inside the square.
        float scaleFactor = size / referenceSize;
        float currentStrokeWidth = scaleFactor * segmentStrokeWidth;
        float halfStrokeWidth = currentStrokeWidth / 2;
        arcBounds.set(arcLeft + halfStrokeWidth,
                arcTop + halfStrokeWidth,
                arcLeft + size - halfStrokeWidth,
                arcTop + size - halfStrokeWidth);
        strokePaint.setStrokeWidth(currentStrokeWidth);

        // Segment 0 runs from about 3.375 to 41.625 degrees clockwise from the 3 o'clock
        // direction; each later one starts 45 degrees on, leaving 6.75-degree gaps, and hidden
        // segments still advance the angle so the rest keep their places.
        float angle = 3.3750002F;
        for (int segment = 0; segment < MAX_SEGMENT_COUNT; segment++) {
            if (!hiddenSegments[segment]) {
                // active segments use the primary color, the others the contour color
                if (activeSegments.get(segment)) {
                    strokePaint.setColor(primaryColor);
                } else {
                    strokePaint.setColor(backgroundContourColor);
                }

                // useCenter false draws only the arc stroke, with no wedge to the center.
                canvas.drawArc(arcBounds, angle, SEGMENT_ARC_LENGTH, false, strokePaint);
            }

            angle += 45;
        }
    }
}
