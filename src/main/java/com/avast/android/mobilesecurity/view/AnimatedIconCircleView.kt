/*
 * Base view that draws a filled circle growing from its centre and two line segments, driven by
 * three progress properties running from 0 to 1. Subclasses supply the line geometry in drawLines
 * and the two line animators. startAnimation starts the circle, colour and both line animators at
 * once, so their start delays alone set the order. Each progress setter calls postInvalidate, so
 * an animator that writes a property redraws the view every frame. Animators are created from
 * property names, which must match these property names. reset returns every progress to 0 and the
 * circle to startColor.
 */
package com.avast.android.mobilesecurity.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.obvivik.tablet.R
import com.avast.android.mobilesecurity.AppStyleables
import com.avast.android.mobilesecurity.util.AnimationUtils

abstract class AnimatedIconCircleView : View {

    protected val circlePaint = Paint()
    protected val circleExtendedPaint = Paint()
    protected val linePaint = Paint()

    /**
     * Read from the layout attribute, default 0, and added to every animator's start delay, so
     * several views can be staggered.
     */
    protected val animationDelay: Int

    protected val lineWidth: Float
    protected val extended: Boolean
    protected val startColor: Int
    protected val endColor: Int
    /**
     * Ratio of the coloured circle's radius to the white backing circle's; stays 1.0 unless
     * extended.
     */
    protected var circleScaleFactor = 1.0f

    /**
     * Used to scale up the circle
     *
     * 0% - circle isn't drawn
     * 100% - circle is drawn filling whole view
     */
    var circleProgress = 0f
        set(value) {
            field = value
            // postInvalidate, unlike invalidate, can be called from any thread.
            postInvalidate()
        }

    /**
     * Used to scale the first line
     *
     * 0% - nothing is drawn
     * 100% - line is drawn with its maximal size
     */
    var line1Progress = 0f
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * Used to scale the second line
     *
     * 0% - nothing is drawn
     * 100% - line is drawn with its maximal size
     */
    var line2Progress = 0f
        set(value) {
            field = value
            postInvalidate()
        }

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // Every attribute read happens before ta.recycle(); the typed array must not be used after
        // recycling.
        val ta = context.obtainStyledAttributes(attrs, AppStyleables.SwitchRowStyleables.AnimatedIconCircleView)
        val whiteColor = ContextCompat.getColor(context, R.color.ui_white)

        animationDelay = ta.getInteger(AppStyleables.SwitchRowStyleables.AnimatedIconCircleView_animationDelayValue, 0)
        lineWidth = ta.getDimension(AppStyleables.SwitchRowStyleables.AnimatedIconCircleView_lineWidth, 20f)
        startColor = ta.getColor(AppStyleables.SwitchRowStyleables.AnimatedIconCircleView_startColor, ContextCompat.getColor(context, R.color.blue_normal))
        endColor = ta.getColor(AppStyleables.SwitchRowStyleables.AnimatedIconCircleView_endColor, ContextCompat.getColor(context, R.color.green_normal))
        extended = ta.getBoolean(AppStyleables.SwitchRowStyleables.AnimatedIconCircleView_extended, false)

        ta.recycle()

        if (extended) {
            // At width 100 and full progress the white circle has radius 50 and the coloured one
            // 40, leaving a 10 px white ring.
            circleScaleFactor = 0.8f
        }

        circlePaint.apply {
            isAntiAlias = true
            color = startColor
            style = Paint.Style.FILL
        }

        circleExtendedPaint.apply {
            isAntiAlias = true
            color = whiteColor
            style = Paint.Style.FILL
        }

        linePaint.apply {
            isAntiAlias = true
            strokeWidth = lineWidth
            color = whiteColor
            style = Paint.Style.STROKE
            // Round caps give the line ends rounded tips.
            setStrokeCap(Paint.Cap.ROUND)
        }

        // Edit mode preview
        if (isInEditMode) {
            // Shows the finished state in the layout editor, since no animation runs there.
            circlePaint.color = endColor
            circleProgress = 1f
            line1Progress = 1f
            line2Progress = 1f
        }
    }

    open fun startAnimation() {
        postInvalidate()
        // Animate circle growing
        AnimationUtils.getAnimator(this, "circleProgress", 200, animationDelay, DecelerateInterpolator()).start()

        // Animate color change
        AnimationUtils.createValueAnimator(startColor, endColor, 200, animationDelay, AccelerateInterpolator(),
            ValueAnimator.AnimatorUpdateListener { animation ->
                (animation.animatedValue as? Int)?.let {
                    // The listener writes each interpolated colour straight into the paint without
                    // invalidating; the circle animator, with the same 200 ms duration and delay,
                    // triggers the redraws.
                    circlePaint.color = it
                }
            }).start()

        // Animate first line drawing
        createDecelerateAnimator("line1Progress").start()

        // Animate second line drawing
        createAccelerateAnimator("line2Progress").start()
    }

    abstract fun createDecelerateAnimator(propertyName: String): ObjectAnimator

    abstract fun createAccelerateAnimator(propertyName: String): ObjectAnimator

    open fun reset() {
        circleProgress = 0f
        line1Progress = 0f
        line2Progress = 0f

        // Restores the colour that the colour animator starts from, so the next startAnimation
        // fades from startColor again.
        circlePaint.color = startColor
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas?.apply {
            val width = this@AnimatedIconCircleView.width.toFloat()
            val height = this@AnimatedIconCircleView.height.toFloat()

            // The white backing circle is drawn first so the coloured circle paints over it.
            if (extended && circleProgress > 0) {
                // Both radii come from half the width, so on a non-square view the circle fits the
                // width, not the height.
                drawCircle(width / 2, height / 2, circleProgress * (width / 2f), circleExtendedPaint)
            }

            if (circleProgress > 0) {
                drawCircle(width / 2, height / 2, circleProgress * (width / 2f) * circleScaleFactor, circlePaint)
            }

            // Called even at zero circle progress; each subclass returns early while line1Progress
            // is 0.
            drawLines(this)
        }
    }

    abstract fun drawLines(canvas: Canvas)

    companion object
}
