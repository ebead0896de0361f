/*
 * The image of one page of the vault's full-screen view. A tap goes to its ImageTouchListener (the
 * page toggles the photo info); a drag reports a move to its OnTouchImageViewListener.
 */
package com.avast.android.mobilesecurity.app.vault.expandedimage;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class TouchImageView extends AppCompatImageView {

    /** Told when the user taps the image. */
    public interface ImageTouchListener {
        void onImageTapped(TouchImageView view);
    }

    /** Told when the user drags on the image. */
    public interface OnTouchImageViewListener {
        void onMove();
    }

    private ImageTouchListener imageTouchListener;
    private OnTouchImageViewListener onTouchImageViewListener;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (imageTouchListener != null) {
                    imageTouchListener.onImageTapped(TouchImageView.this);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (onTouchImageViewListener != null) {
                    onTouchImageViewListener.onMove();
                }
                return false;
            }
        });
    }

    public void setImageTouchListener(ImageTouchListener listener) {
        imageTouchListener = listener;
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        onTouchImageViewListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
