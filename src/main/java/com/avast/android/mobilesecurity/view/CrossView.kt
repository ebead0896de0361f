/*
 * Draws an X inside the animated circle: two diagonals across the view's central 30% square. The
 * first runs from (35%,35%) to (65%,65%) and the second from (65%,35%) to (35%,65%). Both line
 * animators run for 100 ms starting 150 ms after animationDelay, so the strokes grow together once
 * the 200 ms circle is three quarters done.
 */
package com.avast.android.mobilesecurity.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.avast.android.mobilesecurity.util.AnimationUtils

/**
 * A View with a circle and an X mark.
 */
class CrossView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AnimatedIconCircleView(context, attrs, defStyleAttr) {

    override fun createDecelerateAnimator(propertyName: String): ObjectAnimator {
        val line1ProgressAnimator =
            AnimationUtils.getAnimator(this, propertyName, 100, animationDelay + 150, DecelerateInterpolator())
        return line1ProgressAnimator
    }

    override fun createAccelerateAnimator(propertyName: String): ObjectAnimator {
        val line2ProgressAnimator =
            AnimationUtils.getAnimator(this, propertyName, 100, animationDelay + 150, AccelerateInterpolator())
        return line2ProgressAnimator
    }

    override fun drawLines(canvas: Canvas) {
        // Both strokes are skipped while line1Progress is 0, even if line2Progress is not; with
        // shared timing this only matters before the animators start.
        if (line1Progress <= 0) return

        canvas.drawLine(
            width * 0.35f,
            height * 0.35f,
            width * 0.35f + width * 0.3f * line1Progress,
            height * 0.35f + height * 0.3f * line1Progress,
            linePaint
        )

        // Mirrors the first stroke, with x decreasing as y increases: at width 200 and progress
        // 0.5, x runs from 130 to 100.
        canvas.drawLine(
            width * 0.65f,
            height * 0.35f,
            width * 0.65f - width * 0.3f * line2Progress,
            height * 0.35f + height * 0.3f * line2Progress,
            linePaint
        )
    }

    companion object
}
