package com.obvivik.pincode;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Lockout after too many wrong PINs: covers the parent with the seconds left and tells the
 * listener when the time is over.
 */
public class CountdownTimer {

    public interface TimerListener {
        void onTimerFinished();
    }

    private final FrameLayout parent;
    private final TimerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView overlay;
    private long endTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - System.currentTimeMillis();
            if (left <= 0) {
                removeOverlay();
                listener.onTimerFinished();
            } else {
                overlay.setText(String.valueOf((left + 999) / 1000));
                handler.postDelayed(this, Math.min(left, 1000L));
            }
        }
    };

    /** The password the lockout was set up with (the anti-theft lock screen passes none). */
    private String password;

    public CountdownTimer(FrameLayout parent, TimerListener listener) {
        this.parent = parent;
        this.listener = listener;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void start(long durationMs) {
        cancel();
        endTime = System.currentTimeMillis() + durationMs;
        overlay = new TextView(parent.getContext());
        overlay.setGravity(Gravity.CENTER);
        overlay.setClickable(true);
        parent.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(tick);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        removeOverlay();
    }

    private void removeOverlay() {
        if (overlay != null) {
            parent.removeView(overlay);
            overlay = null;
        }
    }
}
