package com.avast.android.mobilesecurity.app.migration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings of the older app were migrated, so the dashboard offers the "welcome to the new version" screen; the
 * user opens it: it is not offered again, and "continue" closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeToAV6ActivityTest {

    @Test
    public void welcomeScreenOpensAndContinueClosesIt() {
        Application application = RuntimeEnvironment.getApplication();
        AppSettings settings = MobileSecurityApplication.from(application).getComponent().getSettings();
        settings.getMainSettings().setMigrationDone(true);
        assertTrue(settings.getMigrationSettings().shouldShowWelcomeToAv6());

        Intent intent = WelcomeToAV6Activity.createIntent(application);
        WelcomeToAV6Activity activity = Robolectric.buildActivity(WelcomeToAV6Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(settings.getMigrationSettings().shouldShowWelcomeToAv6());
        View continueButton = activity.findViewById(R.id.welcome_to_av6_continue);
        assertTrue(continueButton.getVisibility() == View.VISIBLE);
        continueButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
