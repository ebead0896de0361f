/*
 * Abstract base for the square badges drawn on a poster. Static factories read pixel sizes and a
 * background drawable from resources and build icon or text subclasses. Every size comes from a
 * Dimensions pair, and the drawable reports size times the current scale as both its intrinsic
 * width and height. Callers set the scale through setScale before drawing. Subclasses then read
 * the scaled size and padding inside drawContent, which draw simply forwards to.
 */
package com.obvivik.tablet.billing;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.obvivik.tablet.R;

/**
 * Base drawable for the badges of the poster (icons and count label).
 * <p/>
 * All badge sizes are multiplied by the current scale.
 */
public abstract class BadgeDrawable extends Drawable {
    private final Paint paint;
    /**
     * Unscaled edge length in pixels. The badge is always square, so this one value serves as both
     * width and height.
     */
    private final int size;
    private final int padding;
    /**
     * Multiplier for size and padding. It starts at 1.0, so a badge that is never scaled reports
     * its resource sizes unchanged.
     */
    private float scale = 1.0f;

    protected BadgeDrawable(Dimensions dimensions) {
        this.size = dimensions.size;
        this.padding = dimensions.padding;
        this.paint = createPaint();
    }

    /**
     * Builds the count badge. The shadow radius dimension is passed on as the text offset that
     * TextBadgeDrawable subtracts from the text baseline.
     */
    public static BadgeDrawable createTextBadge(Resources resources, String text) {
        int size = resources.getDimensionPixelSize(R.dimen.feed_size_icon_label);
        int padding = resources.getDimensionPixelSize(R.dimen.feed_size_padding_label);
        int shadowRadius = resources.getDimensionPixelSize(R.dimen.feed_size_shadow_radius_label);

        Dimensions dimen = new Dimensions(size, padding);
        Drawable background = resources.getDrawable(R.drawable.bg_appcount);
        float textSize = resources.getDimensionPixelSize(R.dimen.feed_text_size_icon_label);
        return new TextBadgeDrawable(dimen, textSize, text, shadowRadius, background);
    }

    /**
     * The three icon factories differ only in which size and padding dimensions they read. All of
     * them share the same circular background resource.
     */
    public static BadgeDrawable createSmallIconBadge(Resources resources, Drawable iconDrawable) {

        int size = resources.getDimensionPixelSize(R.dimen.feed_size_icon_image_small);
        int padding = resources.getDimensionPixelSize(R.dimen.feed_size_padding_image_small);

        Dimensions dimen = new Dimensions(size, padding);
        Drawable background = resources.getDrawable(R.drawable.running_app_circle);
        return new IconBadgeDrawable(dimen, iconDrawable, background);
    }

    public static BadgeDrawable createMediumIconBadge(Resources resources, Drawable iconDrawable) {

        int size = resources.getDimensionPixelSize(R.dimen.feed_size_icon_image_medium);
        int padding = resources.getDimensionPixelSize(R.dimen.feed_size_padding_image_medium);

        Dimensions dimen = new Dimensions(size, padding);
        Drawable background = resources.getDrawable(R.drawable.running_app_circle);
        return new IconBadgeDrawable(dimen, iconDrawable, background);
    }

    public static BadgeDrawable createLargeIconBadge(Resources resources, Drawable iconDrawable) {
        int size = resources.getDimensionPixelSize(R.dimen.feed_size_icon_image_large);
        int padding = resources.getDimensionPixelSize(R.dimen.feed_size_padding_image_large);

        Dimensions dimen = new Dimensions(size, padding);
        Drawable background = resources.getDrawable(R.drawable.running_app_circle);
        return new IconBadgeDrawable(dimen, iconDrawable, background);
    }

    /**
     * Anti-aliased fill paint that receives the setAlpha and setColorFilter calls.
     */
    private Paint createPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    @Override
    public void draw(Canvas canvas) {
        drawContent(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reports translucent whatever alpha has been set.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Set the relative scale of this drawable with respect of the base size.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public int getIntrinsicWidth() {
        // The cast truncates toward zero: a size of 45 at scale 1.5 gives 67.5, which is reported
        // as 67.
        return (int) (size * scale);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (size * scale);
    }

    public float getScale() {
        return scale;
    }

    /**
     * Uses the same truncation as the intrinsic size, so padding 5 at scale 0.5 gives 2.
     * Subclasses inset their content by this amount on every side.
     */
    protected int getScaledPadding() {
        return (int) (padding * scale);
    }

    /**
     * Draws the badge content at its current scale.
     */
    protected abstract void drawContent(Canvas canvas);

    /**
     * Carries the unscaled size and padding from a factory to the constructor.
     */
    static class Dimensions {
        int size;
        int padding;

        /**
         * The parameter named width becomes size and the one named height becomes padding.
         */
        public Dimensions(int width, int height) {
            this.size = width;
            this.padding = height;
        }
    }

}
