package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.R;

/**
 * A custom view draws a set of dots which will be synced with the on boarding ViewPager
 * The first dot will indicate the first item, etc.
 */
public class PageIndicatorDotView extends View {

    private Bitmap activeBitmap = null;
    private Bitmap inactiveBitmap = null;
    private Paint paint = null;
    private int activeDot = 0;
    private int dotCount = 0;

    public PageIndicatorDotView(Context context) {
        super(context);
        init();
    }

    public PageIndicatorDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PageIndicatorDotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        Logger.trace();
        drawDots(canvas);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        Logger.trace();
        // Width leaves a 5 px gap between dots and none after the last, e.g. 3 dots 10 px wide
        // give 40 px.
        setMeasuredDimension(
                resolveSize((dotCount * (activeBitmap.getWidth() + 5)) - 5,widthMeasureSpec),
                resolveSize(activeBitmap.getHeight(),heightMeasureSpec)
        );
    }

    /**
     * Sets the number of dots
     * @param totalNoOfDots
     */
    public void setNumberOfDots(int totalNoOfDots) {
        Logger.trace();
        // Stores the count only; no layout or redraw is requested, so set it before the view is
        // measured.
        dotCount = totalNoOfDots;
    }

    /**
     * Sets the active dot
     * @param activeDot
     */
    public void setActiveDot(int activeDot) {
        Logger.trace();
        this.activeDot = activeDot;
        // Triggers a redraw with the new active dot.
        invalidate();
    }

    /**
     *  Init the bitmaps
     */
    private void init() {
        Logger.trace();
        activeDot = 0;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.onboarding_indicator_icon);
        inactiveBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.onboarding_indicator_icon_disabled);
    }

    /**
     * Draws the dots based on the parameters set by the other setters
     * @param canvas
     */
    private void drawDots(Canvas canvas) {
        Logger.trace();
        int startWidth = 0;
        for(int dotIdx = 0; dotIdx < dotCount; dotIdx++) {
            // An index outside 0..dotCount-1 leaves every dot drawn inactive.
            if(dotIdx == activeDot) {
                canvas.drawBitmap(activeBitmap,startWidth,0,paint);
            } else {
                canvas.drawBitmap(inactiveBitmap,startWidth,0,paint);
            }
            // Spacing uses the active bitmap's width for both icons, so both images are expected
            // to be the same width.
            startWidth += activeBitmap.getWidth() + 5;
        }
    }
}
