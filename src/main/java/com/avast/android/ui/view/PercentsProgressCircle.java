/*
 * A progress circle that shows its primary progress as a percentage in its middle.
 */
package com.avast.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

public class PercentsProgressCircle extends BaseProgressCircle {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PercentsProgressCircle(Context context) {
        this(context, null);
    }

    public PercentsProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
    }

    public void setProgressAnimated(float progress) {
        animatePrimaryProgress(progress);
    }

    @Override
    protected void onDrawCenter(Canvas canvas) {
        String text = Math.round(getPrimaryProgress() * 100) + " %";
        float y = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, y, mTextPaint);
    }
}
