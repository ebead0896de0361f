/*
 * A bottom-left to top-right gradient that moves from one set of colours to another. setColors
 * sets the colours shown at progress 0, setTargetColors the ones reached at progress 1; in between
 * each colour is blended by the progress. getCurrentColors gives the blend shown right now.
 * setGradientHeight stretches the gradient over a given height from the top (e.g. a whole screen
 * behind a header), instead of the drawable's own bounds.
 */
package com.obvivik.tablet.billing;

import android.animation.ArgbEvaluator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class ColorTransitionDrawable extends Drawable {

    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = new int[0];
    private int[] targetColors = new int[0];
    private float progress;
    private int gradientHeight;

    public void setColors(int... colors) {
        this.colors = colors.clone();
        invalidateSelf();
    }

    public void setTargetColors(int... colors) {
        this.targetColors = colors.clone();
        invalidateSelf();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    /**
     * The gradient runs over height * factor pixels from the top of the bounds; 0 for the bounds.
     */
    public void setGradientHeight(int height, int factor) {
        gradientHeight = height * factor;
        invalidateSelf();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * The colours as drawn now. Where no target colour is set, the colour stays as it is.
     */
    public int[] getCurrentColors() {
        int[] current = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            current[i] = i < targetColors.length
                    ? (Integer) evaluator.evaluate(progress, colors[i], targetColors[i])
                    : colors[i];
        }
        return current;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int[] current = getCurrentColors();
        if (current.length == 0 || bounds.isEmpty()) {
            return;
        }
        if (current.length == 1) {
            paint.setShader(null);
            paint.setColor(current[0]);
        } else {
            int bottom = gradientHeight > 0 ? bounds.top + gradientHeight : bounds.bottom;
            paint.setShader(new LinearGradient(bounds.left, bottom, bounds.right, bounds.top,
                    current, null, Shader.TileMode.CLAMP));
        }
        canvas.drawRect(bounds, paint);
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
