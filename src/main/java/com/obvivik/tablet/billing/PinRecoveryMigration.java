/*
 * Reads the legacy recovery email and PIN through LegacyPreferences, stores each non-empty value
 * in AppSettings.PinRecovery, then refreshes the no-PIN-reset notification.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountNotificationFactory;
import com.avast.android.mobilesecurity.settings.legacy.LegacyPreferences;
import com.avast.android.mobilesecurity.settings.migration.Migration;

import javax.inject.Inject;

/**
 * Migrates recovery email and pin from old storage to the app settings.
 */
public class PinRecoveryMigration extends Migration {

    private final Context context;
    private final AppSettings settings;
    private final NoPinResetAccountNotificationFactory pinNotifier;

    @Inject
    public PinRecoveryMigration(@Application Context context, AppSettings settings,
                                NoPinResetAccountNotificationFactory pinNotifier) {
        this.context = context;
        this.settings = settings;
        this.pinNotifier = pinNotifier;
    }

    @Override
    public void run() {
        AppSettings.PinRecovery pinRecovery = settings.pinRecovery();

        // migrate recovery email
        String recoveryEmail = new LegacyPreferences(context, "noel", Context.MODE_PRIVATE, true).getString("recovery_mail_address", null);
        // Empty or missing values are skipped, so existing settings are never overwritten with
        // blanks.
        if (!TextUtils.isEmpty(recoveryEmail)) {
            pinRecovery.setRecoveryEmail(recoveryEmail);
        }

        // migrate PIN
        String pin = new LegacyPreferences(context, "pinprefsmutzpan", Context.MODE_PRIVATE, true).getString("xx0", null);
        if (!TextUtils.isEmpty(pin)) {
            // The same PIN is written to both the current and the legacy slot.
            pinRecovery.setPin(pin);
            pinRecovery.setLegacyPin(pin);
        }

        // Called unconditionally, so the notification is refreshed even when nothing was migrated.
        pinNotifier.showNotification();
    }

}
