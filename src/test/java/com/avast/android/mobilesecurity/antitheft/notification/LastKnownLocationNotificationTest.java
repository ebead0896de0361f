package com.avast.android.mobilesecurity.antitheft.notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.avast.android.mobilesecurity.app.antitheft.AntiTheftActivity;
import com.obvivik.tablet.billing.AntiTheft;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The low-battery "last known location" notification's action (its broadcast to the manifest
 * receiver) opens the anti-theft screen; without a licence (the feature is paid) the purchase
 * screen follows and the anti-theft's "lock when lost" stays off.
 */
@RunWith(RobolectricTestRunner.class)
public class LastKnownLocationNotificationTest {

    @Test
    public void notificationActionWithoutLicenceOpensTheAntiTheftScreenAndThePurchase() {
        Application app = RuntimeEnvironment.getApplication();
        AntiTheft antiTheft = AntiTheft.getInstance(app);

        app.sendBroadcast(LastKnownLocationNotificationActivateBroadcastReceiver.newIntent(app, "default"));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> started = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            started.add(intent.getComponent() != null ? intent.getComponent().getClassName() : String.valueOf(intent));
        }
        assertTrue(String.valueOf(started), started.contains(AntiTheftActivity.class.getName()));
        assertTrue(String.valueOf(started), started.contains(com.avast.android.mobilesecurity.app.subscription.PurchaseActivity.class.getName()));
        assertFalse(antiTheft.getSettings().isLockScreen());
    }
}
