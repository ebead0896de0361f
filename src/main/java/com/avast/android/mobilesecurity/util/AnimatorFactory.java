/*
 * Builds animators that are configured but not started. One kind is a float ObjectAnimator that
 * drives a named property on a target. The other is a color ValueAnimator that blends two ARGB
 * ints and reports each frame to a listener. The overload without a value range fills in 0f to 1f
 * and delegates to the full one, and callers must start every animator returned.
 */
package com.avast.android.mobilesecurity.util;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

public class AnimatorFactory {

    /**
     * Creates {@link ObjectAnimator} only with values [0f, 1f] passed as property values.
     *
     * @param target        Target object
     * @param propertyName  Property name
     * @param duration      Duration
     * @param startDelay    Start delay
     * @param interpolator  TimeInterpolator
     * @return              ObjectAnimator with property values [0f, 1f]
     */
    public static ObjectAnimator createObjectAnimator(Object target, String propertyName, int duration, int startDelay,
                                                      TimeInterpolator interpolator) {
        return createObjectAnimator(target, propertyName, duration, startDelay, interpolator, 0f, 1f);
    }

    /**
     * ObjectAnimator finds propertyName by reflection on the target, so the target needs a
     * matching float setter. The int duration and delay are widened to long milliseconds.
     */
    public static ObjectAnimator createObjectAnimator(Object target, String propertyName, int duration, int startDelay,
                                                      TimeInterpolator interpolator, float valueFrom, float valueTo) {
        ObjectAnimator objectAnimator = new ObjectAnimator();
        objectAnimator.setTarget(target);
        objectAnimator.setPropertyName(propertyName);
        objectAnimator.setFloatValues(valueFrom, valueTo);
        objectAnimator.setDuration(duration);
        objectAnimator.setStartDelay(startDelay);
        objectAnimator.setInterpolator(interpolator);
        return objectAnimator;
    }

    public static ValueAnimator createValueAnimator(int fromColor, int toColor, int duration, int startDelay,
                                                    TimeInterpolator interpolator, ValueAnimator.AnimatorUpdateListener listener) {
        // The int arguments are boxed, so each frame's animated value is an Integer color.
        // ArgbEvaluator produces it by blending alpha, red, green and blue separately.
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        colorAnimator.setDuration(duration);
        colorAnimator.setStartDelay(startDelay);
        colorAnimator.setInterpolator(interpolator);
        colorAnimator.addUpdateListener(listener);
        return colorAnimator;
    }
}
