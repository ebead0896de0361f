/*
 * Builds the delayed animators the drawn icon views (tick, cross, circle) run.
 */
package com.avast.android.mobilesecurity.util

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator

object AnimationUtils {

    /**
     * Animates the float property of the target from 0 to 1.
     */
    @JvmStatic
    fun getAnimator(target: Any, propertyName: String, duration: Int, delay: Int, interpolator: TimeInterpolator): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(target, propertyName, 0f, 1f)
        animator.duration = duration.toLong()
        animator.startDelay = delay.toLong()
        animator.interpolator = interpolator
        return animator
    }

    /**
     * Animates a colour from startColor to endColor, reporting each step to the listener.
     */
    @JvmStatic
    fun createValueAnimator(startColor: Int, endColor: Int, duration: Int, delay: Int, interpolator: TimeInterpolator,
                            listener: ValueAnimator.AnimatorUpdateListener): ValueAnimator {
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        animator.duration = duration.toLong()
        animator.startDelay = delay.toLong()
        animator.interpolator = interpolator
        animator.addUpdateListener(listener)
        return animator
    }
}
