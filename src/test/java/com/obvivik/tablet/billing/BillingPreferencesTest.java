package com.obvivik.tablet.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.avast.android.billing.LicenseStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The licence server's last status is kept across restarts, and only an active licence counts as
 * pro or trial.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingPreferencesTest {

    @Test
    public void statusSurvivesARestartAndOnlyActiveLicencesCount() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(newPreferences(context).loadLicenseStatus());

        // type 2 = pro, state 2 = active
        newPreferences(context).saveLicenseStatus(LicenseStatus.create("owner@example.com", 2, 2, 0, 120));
        LicenseStatus stored = newPreferences(context).loadLicenseStatus();
        assertEquals("owner@example.com", stored.getToken());
        assertEquals(120, stored.getDaysLeft());
        assertTrue(stored.isPro());
        assertFalse(stored.isTrial());

        // a disabled (state 1) pro licence and an active free (type 0) one grant nothing
        assertFalse(LicenseStatus.create("a", 2, 1, 0, 120).isPro());
        assertFalse(LicenseStatus.create("a", 0, 2, 0, 0).isPro());
        assertTrue(LicenseStatus.create("a", 1, 2, 0, 14).isTrial());

        newPreferences(context).saveLicenseStatus(null);
        assertNull(newPreferences(context).loadLicenseStatus());
    }

    private static BillingPreferences newPreferences(Context context) {
        return new BillingPreferences(context, BillingJsonParserFactory.getInstance().get());
    }
}
