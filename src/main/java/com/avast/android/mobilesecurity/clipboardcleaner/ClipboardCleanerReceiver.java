/*
 * Handles the broadcast from the alarm that ClipboardCleaner schedules. After the base receiver's
 * check, it injects its dependencies and posts the clipboard cleaner notification, but only when
 * every setting and filter condition holds.
 */
package com.avast.android.mobilesecurity.clipboardcleaner;

import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.KillSwitchReceiver;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.notification.safeguard.SafeGuardFilter;

import javax.inject.Inject;

public class ClipboardCleanerReceiver extends KillSwitchReceiver {

    @Inject
    ClipboardCleaner mClipboardCleaner;

    @Inject
    AppSettings mSettings;

    @Inject
    SafeGuardFilter mSafeGuardFilter;

    @Override
    public void onReceive(final Context context, Intent intent) {
        super.onReceive(context, intent);

        if (!isBlocked()) {
            FeatureTags.common.log("ClipboardCleanerReceiver is disabled by killswitch.");
            return;
        }

        // Injection runs on every broadcast and only after the early return, so the three injected
        // fields stay null until this line and must not be read above it.
        MobileSecurityApplication.from(context).getComponent().inject(this);

        // the notification is shown only when the settings allow it, the clipboard
        // has content and the safeguard filter lets it through
        if (mSettings.getGeneralSettings().isFeatureEnabled()
                && mSettings.getNotificationSettings().getMode() == 1
                && mSettings.getNotificationSettings().isClipboardNotificationEnabled()
                && mClipboardCleaner.hasClipboardContent()
                && mSafeGuardFilter.getFilterResult(ClipboardNotifications.getSafeGuardSource()) == 0) {

            // Passes false as alwaysShow, which ClipboardNotifications forwards into the cleaner
            // activity's arguments.
            mClipboardCleaner.showNotification(false);
        }
    }
}
