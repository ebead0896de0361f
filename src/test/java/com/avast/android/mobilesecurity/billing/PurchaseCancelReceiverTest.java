package com.avast.android.mobilesecurity.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.avast.android.billing.ui.NativeExitOverlayActivity;
import com.avast.android.campaigns.tracking.Analytics;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.obvivik.tablet.billing.BillingUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Leaving the purchase screen without buying: the screen broadcasts the billing library's purchase-cancel intent, the
 * receiver the start registers hears it and, for a free user after the EULA, opens the exit overlay through the
 * billing provider: the native one, as no campaign has an exit overlay.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseCancelReceiverTest {

    @Test
    public void leavingThePurchaseScreenOpensTheExitOverlayForAFreeUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        com.avast.android.mobilesecurity.FirstStart.acceptEula(app); // the launcher, the EULA accepted: the start registers the receiver, sets the campaigns up

        Intent cancel = BillingUtils.createCancelIntent(Analytics.create(), "default", "nocampaign", "purchase_screen", 0, false);
        cancel.setPackage(app.getPackageName());
        app.sendBroadcast(cancel);

        Intent started = null;
        long end = System.currentTimeMillis() + 10000;
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(started);
        assertEquals(NativeExitOverlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("default", started.getStringExtra("com.avast.android.notification.campaign_category"));
    }
}
