package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A {@link LinearLayout} holding the tabs of a sliding tab strip. It draws the selected tab indicator,
 * a bottom border and separators between the tabs.
 */
class SlidingTabStrip extends LinearLayout  {

	/**
	 * Alpha of the bottom border, applied over the theme's foreground color.
	 */
	private static final byte DEFAULT_BOTTOM_BORDER_COLOR_ALPHA = 0x26;
    /** The color of the bottom border */
    private int dividerColor;

    /**
     * Colors repeat by tab position modulo the array length; with two colors, tab 3 gets the
     * second one.
     */
    private static class SimpleColorizer implements SlidingTabLayout.TabColorizer {
        private int[] indicatorColors;
		private int[] dividerColors;

        @Override
        public final int getIndicatorColor(int position) {
            return indicatorColors[position % indicatorColors.length];
        }

        void setIndicatorColors(int... colors) {
            indicatorColors = colors;
        }

        @Override
        public final int getDividerColor(int position) 
        {
			return dividerColors[position % dividerColors.length];
        }

        void setDividerColors(int... colors) 
        {
            dividerColors = colors;
        }
    }

    private int bottomBorderHeight;
    private final Paint bottomBorderPaint;

    private int selectedIndicatorHeight;
    private final Paint selectedIndicatorPaint;

    private final SimpleColorizer defaultColorizer;
    private SlidingTabLayout.TabColorizer customColorizer;
    private int selectedPosition;
    private float positionOffset;
    
    /** Between 0 and 1, specify how separators (between tabs) line will look, the higher the value is, 
     * the longer the separator line length is */
    private final float dividerHeightRatio;
    /** The paint which will be used for the separator (between tabs) */
    private final Paint dividerPaint;
    /** The width of the separator (between tabs) line */
    private int dividerWidth;

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default, and without this the indicator, border and
        // separators would not be drawn.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        // Border and separator colors derive from the theme's foreground color so they contrast
        // with the theme.
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        final int themeForegroundColor = outValue.data;

        this.dividerColor = 	withAlpha(themeForegroundColor, DEFAULT_BOTTOM_BORDER_COLOR_ALPHA);

        defaultColorizer = new SimpleColorizer();
        defaultColorizer.setIndicatorColors(0xFF33B5E5);
        defaultColorizer.setDividerColors(withAlpha(themeForegroundColor, (byte) 0x20));

        // Sizes are converted from dp and truncated: 2 dp at density 1.5 gives 3 px.
        bottomBorderHeight = (int) (2 * density);
        bottomBorderPaint = new Paint();
        // The paint takes the color here; a later setDividerColor updates this paint.
        bottomBorderPaint.setColor(dividerColor);

        selectedIndicatorHeight = (int) (8 * density);
        selectedIndicatorPaint = new Paint();

        dividerHeightRatio = 0.5f;
        dividerPaint = new Paint();
        dividerWidth = (int) (1 * density);
        // The stroke width is set here; a later setDividerWidth updates this paint.
        dividerPaint.setStrokeWidth(dividerWidth);
    }

    /** @return {@code rgbcolorNoAlpha} with its alpha set to {@code alpha} */
    private static int withAlpha(int rgbcolorNoAlpha, byte alpha) {
        int withAlpha= Color.argb(alpha, Color.red(rgbcolorNoAlpha), Color.green(rgbcolorNoAlpha), Color.blue(rgbcolorNoAlpha));
		return withAlpha;
    }
    
    /**
     * Blend {@code color1} and {@code color2} using the given ratio.
     * 
     * @param ratio
     *            of which to blend. 1.0 will return {@code color1}, 0.0 will return {@code color2}.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        // With ratio 0.25, red values of 200 and 40 give 200*0.25 + 40*0.75 = 80. The result is
        // always opaque.
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /** Set a custom colorizer to be used instead of the default one */
    void setCustomTabColorizer(SlidingTabLayout.TabColorizer tabColorizer) {
        this.customColorizer = tabColorizer;
        invalidate();
    }

    /** Set the indicator {@code colors} of the defaultColorizer */
    void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customColorizer = null;
        defaultColorizer.setIndicatorColors(colors);
        invalidate();
    }

    /** Set the divider {@code colors} of the defaultColorizer */
    void setDividerColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customColorizer = null;
        defaultColorizer.setDividerColors(colors);
        invalidate();
    }

	void setBottomBorderHeight(int bottomBorderHeight)
	{
		// This does not invalidate, so the new height shows on the next redraw.
		this.bottomBorderHeight = bottomBorderHeight;
	}

	void setScrollPosition(int position, float positionOffset) {
        selectedPosition = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    public void setSelectedIndicatorHeight(int selectedIndicatorHeight) {
        this.selectedIndicatorHeight = selectedIndicatorHeight;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        bottomBorderPaint.setColor(dividerColor);
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
        dividerPaint.setStrokeWidth(dividerWidth);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        // The ratio is clamped to 0..1; at 0.5 with a height of 48 px, separators are 24 px tall
        // and start at 12 px.
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeightRatio), 1f) * height);
        final SlidingTabLayout.TabColorizer tabColorizer = customColorizer != null ? customColorizer
                : defaultColorizer;

        // Thick colored underline below the current selection
        if (childCount > 0) {
            // selectedPosition must be a valid child index here.
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // While scrolling toward the next tab, the indicator is interpolated: an offset of 0.3
            // from left 0 toward left 100 gives 30.
            if (positionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // At offset 1 this gives the next tab's color, and at 0 the current one.
                    color = blendColors(nextColor, color, positionOffset);
                }

                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);
                left = (int) (positionOffset * nextTitle.getLeft() +
                        (1.0f - positionOffset) * left);
                right = (int) (positionOffset * nextTitle.getRight() +
                        (1.0f - positionOffset) * right);
            }

            selectedIndicatorPaint.setColor(color);
            canvas.drawRect(left, height - selectedIndicatorHeight, right,
                    height, selectedIndicatorPaint);
        }

        // Bottom Border on List
        canvas.drawRect(0, height - bottomBorderHeight, getWidth(), height, bottomBorderPaint);

        // Vertical separators between the titles
        int separatorTop = (height - dividerHeightPx) / 2;
        // No separator is drawn after the last tab.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            dividerPaint.setColor(tabColorizer.getDividerColor(i));
            canvas.drawLine(child.getRight(), separatorTop, child.getRight(),
                    separatorTop + dividerHeightPx, dividerPaint);
        }
    }
}
