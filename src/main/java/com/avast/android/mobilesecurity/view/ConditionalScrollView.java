/*
 * A ScrollView that ignores touches while its content fits inside it. Both touch hooks ask
 * isScrollable, which compares the first child's height with the space inside the padding. When
 * there is nothing to scroll they return false, so touches go on to children and parent views.
 */
package com.avast.android.mobilesecurity.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class ConditionalScrollView extends ScrollView {

    public ConditionalScrollView(Context context) {
        this(context, null);
    }

    public ConditionalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * If the total scroll range is smaller than the height of current viewport,
     * then scrolling is disabled as the whole content is already visible.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScrollable()) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    /**
     * If the total scroll range is smaller than the height of current viewport,
     * then scrolling is disabled as the whole content is already visible.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScrollable()) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    private boolean isScrollable() {
        return getScrollRange() > 0;
    }

    private int getScrollRange() {
        int scrollRange = 0;
        // With no child the range stays 0, so nothing scrolls.
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // Example: a height of 500 with 10 px top and bottom padding leaves 480. A 450 px
            // child gives 0, and a 600 px child gives 120. A child exactly 480 high also gives 0
            // and does not scroll.
            scrollRange = Math.max(0, child.getHeight() - (getHeight() - getPaddingBottom() - getPaddingTop()));
        }
        return scrollRange;
    }
}
