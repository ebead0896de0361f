package com.avast.android.mobilesecurity.settings.migration.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.obvivik.tablet.billing.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An update from the older program: at the first start the user accepts the EULA, the start finds the older program's settings and starts the
 * settings migration service, which injects itself with the graph's migrations and carries a legacy switch over.
 */
@RunWith(RobolectricTestRunner.class)
public class AvgSettingsMigrationServiceTest {

    @Test
    public void theStartsMigrationServiceCarriesTheLegacySettingsOver() {
        Application application = RuntimeEnvironment.getApplication();
        // the older program's files: its EULA accepted, its sensitive-apps notification switched off
        application.getSharedPreferences("UI_shared_prefs", Context.MODE_PRIVATE).edit().putBoolean("show_tos_screen", false).commit();
        application.getSharedPreferences("av_privacy_settings", Context.MODE_PRIVATE).edit().putBoolean("sensitive_apps_notification_alert", false).commit();
        AppSettings settings = MobileSecurityApplication.from(application).getComponent().getSettings();
        // the new program's first start: the launcher, the user accepts its EULA
        DashboardNavigationTest.dashboard();

        Intent migration = null;
        for (Intent started = shadowOf(application).getNextStartedService(); started != null; started = shadowOf(application).getNextStartedService()) {
            if (AvgSettingsMigrationService.class.getName().equals(started.getComponent().getClassName())) {
                migration = started;
            }
        }
        assertNotNull("the start began the settings migration", migration);
        assertTrue(settings.getNotificationSettings().isSensitiveAppsNotificationEnabled());

        Robolectric.buildIntentService(AvgSettingsMigrationService.class, migration).create().startCommand(0, 1);

        assertFalse(settings.getNotificationSettings().isSensitiveAppsNotificationEnabled());
    }
}
