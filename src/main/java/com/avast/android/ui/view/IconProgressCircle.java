/*
 * A progress circle with an icon in its middle; the icon is scaled by a factor of the circle's
 * inner size.
 */
package com.avast.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class IconProgressCircle extends BaseProgressCircle {

    private Drawable mIcon;
    private float mIconScale = 0.5f;

    public IconProgressCircle(Context context) {
        super(context);
    }

    public IconProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconProgressCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIconDrawable(Drawable icon) {
        mIcon = icon;
        invalidate();
    }

    public void setIconScale(float scale) {
        mIconScale = scale;
        invalidate();
    }

    @Override
    protected void onDrawCenter(Canvas canvas) {
        if (mIcon == null) {
            return;
        }
        int size = (int) (Math.min(getWidth(), getHeight()) * mIconScale);
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        mIcon.setBounds(left, top, left + size, top + size);
        mIcon.draw(canvas);
    }
}
