/*
 * Interpolation helpers for scroll- and progress-driven animations.
 */
package com.obvivik.tablet.billing;

public final class AnimationUtils {

    private AnimationUtils() {
    }

    /**
     * Where value lies between start and end, as a fraction: start gives 0, end gives 1.
     */
    public static float getFraction(float start, float end, float value) {
        return (value - start) / (end - start);
    }

    /**
     * Same as getFraction.
     */
    public static float fraction(float start, float end, float value) {
        return getFraction(start, end, value);
    }

    /**
     * Maps value from the range [min, max] onto [0, 1], clamped at both ends.
     */
    public static float normalize(float min, float max, float value) {
        return Math.max(0F, Math.min(1F, getFraction(min, max, value)));
    }
}
