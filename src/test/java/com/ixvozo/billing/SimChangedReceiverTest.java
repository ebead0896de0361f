package com.ixvozo.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixvozo.billing.fortumo.FortumoPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Program B under its application: the system's SIM change broadcast reaches the manifest's
 * SimChangedReceiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class SimChangedReceiverTest {

    /**
     * A Fortumo subscription bought with the old SIM is dropped, and the billing module (26000) is
     * asked for its daily purchase check (26003).
     */
    @Test
    public void aSimChangeDropsTheFortumoSubscriptionAndRechecks() {
        Application app = RuntimeEnvironment.getApplication();
        FortumoPrefs prefs = new FortumoPrefs(app);
        prefs.saveActiveSubscription("order-1");
        prefs.saveLastSubscriptionTime(1000L);
        while (shadowOf(app).getNextStartedService() != null) {
            // the services the start asked for
        }

        app.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED"));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(prefs.getActiveSubscription());
        assertEquals(-1L, prefs.getLastSubscriptionTime());
        // other receivers of the SIM change (anti-theft) send their own commands
        Intent command;
        do {
            command = shadowOf(app).getNextStartedService();
        } while (command != null && command.getIntExtra("__SAC", 0) != 26000);
        assertNotNull(command);
        assertEquals(26003, command.getIntExtra("__SAC2", 0));
    }
}
