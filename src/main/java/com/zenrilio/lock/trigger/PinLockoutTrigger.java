/*
 * Locks PIN entry through PinLockController for a growing delay. shouldTrigger reads the stored
 * fail count, while the delay is picked by the separate in-memory failureCount, which the
 * PinLockController listener callback recordFailure advances.
 */
package com.zenrilio.lock.trigger;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenrilio.AntiTheftSettings;
import com.obvivik.pincode.PinLockController;
import com.ixvozo.toolkit.log2.Logger;

import java.util.concurrent.TimeUnit;

public class PinLockoutTrigger implements Trigger, PinLockController.PinLockListener
{
    /**
     * Indexed by failureCount: 15 s, 30 s, 1 min, 5 min, then 30 min for every later lockout.
     */
    private static final long[] lockoutDelays = {TimeUnit.SECONDS.toMillis(15),
                                                 TimeUnit.SECONDS.toMillis(30),
                                                 TimeUnit.MINUTES.toMillis(1),
                                                 TimeUnit.MINUTES.toMillis(5),
                                                 TimeUnit.MINUTES.toMillis(30)
                                                 };
    private PinLockController pinVerifier;
    private AntiTheftSettings prefs;
    private int failureCount;

    public PinLockoutTrigger(Context context, FrameLayout layout, String password)
    {
        prefs = new AntiTheftSettings(context);
        pinVerifier = new PinLockController(layout, this);

        if (password != null) {
            pinVerifier.setPassword(password);
        }
        // Each new instance starts at the first delay, 15 seconds.
        failureCount = 0;
    }

    @Override
    public boolean shouldTrigger()
    {
        // trigger the lockout on every third failed attempt
        return prefs.getFailCount() > 0 && prefs.getFailCount() % 3 == 0;
    }

    @Override
    public void trigger()
    {
        Logger.trace();
        pinVerifier.lockFor(lockoutDelays[failureCount]);
    }

    @Override
    public void recordFailure()
    {
        // Clamped at index 4, so after four recorded failures the delay stays at 30 minutes
        // instead of running past the array.
        failureCount = Math.min(failureCount + 1, lockoutDelays.length - 1);
    }

}
