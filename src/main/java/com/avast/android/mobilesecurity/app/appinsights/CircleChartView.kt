/*
 * Draws a ring chart where each value is a fraction of a full turn, laid clockwise from 12 o'clock
 * in colors taken from a resource array. onSizeChanged fits a square oval inside the padding and
 * stroke, and onDraw walks the values while adding up the start angle. With one value or none, it
 * draws a full ring in the first color or a light grey.
 */
package com.avast.android.mobilesecurity.app.appinsights

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View

import com.obvivik.tablet.R

import kotlin.math.min

/**
 * idx is passed to View as defStyleAttr.
 */
class CircleChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, idx: Int = 0) : View(context, attrs, idx) {

    // Start from 12 o'clock
    private val startAngle = 270f

    // There is going to be a gap between circle item divisions
    private val angleOffset = 0.5f

    /**
     * Fractions of the whole circle. Index i is drawn in colors[i], so the list is limited by the
     * length of the color array. The edit-mode sample adds up to 1.0, so the preview shows a
     * closed ring.
     */
    var values = if (isInEditMode) floatArrayOf(0.1f, 0.15f, 0.2f, 0.25f, 0.3f) else floatArrayOf()
        set(value) {
            field = value
            // Request layout update
            requestLayout()
        }

    // Reserve space for paint stroke size so that it does not get cut off
    private val inset = 8 * context.resources.displayMetrics.density

    /**
     * The stroke is as wide as inset, and half of it lies outside the oval. onSizeChanged reserves
     * exactly that space.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            // Flat BUTT caps keep each gap exactly angleOffset wide. Round caps would spill into
            // the gaps.
            strokeCap = Paint.Cap.BUTT
            strokeWidth = inset
            style = Paint.Style.STROKE
        }
    }

    private val oval by lazy { RectF() }
    private val colors by lazy { context.resources.getIntArray(R.array.app_insights_chart_items) }
    private val colorEmpty by lazy { ContextCompat.getColor(context, R.color.ui_grey_xlight) }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // This view is drawn as a circle, set oval size to fit the whole area is possible
        val viewWidth = w - paddingLeft - paddingRight - inset
        val viewHeight = h - paddingTop - paddingBottom - inset
        // Example at density 2 (inset 16) in a 100×100 view with no padding: viewWidth is 84,
        // radius 42, centre 42+8=50, giving an oval from 8 to 92. The 16 px stroke then reaches
        // from 0 to 100.
        val radius = min(viewWidth, viewHeight) / 2
        val centerX = viewWidth / 2 + paddingLeft + inset / 2
        val centerY = viewHeight / 2 + paddingTop + inset / 2
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (values.size > 1) {
            // Draw main circle partitions representing each value
            var startSweepAngle = startAngle
            values.forEachIndexed { index, item ->
                paint.color = colors[index]
                // Converts the fraction to degrees, so 0.25 becomes 90°. The arc is drawn 89.5°
                // long, but the start still moves on by the full 90°, which leaves a 0.5° gap. A
                // slice under 0.5° is not drawn but still moves the start angle.
                val value = item * 360f
                if (value >= angleOffset) {
                    canvas.drawArc(oval, startSweepAngle, value - angleOffset, false, paint)
                }
                startSweepAngle += value
            }
        } else {
            // Display a full circle for a single value or the empty state
            paint.color = if (values.size == 1) colors[0] else colorEmpty
            canvas.drawArc(oval, startAngle, 360f, false, paint)
        }
    }
}
