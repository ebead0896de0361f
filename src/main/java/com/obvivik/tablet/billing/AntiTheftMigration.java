/*
 * Moves legacy anti-theft settings from the "av" preferences into AntiTheft. run first marks the
 * migration done and copies the lock-screen text, neither of which needs the EULA. The remaining
 * steps run only once the EULA is accepted. They run immediately when anti-theft is ready, or
 * later from a one-shot ready listener. migrateAntiTheft is static so that listener can call it
 * with only the application.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.antitheft.AntiTheftReadyListener;
import com.avast.android.mobilesecurity.antitheft.AntiTheftSdk;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.settings.migration.Migration;

import javax.inject.Inject;

public class AntiTheftMigration extends Migration {

    private AppSettings settings;
    private Context context;
    private EulaHelper eulaManager;

    @Inject
    public AntiTheftMigration(@Application Context context, EulaHelper eulaManager, AppSettings settings) {
        this.context = context;
        this.eulaManager = eulaManager;
        this.settings = settings;
    }

    @Override
    public void run() {
        AntiTheft antiTheft = AntiTheft.getInstance(context);
        SharedPreferences sp = context.getSharedPreferences("av", Context.MODE_PRIVATE);

        // The migrated flag is set before any other work, so it is recorded even when the EULA
        // check returns early.
        settings.general().setAntiTheftMigrated(true);

        String message = sp.getString("updated_lost_msg", null);
        // Null and empty messages are both skipped, leaving the current lock-screen text
        // unchanged.
        if (!TextUtils.isEmpty(message)) {
            antiTheft.getSettings().setLockScreenText(message);
            FeatureTags.dataMigration.b(
                    "Migrated: Lock screen text → '" + message + "'");
        }

        if (!eulaManager.isEulaAccepted()) {
            return;
        }

        MobileSecurityApplication application = MobileSecurityApplication.from(context);

        if (antiTheft.isReady()) {
            migrateAntiTheft(application);
        } else {
            // On the deferred path, the listener is registered with the application and performs
            // the migration on the first ready callback.
            application.addAntiTheftReadyListener(new PendingMigrationListener(application));
        }
    }

    private static void migrateAntiTheft(Context context) {
        AntiTheft antiTheft = AntiTheft.getInstance(context);

        SharedPreferences sp = context.getSharedPreferences("av", Context.MODE_PRIVATE);

        // When anti-theft can't be enabled, neither the active state nor the lost state is
        // migrated.
        if (!antiTheft.canBeEnabled()) {
            FeatureTags.dataMigration.b("Anti-Theft can't be enabled. Ending migration.");
            return;
        }

        if (sp.getBoolean("xx66", false)) {
            antiTheft.activate();
            FeatureTags.dataMigration.b("Migrated: Anti-Theft status → active");
        }

        boolean remoteSettingData = sp.getBoolean("KEY_LOCKED_SCREEN", false);
        String noDaPhoneLockAction = sp.getString("lock_state", "none");
        // Any one legacy lock flag marks the device lost. For example, KEY_LOCKED_SCREEN false
        // with lock_state "SIMCHANGE" still matches because the comparison ignores case, while the
        // default "none" does not.
        if (remoteSettingData
                || noDaPhoneLockAction.equalsIgnoreCase("remote")
                || noDaPhoneLockAction.equalsIgnoreCase("simChange")) {
            // and now set to lost
            antiTheft.setStolen(true);
            FeatureTags.dataMigration.b("Migrated: Anti-Theft lost → " + remoteSettingData + " (DA), " + noDaPhoneLockAction);
        }
    }

    private static class PendingMigrationListener implements AntiTheftReadyListener {

        private MobileSecurityApplication application;

        PendingMigrationListener(MobileSecurityApplication application) {
            this.application = application;
        }

        @Override
        public void onAntiTheftReady(AntiTheftSdk antiTheftSdk) {
            // Removing itself first keeps a later ready event from running the migration a second
            // time.
            application.removeAntiTheftReadyListener(this);
            migrateAntiTheft(application);
        }
    }

}
