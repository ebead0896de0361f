/*
 * Draws a tick inside the animated circle: a short stroke down and to the right, then a longer
 * stroke up and to the right. The second animator starts 100 ms after the first, exactly when the
 * first's 100 ms run ends, so the tick draws in one continuous motion.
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
 * A View with a circle and a tick mark.
 */
class TickView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AnimatedIconCircleView(context, attrs, defStyleAttr) {

    override fun createDecelerateAnimator(propertyName: String): ObjectAnimator {
        val line1ProgressAnimator =
            AnimationUtils.getAnimator(this, propertyName, 100, animationDelay + 150, DecelerateInterpolator())
        return line1ProgressAnimator
    }

    override fun createAccelerateAnimator(propertyName: String): ObjectAnimator {
        val line2ProgressAnimator =
            AnimationUtils.getAnimator(this, propertyName, 100, animationDelay + 250, AccelerateInterpolator())
        return line2ProgressAnimator
    }

    override fun drawLines(canvas: Canvas) {
        // Neither stroke is drawn while line1Progress is 0.
        if (line1Progress <= 0) return

        canvas.drawLine(
            width * 0.34f,
            height * 0.57f,
            width * 0.34f + width * 0.1f * line1Progress,
            height * 0.57f + height * 0.1f * line1Progress,
            linePaint
        )

        // The long stroke starts at (44%,67%), where the short stroke ends at full progress, and
        // rises to (69%,40%). For example, a 100×100 view gives a line from (44,67) to (69,40).
        canvas.drawLine(
            width * 0.44f,
            height * 0.67f,
            width * 0.44f + width * 0.25f * line2Progress,
            height * 0.67f - height * 0.27f * line2Progress,
            linePaint
        )
    }

    companion object
}
