package com.avast.android.feed.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A card's corner ribbon: a band of one colour across the top-left (left) or top-right corner of
 * its bounds.
 */
public class RibbonDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final boolean left;

    public RibbonDrawable(int color, Context context, boolean left) {
        this.left = left;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        float w = bounds.width();
        float h = bounds.height();
        path.reset();
        if (left) {
            path.moveTo(bounds.left, bounds.top + h / 2);
            path.lineTo(bounds.left + w / 2, bounds.top);
            path.lineTo(bounds.right, bounds.top);
            path.lineTo(bounds.left, bounds.bottom);
        } else {
            path.moveTo(bounds.right, bounds.top + h / 2);
            path.lineTo(bounds.right - w / 2, bounds.top);
            path.lineTo(bounds.left, bounds.top);
            path.lineTo(bounds.right, bounds.bottom);
        }
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
