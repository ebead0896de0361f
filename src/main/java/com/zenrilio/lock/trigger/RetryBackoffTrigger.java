/*
 * Lock trigger that starts a countdown on the given root view after every third failed unlock
 * attempt. The wait grows each time a countdown finishes. The caller checks shouldTrigger, and
 * trigger then starts the timer with the current delay. The timer's finish callback advances the
 * delay index, which lives only in this instance.
 */
package com.zenrilio.lock.trigger;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenrilio.AntiTheftPrefs;
import com.obvivik.pincode.CountdownTimer;
import com.ixvozo.toolkit.log2.Logger;

import java.util.concurrent.TimeUnit;

/**
 * Starts the lock timer when the number of failed attempts on the locked screen is a multiple of 3.
 */
public class RetryBackoffTrigger implements Trigger, CountdownTimer.TimerListener {

    /**
     * Delays in order are 15 s, 30 s, 1 min, 5 min and 30 min; the last one repeats once reached.
     */
    private static final long[] retryDelaysMillis = new long[]{
            TimeUnit.SECONDS.toMillis(15),
            TimeUnit.SECONDS.toMillis(30),
            TimeUnit.MINUTES.toMillis(1),
            TimeUnit.MINUTES.toMillis(5),
            TimeUnit.MINUTES.toMillis(30),
    };

    private AntiTheftPrefs settings;
    private CountdownTimer pinLock;
    private int retryIndex;

    public RetryBackoffTrigger(final Context context, final FrameLayout rootView, final String password) {
        settings = new AntiTheftPrefs(context);

        pinLock = new CountdownTimer(rootView, this);

        if (password != null) {
            pinLock.setPassword(password);
        }

        retryIndex = 0;
    }

    @Override
    public boolean shouldTrigger() {
        // True for fail counts 3, 6, 9 and so on; a count of 0 is excluded even though 0 % 3 is 0.
        return settings.getFailCount() > 0 && (settings.getFailCount() % 3 == 0);
    }

    @Override
    public void trigger() {
        Logger.logCaller();

        pinLock.start(retryDelaysMillis[retryIndex]);
    }

    @Override
    public void onTimerFinished() {
        // Capped at the last index: after four finished countdowns the index is 4 and stays there,
        // so every later wait is 30 minutes.
        retryIndex = Math.min(retryIndex + 1, retryDelaysMillis.length - 1);
    }
}
