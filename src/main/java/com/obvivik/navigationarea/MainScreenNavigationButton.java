package com.obvivik.navigationarea;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A navigation button of the main screen (protection, performance, anti-theft, privacy). It can
 * show a small indicator in its top right corner when its area needs attention.
 */
public class MainScreenNavigationButton extends AppCompatTextView {

    private Drawable indicator;

    public MainScreenNavigationButton(Context context) {
        super(context);
    }

    public MainScreenNavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainScreenNavigationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the indicator drawable (for example orange for a warning, red for a critical state).
     */
    public void showIndicator(int drawableResId) {
        indicator = ContextCompat.getDrawable(getContext(), drawableResId);
        invalidate();
    }

    public void hideIndicator() {
        indicator = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicator != null) {
            int size = Math.max(1, Math.min(getWidth(), getHeight()) / 5);
            indicator.setBounds(getWidth() - size, 0, getWidth(), size);
            indicator.draw(canvas);
        }
    }
}
