package com.avast.android.mobilesecurity.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Settings > Subscription (route 37; the purchase screens' success step): it reads the licence from the billing
 * layer behind a progress dialog; an unpaid user has none, so the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsSubscriptionActivityTest {

    @Test
    public void unpaidUserHasNoLicenceToShow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted

        new ActivityRouter().open(app, 37);
        Intent started = DashboardNavigationTest.next(app, SettingsSubscriptionActivity.class);
        assertEquals(SettingsSubscriptionActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<SettingsSubscriptionActivity> controller = Robolectric.buildActivity(SettingsSubscriptionActivity.class, started).setup();
        SettingsSubscriptionActivity screen = controller.get();

        // the licence is read on an I/O thread and handed back to the main thread
        long end = System.currentTimeMillis() + 10000;
        while (!screen.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(screen.isFinishing());
        assertFalse(component.getLicenseStatus().isLicensed());
        assertEquals(null, component.getLicenseStatus().getLicenseInfo());
    }
}
