/*
 * Draws a row of icon drawables side by side, each in an equal-width slot, below a top padding.
 * The constructor reads icon size, spacing and padding from dimension resources and derives the
 * natural size from them. onBoundsChange rescales all of these fields so the row fills the width
 * it is given, and draw then lays out every icon with the scaled values.
 */
package com.avast.android.mobilesecurity.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.obvivik.tablet.R;

import java.util.List;

public class IconStripeDrawable extends Drawable {

    private final Resources resources;

    /**
     * Icons are drawn in list order, left to right, and their count sets the natural width.
     */
    private final List<Drawable> icons;

    private int paddingTop;

    private int iconSize;
    private int iconSpacing;

    private int intrinsicHeight = -1;
    private int intrinsicWidth = -1;
    /**
     * Width of one slot: icon size plus spacing.
     */
    private int stepWidth;

    public IconStripeDrawable(Resources resources, List<Drawable> icons) {
        this.icons = icons;
        this.resources = resources;

        paddingTop = this.resources.getDimensionPixelSize(R.dimen.feed_apps_stripe_padding_top);
        iconSize = this.resources.getDimensionPixelSize(R.dimen.feed_apps_stripe_icon_size);
        iconSpacing = this.resources.getDimensionPixelSize(R.dimen.feed_apps_stripe_icon_spacing);

        // Example: icon size 40 px, spacing 8 px and 5 icons give a step of 48 and a natural width
        // of 240; with 12 px top padding the natural height is 52.
        stepWidth = iconSize + iconSpacing;
        intrinsicWidth = stepWidth * this.icons.size();
        intrinsicHeight = paddingTop + iconSize;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // first we need to get number pixels we would get without scaling

        final int stepWidth = resources.getDimensionPixelSize(R.dimen.feed_apps_stripe_icon_size) +
                resources.getDimensionPixelSize(R.dimen.feed_apps_stripe_icon_spacing);
        final int originalWidth = stepWidth * icons.size();

        // we now know what was the original width so now we can calculate what scale
        // we need to apply and scale everything

        final float scale = (float) bounds.width() / (float) originalWidth;

        // The scale is worked out from the unscaled dimensions read again from resources, not from
        // the fields. With the example above and bounds 480 px wide it is 2.0, so width becomes
        // 480, height 104, padding 24, icon 80, spacing 16 and step 96. Each (int) cast drops any
        // fraction.
        final int originalPaddingTop = resources.getDimensionPixelSize(R.dimen.feed_apps_stripe_padding_top);
        final int originalIconSize = resources.getDimensionPixelSize(R.dimen.feed_apps_stripe_icon_size);
        intrinsicWidth = (int)(originalWidth * scale);
        intrinsicHeight = (int)((originalPaddingTop + originalIconSize) * scale);

        paddingTop = (int)(originalPaddingTop * scale);
        iconSize = (int)(originalIconSize * scale);
        iconSpacing = (int)(resources.getDimensionPixelSize(R.dimen.feed_apps_stripe_icon_spacing) * scale);

        this.stepWidth = (int)(stepWidth * scale);
    }

    @Override
    public void draw(Canvas canvas) {
        // Moves drawing down by the top padding, so the icon bounds below can start at y 0.
        final int saveCount = canvas.save();
        canvas.translate(0.0f, paddingTop);
        for (int i=0; i<icons.size(); i++) {
            Drawable icon = icons.get(i);
            // Half the spacing goes before each icon so it sits centred in its slot; with step 48
            // and spacing 8, the third icon (i = 2) spans x 100 to 140.
            final int left = stepWidth * i + iconSpacing / 2;
            icon.setBounds(left, 0, left + iconSize, iconSize);
            icon.draw(canvas);
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter cf) {}

    @Override
    public int getOpacity() {
        // The gaps between icons are left unpainted, and the icons themselves may have transparent
        // pixels.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }
}
