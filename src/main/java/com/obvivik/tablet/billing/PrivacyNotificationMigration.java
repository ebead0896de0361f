/*
 * Copies two legacy notification switches from the "av_privacy_settings" preferences into the
 * privacy section of AppSettings, each defaulting to enabled when the old key is missing.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.settings.migration.Migration;

import javax.inject.Inject;

public class PrivacyNotificationMigration extends Migration {

    private AppSettings settings;
    private SharedPreferences privacyPrefs;

    @Inject
    public PrivacyNotificationMigration(@Application Context context, AppSettings settings) {
        this.settings = settings;
        privacyPrefs = context.getSharedPreferences("av_privacy_settings",
                Context.MODE_PRIVATE);
    }

    @Override
    public void run() {
        // Each step has its own try, so a failure migrating the clipboard setting still lets the
        // sensitive-app setting migrate, and neither escapes run.
        try {
            migrateClipboardNotification();
            FeatureTags.dataMigration.b("Succeeded to migrate clipboard cleaner notification setting");
        } catch (Throwable t) {
            FeatureTags.dataMigration.d(t, "Failed to migrate clipboard cleaner notification setting");
        }

        try {
            migrateSensitiveAppNotification();
            FeatureTags.dataMigration.b("Succeeded to migrate sensitive app notification setting");
        } catch (Throwable t) {
            FeatureTags.dataMigration.d(t, "Failed to migrate sensitive app notification setting");
        }
    }

    public void migrateClipboardNotification() {
        // A missing key reads as true, so a device that never changed the old setting ends up with
        // this notification on.
        settings.privacy().setClipboardCleanedNotificationEnabled(privacyPrefs.getBoolean("clear_clipboard_notification_alert",
                true));
    }

    public void migrateSensitiveAppNotification() {
        // Same default as the clipboard setting: an absent key enables the sensitive-apps
        // notification.
        settings.privacy().setSensitiveAppsNotificationEnabled(privacyPrefs.getBoolean("sensitive_apps_notification_alert",
                true));
    }
}
