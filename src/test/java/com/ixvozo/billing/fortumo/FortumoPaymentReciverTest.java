package com.ixvozo.billing.fortumo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixvozo.billing.BillingStore.StoreType;
import com.ixvozo.billing.Sellable.BillingPeriod;
import com.ixvozo.billing.integration.MutableConfigurationSellable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Program B under its application: the carrier payment's status broadcast reaches the manifest's
 * FortumoPaymentReciver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class FortumoPaymentReciverTest {

    private static void paymentStatus(Application app, int status, String paymentCode) {
        Intent intent = new Intent("mp.info.PAYMENT_STATUS_CHANGED");
        intent.putExtra("billing_status", status);
        intent.putExtra("payment_code", paymentCode);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pending keeps the payment code; a final status for another code changes nothing; the failed
     * final status of the pending payment drops the code and the offer chosen for it, and nothing
     * is bought.
     */
    @Test
    public void aFailedPaymentEndsThePendingOne() {
        Application app = RuntimeEnvironment.getApplication();
        FortumoPrefs prefs = new FortumoPrefs(app);
        prefs.saveSellable(new MutableConfigurationSellable(BillingPeriod.ANNUALLY, "pro_year", "1 year",
                "9.99", "F_pro_year", "PRO", StoreType.FORTUMO, null, "plan-1", null));

        paymentStatus(app, 1, "pc-1");
        assertTrue(prefs.matchesPaymentCode("pc-1"));

        paymentStatus(app, 3, "pc-2");
        assertTrue(prefs.matchesPaymentCode("pc-1"));
        assertNotNull(prefs.loadSellable());

        paymentStatus(app, 3, "pc-1");
        assertFalse(prefs.matchesPaymentCode("pc-1"));
        assertNull(prefs.loadSellable());
        assertNull(prefs.getActiveSubscription());
    }
}
