/*
 * Supplies the default lock screen parts. The screen is a LockViewController built with
 * LockViewFactoryImpl and an AnalyticsForwarder, and the components are two triggers that
 * DeviceLockController runs on a wrong password.
 */
package com.zenrilio.lock;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenrilio.lock.screen.LockScreen;
import com.zenrilio.lock.screen.LockViewController;
import com.zenrilio.lock.screen.LockViewFactoryImpl;
import com.zenrilio.lock.trigger.PhotoCaptureTrigger;
import com.zenrilio.lock.trigger.PinLockoutTrigger;
import com.zenrilio.lock.trigger.Trigger;
import com.ixvozo.toolkit.analytics.AnalyticsForwarder;

/**
 * Default factory for lock screen, according to device settings.
 *
 */
public class DefaultLockScreenFactory implements LockScreenFactory {

    @Override
    public LockScreen createLockScreen(Context context) {
        return new LockViewController(context, new LockViewFactoryImpl(), new AnalyticsForwarder());
    }

    @Override
    public Trigger[] createLockComponents(Context context, FrameLayout topLayer) {

        // Callers go through the array in this order, so the photo trigger is checked before the
        // PIN lockout trigger. The PIN lockout trigger receives the lock view's top layer and null
        // as its third argument.
        Trigger[] triggers = new Trigger[] {
                new PhotoCaptureTrigger(context),
                new PinLockoutTrigger(context, topLayer, null)
        };

        return triggers;
    }

}
