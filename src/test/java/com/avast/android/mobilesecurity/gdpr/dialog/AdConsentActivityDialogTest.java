package com.avast.android.mobilesecurity.gdpr.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.settings.SettingsAboutActivity;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * After the EULA (accepted on the first screen) a free user's next screen asks for ad consent: the consent screen opens
 * over it, and "continue" records the consent, so the screen does not come back (another screen's check opens it, and it
 * closes at once).
 */
@RunWith(RobolectricTestRunner.class)
public class AdConsentActivityDialogTest {

    @Test
    public void freeUserGivesAdConsent() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        DashboardNavigationTest.dashboard();

        new ActivityRouter().open(app, 15);
        Robolectric.buildActivity(SettingsAboutActivity.class, DashboardNavigationTest.next(app, SettingsAboutActivity.class)).setup();
        Intent consent = DashboardNavigationTest.next(app, AdConsentActivityDialog.class);

        AdConsentActivityDialog dialog = Robolectric.buildActivity(AdConsentActivityDialog.class, consent).setup().get();
        // it reads as words, with no format placeholder left in it
        assertEquals("Keep Mobile Security free with ads, or upgrade to remove them", text(dialog, R.id.ad_consent_title));
        assertEquals("Continue with ads", text(dialog, R.id.ad_consent_continue));
        assertFalse(text(dialog, R.id.ad_consent_message).contains("%"));
        dialog.findViewById(R.id.ad_consent_continue).performClick();

        assertTrue(component.getSettings().getGdprSettings().isAdConsentDialogConfirmed());
        assertTrue(dialog.isFinishing());

        // shown again (another screen's check), it closes at once
        AdConsentActivityDialog again = Robolectric.buildActivity(AdConsentActivityDialog.class, consent).setup().get();
        assertTrue(again.isFinishing());
    }

    @Test
    public void backRefusesAndTheConsentScreenComesBack() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        DashboardNavigationTest.dashboard();
        new ActivityRouter().open(app, 15);
        Robolectric.buildActivity(SettingsAboutActivity.class, DashboardNavigationTest.next(app, SettingsAboutActivity.class)).setup();
        Intent consent = DashboardNavigationTest.next(app, AdConsentActivityDialog.class);
        AdConsentActivityDialog dialog = Robolectric.buildActivity(AdConsentActivityDialog.class, consent).setup().get();

        // back does not dismiss it: the user goes to the home screen, nothing is recorded
        dialog.onBackPressed();
        Intent home = shadowOf(dialog).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(component.getSettings().getGdprSettings().isAdConsentDialogConfirmed());

        // the next screen the user opens asks again
        SettingsAboutActivity next =
                Robolectric.buildActivity(SettingsAboutActivity.class, new ActivityRouter().createIntent(app, 15, null, false)).setup().get();
        assertEquals(AdConsentActivityDialog.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(AdConsentActivityDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
