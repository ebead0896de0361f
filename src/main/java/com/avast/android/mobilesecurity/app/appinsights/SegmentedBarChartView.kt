/*
 * Draws a vertical stacked bar chart of up to seven bars, each split into up to five coloured
 * segments, with a total-time label and a dashed line above and a short label under each bar.
 * Setting values finds the largest bar total, formats it as hours and minutes, and rescales.
 * onSizeChanged then derives bar spacing, the vertical extent and the scale from the padded view
 * size. onDraw draws only when hasValidValues accepts the data, so the initial empty data draws
 * nothing.
 */
package com.avast.android.mobilesecurity.app.appinsights

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.support.v4.content.ContextCompat
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.obvivik.tablet.R
import com.avast.android.mobilesecurity.util.drawCenteredText
import com.avast.android.mobilesecurity.util.drawRightAlignedText

class SegmentedBarChartView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : View(context, attrs, defStyle) {
    
    /**
     * A segment's index in its array picks its colour from this resource array, so segment i has
     * the same colour in every bar.
     */
    private val colors: IntArray by lazy {
        context.resources.getIntArray(R.array.app_insights_chart_items)
    }
    private val density: Float by lazy {
        context.resources.displayMetrics.density
    }
    private val textDrawingArea: RectF by lazy {
        RectF()
    }
    private val textBounds: Rect by lazy {
        Rect()
    }
    private val barPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeCap = Paint.Cap.BUTT
            strokeWidth = barWidth
            style = Paint.Style.STROKE
        }
    }
    private val labelsPaint: TextPaint by lazy {
        TextPaint().apply {
            color = ContextCompat.getColor(context, R.color.ui_grey)
            // Text size is 12 scaled pixels, so it follows the user's font-size setting.
            textSize = 12 * context.resources.displayMetrics.scaledDensity
            isAntiAlias = true
            isFakeBoldText = true
        }
    }
    private val boundaryPaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.ui_grey)
            isAntiAlias = true
            strokeCap = Paint.Cap.BUTT
            strokeWidth = density
            style = Paint.Style.STROKE
            // Dashes are 2 dp long with 4 dp gaps, drawn 1 dp thick.
            pathEffect = DashPathEffect(floatArrayOf(2 * density, 4 * density), 0f)
        }
    }
    private val clipRect: Rect by lazy {
        Rect()
    }
    private val drawingArea: RectF by lazy {
        RectF()
    }
    private val boundaryPath: Path by lazy {
        Path()
    }
    
    /**
     * These are read during construction, which works because the lazy density is computed on
     * first access.
     */
    private val barWidth: Float = 8 * density
    private val halfBarWidth: Float = barWidth / 2
    /**
     * Length by which each segment is shortened, leaving a gap between stacked segments, and the
     * minimum scaled height a segment needs to be drawn.
     */
    private val strokeRadius: Float = density
    private val verticalPadding: Float = 20 * density
    
    private var barSpacing: Float = 0f
    private var barTop: Float = 0f
    private var barBottom: Float = 0f
    private var barHeight: Float = 0f
    private var scale: Float = 1.0f
    private var timeLabel: String = if (isInEditMode) "0h 28m" else ""
    private var totalDuration: Long = if (isInEditMode) 28 else 0
    
    var values: Array<Pair<String, LongArray>> = if (isInEditMode) sampleValues else emptyValues
        @SuppressLint("StringFormatMatches")
        set(value) {
            field = value
            
            // the longest day (sum of its segments) defines the chart's full height
            val total = values.map { it.second.sum() }.max() ?: 0L
            totalDuration = total
            
            // calculate scale
            scale = if (totalDuration > 0) {
                // barHeight is still 0 before the first layout, which gives a scale of 0 here;
                // onSizeChanged computes it again once the size is known.
                barHeight / totalDuration
            } else {
                1.0f
            }
            
            // calculate time (hour + min) for bar chart header
            with(totalDuration / 60000) {
                val hours = this / 60
                val minutes = this % 60
                timeLabel = context.getString(R.string.app_insights_time_format_pattern,
                        hours, minutes)
            }
            
            requestLayout()
        }
    
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        
        // compute chart geometry
        with(drawingArea) {
            set(paddingLeft.toFloat(), paddingTop.toFloat(),
                    (width - paddingRight).toFloat(), (height - paddingBottom).toFloat())
            val length = values.size
            // n bars leave n - 1 gaps after reserving n + 1 bar widths; e.g. width 400, 7 bars,
            // barWidth 8 gives (400 - 64) / 6 = 56. Bar centres then run from left + 8 to left + 8
            // + 6 × 64 = right - 8.
            barSpacing = (width() - (length + 1) * barWidth) / (length - 1)
            barTop = top + verticalPadding
            barBottom = bottom - verticalPadding
            barHeight = barBottom - barTop
        }
        
        // initialize boundary path (small line above the chart bars)
        with(boundaryPath) {
            // The line is drawn 1 dp below barTop, and the total label sits above barTop, in the
            // top vertical padding.
            val boundaryY = barTop + density // + offset
            moveTo(drawingArea.left, boundaryY)
            lineTo(drawingArea.right, boundaryY)
        }
        
        // calculate scale
        if (totalDuration > 0) {
            scale = barHeight / totalDuration
        }
    }
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        // Stops drawing for data that drawBars could not lay out, such as bars with differing
        // segment counts.
        if (!hasValidValues()) {
            return
        }
        
        // widen the clip by half a bar width on each side
        with(canvas) {
            getClipBounds(clipRect)
            clipRect.inset(-halfBarWidth.toInt(), 0)
            clipRect(clipRect, Region.Op.REPLACE)
            
            drawTotalLabel(this)
            drawBars(this)
        }
    }
    
    private fun hasValidValues(): Boolean {
        // Accepts 1 to 7 bars, each with the same number of segments, from 1 to 5.
        if (values.isEmpty() || values.size > 7) {
            return false
        }
        
        val length = values[0].second.size
        if (length == 0 || length > 5) {
            return false
        }
        
        for ((_, segments) in values) {
            if (segments.size != length) {
                return false
            }
        }
        
        return true
    }
    
    private fun drawTotalLabel(canvas: Canvas) {
        with(canvas) {
            textDrawingArea.set(drawingArea.left, drawingArea.top,
                    // subtract half bar width to align the label with the right edge of the last bar
                    drawingArea.right - halfBarWidth,
                    barTop)
            drawRightAlignedText(labelsPaint, timeLabel, textBounds, textDrawingArea)
            drawPath(boundaryPath, boundaryPaint)
        }
    }
    
    private fun drawBars(canvas: Canvas) {
        with(canvas) {
            // Bar labels are placed in the strip from barBottom down to the bottom padding.
            textDrawingArea.set(drawingArea.left, barBottom, drawingArea.right, drawingArea.bottom)
            var currentLeft = drawingArea.left + barWidth // first bar starts one bar width in
            for ((label, segments) in values) {
                var currentBottom = barBottom
                // Segments are stacked from the last index upward, so segment 0 ends up on top of
                // each bar.
                for (i in (segments.size - 1) downTo 0) {
                    val height = segments[i] * scale
                    barPaint.color = colors[i]
                    // A segment shorter than strokeRadius is skipped, but its height is still
                    // subtracted below, so the segments above keep their positions. E.g. with
                    // strokeRadius 2 and a height of 40 starting at y 200, the line spans 200 to
                    // 162 and the next segment starts at 160.
                    if (height >= strokeRadius) {
                        // shorten each segment slightly to leave a gap between segments
                        drawLine(currentLeft, currentBottom, currentLeft,
                                currentBottom - height + strokeRadius, barPaint)
                    }
                    currentBottom -= height
                }
                // Labels are cut to their first two characters so they fit under a narrow bar.
                val shortLabel = if (label.length > 2) label.substring(0, 2) else label
                drawCenteredText(labelsPaint, shortLabel, textBounds, currentLeft,
                        textDrawingArea)
                
                currentLeft += barWidth + barSpacing
            }
        }
    }
    
    companion object {
        private val emptyValues: Array<Pair<String, LongArray>> = Array(7, { Pair("", LongArray(0)) })
        private val sampleValues: Array<Pair<String, LongArray>> = arrayOf(
                Pair("M", longArrayOf(8, 5, 4, 3, 2)),
                Pair("T", longArrayOf(8, 7, 6, 4, 2)),
                Pair("W", longArrayOf(8, 5, 4, 3, 2)),
                Pair("T", longArrayOf(10, 6, 5, 4, 3)),
                Pair("F", longArrayOf(9, 5, 4, 3, 2)),
                Pair("S", longArrayOf(7, 4, 3, 3, 2)),
                Pair("S", longArrayOf(7, 3, 3, 2, 2)))
    }
}
