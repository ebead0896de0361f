package com.avast.android.mobilesecurity.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings (route 14, the drawer's Settings): a free user sees the ad-free row and no subscription
 * row, and the Updates row opens Settings > Updates (route 21).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void freeUserSeesAdFreeRowAndUpdatesRowOpensUpdates() {
        Application app = RuntimeEnvironment.getApplication();
        MobileSecurityApplication.from(app).getComponent().getEulaHelper().setEulaAccepted();

        new ActivityRouter().open(app, 14);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        assertTrue(settings.getSupportFragmentManager().getFragments().get(0) instanceof SettingsFragment);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.settings_ad_free).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.settings_subscription).getVisibility());

        settings.findViewById(R.id.settings_updates).performClick();
        assertEquals(SettingsUpdateActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
