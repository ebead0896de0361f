package com.avast.android.mobilesecurity.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.ui.view.list.CompoundRow;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Settings > Community (route 16, from the drawer's Settings): a free user sees only the third-party analytics consent;
 * turning it on is kept and shown on the next visit, and turning it off again is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsCommunityActivityTest {

    @Test
    public void thirdPartyAnalyticsConsentIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        SettingsActivityTest.settings().findViewById(R.id.settings_community).performClick();
        Intent started = DashboardNavigationTest.next(app, SettingsCommunityActivity.class);

        ActivityController<SettingsCommunityActivity> screen = Robolectric.buildActivity(SettingsCommunityActivity.class, started).setup();
        assertEquals(View.GONE, screen.get().findViewById(R.id.settings_product_development).getVisibility());
        CompoundRow thirdParty = screen.get().findViewById(R.id.settings_third_party_analytics);
        assertFalse(thirdParty.isChecked());
        thirdParty.performClick();
        assertEquals(Boolean.TRUE, component.getSettings().getConsentSettings().getThirdPartyAnalyticsConsent());
        screen.pause().stop().destroy();

        SettingsCommunityActivity again = Robolectric.buildActivity(SettingsCommunityActivity.class, started).setup().get();
        CompoundRow thirdPartyAgain = again.findViewById(R.id.settings_third_party_analytics);
        assertTrue(thirdPartyAgain.isChecked());

        // and off again (crash reporting, which follows this consent, stops)
        thirdPartyAgain.performClick();
        assertEquals(Boolean.FALSE, component.getSettings().getConsentSettings().getThirdPartyAnalyticsConsent());
    }
}
