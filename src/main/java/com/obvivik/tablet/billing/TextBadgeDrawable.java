/*
 * Badge that paints a background square with a bold white count string centred on it. The text is
 * measured on every draw and placed so its bounds sit in the middle of the scaled square, raised
 * by the offset passed in from the factory.
 */
package com.obvivik.tablet.billing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class TextBadgeDrawable extends BadgeDrawable {
    private final Paint paint2;
    private final float textSize;
    private final String text;
    private final Drawable background;
    private final int offset;
    public TextBadgeDrawable(Dimensions dimensions, float textSize, String counterText, int textOffset, Drawable backgroundDrawable) {
        super(dimensions);
        this.textSize = textSize;
        // This must come after textSize is assigned, because createPaint reads it.
        this.paint2 = createPaint();
        this.text = counterText;
        this.background = backgroundDrawable;
        this.offset = textOffset;
    }

    private Paint createPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize * getScale());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        return paint;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        Rect textBounds = new Rect();
        paint2.getTextBounds(text, 0, text.length(), textBounds);
        // Adding half the measured text height to the centre line moves the baseline down, so the
        // middle of the text lands on the middle of the badge.
        int textYOffset = textBounds.height() / 2;
        // With centre alignment, the x passed to drawText is the middle of the text. For a 60-wide
        // badge and 20-wide text, 10 + (60 - 20) / 2 = 30, which is the badge centre.
        int textXOffset = textBounds.width() / 2;

        // The background uses the intrinsic width for both directions, which holds because the
        // badge is square.
        background.setBounds(0, 0, getIntrinsicWidth(), getIntrinsicWidth());
        background.draw(canvas);

        // Draw text: 'center' means half of free space to right
        canvas.drawText(text, textXOffset + (getIntrinsicWidth() - textBounds.width()) / 2, (getIntrinsicHeight() / 2) + textYOffset - offset, paint2);
    }
}
