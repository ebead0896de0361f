/*
 * Draws a string vertically centred in a rectangle, either centred on a given x or flush with the
 * rectangle's right edge. Both functions measure the text into the caller's reusable Rect, then
 * offset the baseline by the midpoint of ascent and descent.
 */
package com.avast.android.mobilesecurity.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

fun Canvas.drawCenteredText(paint: Paint, text: String, textBounds: Rect, xMiddle: Float, drawingArea: RectF) {
    val yMin = drawingArea.top
    val yMax = drawingArea.bottom
    val parametersArea = yMax - yMin

    paint.getTextBounds(text, 0, text.length, textBounds)
    // Ascent is negative, so with ascent -30 and descent 10 this is -10; in a 100-tall area the
    // baseline lands at top+60, centring the 30..70 glyph band on top+50.
    val paintAverage = (paint.descent() + paint.ascent()) / 2f
    val x = xMiddle - textBounds.exactCenterX()
    val y = yMin + (parametersArea / 2f - paintAverage)
    drawText(text, x, y, paint)
}

fun Canvas.drawRightAlignedText(paint: Paint, text: String, textBounds: Rect, drawingArea: RectF) {
    val yMin = drawingArea.top
    val yMax = drawingArea.bottom
    val parametersArea = yMax - yMin

    paint.getTextBounds(text, 0, text.length, textBounds)
    val paintAverage = (paint.descent() + paint.ascent()) / 2f
    // The text's right end meets the rectangle's right edge.
    val x = drawingArea.right - textBounds.width()
    val y = yMin + (parametersArea / 2f - paintAverage)
    drawText(text, x, y, paint)
}
