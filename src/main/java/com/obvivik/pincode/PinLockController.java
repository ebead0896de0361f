package com.obvivik.pincode;

import android.widget.FrameLayout;

/**
 * Locks the PIN entry of a lock screen out for a while (lockFor): a countdown covers the layout;
 * when it is over the listener records the failure, so the next lockout lasts longer.
 */
public class PinLockController implements CountdownTimer.TimerListener {

    public interface PinLockListener {
        void recordFailure();
    }

    private final CountdownTimer timer;
    private final PinLockListener listener;

    public PinLockController(FrameLayout layout, PinLockListener listener) {
        this.listener = listener;
        timer = new CountdownTimer(layout, this);
    }

    public void setPassword(String password) {
        timer.setPassword(password);
    }

    public void lockFor(long durationMs) {
        timer.start(durationMs);
    }

    @Override
    public void onTimerFinished() {
        if (listener != null) {
            listener.recordFailure();
        }
    }
}
