/*
 * Limits the pager to single-finger swiping: it does not intercept multi-touch, ignores secondary
 * pointer down and up events, and cancels the gesture when an event comes from a pointer other
 * than the first.
 */
package com.avast.android.mobilesecurity.app.subscription.paginatedpromo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PaginatedPromoViewPager extends ViewPager {

    public PaginatedPromoViewPager(Context context) {
        super(context);
    }

    public PaginatedPromoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With two or more fingers down the pager does not intercept, so the children receive the
        // gesture.
        if (ev.getPointerCount() > 1) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        final int pointerIndex = ev.getActionIndex();

        switch (action) {
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Another finger going down or up is not handled, so it cannot take over the drag.
                return false;
            }
            default: {
                // A pointer id above 0 is not the first finger; for example, a second finger with
                // id 1 sends a synthetic ACTION_CANCEL, which ends the current drag.
                if (ev.getPointerId(pointerIndex) > 0) {
                    // Block all pointers except the first one by cancelling the current gesture.
                    this.dispatchTouchEvent(MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_CANCEL,
                        ev.getX(),
                        ev.getY(),
                        0));
                    return false;
                }

                // Only the first pointer gets here.
                return super.onTouchEvent(ev);
            }
        }
    }
}
