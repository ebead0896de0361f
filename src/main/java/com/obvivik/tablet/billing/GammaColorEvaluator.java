/*
 * Animates between two packed ARGB colors. RGB channels are raised to the power 2.2, interpolated
 * linearly and converted back with the inverse power, while alpha is interpolated directly.
 */
package com.obvivik.tablet.billing;

import android.animation.TypeEvaluator;

/**
 * Interpolate between two colors with simple Gamma-2.2 correction
 */
public class GammaColorEvaluator implements TypeEvaluator {

    /**
     * The evaluator holds no state, so one shared instance serves all animations.
     */
    private static final GammaColorEvaluator instance = new GammaColorEvaluator();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Integer colors, or the casts throw ClassCastException.
        return interpolateColor(fraction, (Integer) startValue, (Integer) endValue);
    }

    public static GammaColorEvaluator getInstance() {
        return instance;
    }

    public Integer interpolateColor(float fraction, Integer startValue, Integer endValue) {
        // Each channel is shifted out of the int and scaled to the range 0 to 1. For 0xFF808080,
        // alpha is 1.0 and red is 128/255, about 0.502, which becomes about 0.22 after the power.
        float startA = ((startValue >> 24) & 0xff) / 255.0f;
        float startR = (float) Math.pow(((startValue >> 16) & 0xff) / 255.0f, 2.2);
        float startG = (float) Math.pow(((startValue >> 8) & 0xff) / 255.0f, 2.2);
        float startB = (float) Math.pow((startValue & 0xff) / 255.0f, 2.2);

        float endA = ((endValue >> 24) & 0xff) / 255.0f;
        float endR = (float) Math.pow(((endValue >> 16) & 0xff) / 255.0f, 2.2);
        float endG = (float) Math.pow(((endValue >> 8) & 0xff) / 255.0f, 2.2);
        float endB = (float) Math.pow((endValue & 0xff) / 255.0f, 2.2);

        // compute the interpolated color in linear space
        float a = startA + fraction * (endA - startA);
        // A fraction of 0 gives the start color and 1 gives the end color. Halfway between black
        // and white is 0.5 in linear space, which converts back to about 186 rather than 128.
        float r = startR + fraction * (endR - startR);
        float g = startG + fraction * (endG - startG);
        float b = startB + fraction * (endB - startB);

        // convert back to sRGB in the [0..255] range
        a = a * 255.0f;
        r = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
        g = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
        b = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;

        // The rounded channels are packed back as ARGB. An alpha of 255 sets the sign bit, so
        // opaque colors come out as negative ints.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
