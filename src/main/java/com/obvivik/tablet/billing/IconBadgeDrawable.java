/*
 * Badge that paints a background over the whole scaled square, then draws the icon on top, inset
 * by the scaled padding on all four sides so the background frames it.
 */
package com.obvivik.tablet.billing;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class IconBadgeDrawable extends BadgeDrawable {

    private final Drawable icon;
    private Drawable background;

    public IconBadgeDrawable(Dimensions dimensions, Drawable iconDrawable, Drawable backgroundView) {
        super(dimensions);
        this.icon = iconDrawable;
        this.background = backgroundView;
    }

    @Override
    protected void drawContent(Canvas canvas) {

        int xiconPos = getScaledPadding();
        int yiconPos = getScaledPadding();

        // Bounds are recomputed on every draw so that a scale change made since the last draw
        // takes effect. With size 60 and padding 8 at scale 1, the icon spans 8 to 52.
        icon.setBounds(xiconPos, yiconPos, getIntrinsicWidth() - getScaledPadding(), getIntrinsicHeight() - getScaledPadding());
        background.setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());

        background.draw(canvas);
        icon.draw(canvas);
    }
}
