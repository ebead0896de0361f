/*
 * Performs a one-time move of AVG settings when handed an intent: it clears all current
 * notifications, marks migration done in the main settings, shows a welcome notification, runs
 * every injected Migration and finally starts a scan. Dependencies arrive by field injection in
 * onCreate, so onHandleIntent relies on onCreate having run first. A migration that throws is
 * logged and skipped, so the remaining migrations and the scan still happen.
 */
package com.avast.android.mobilesecurity.settings.migration.service;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.scanner.SmartScannerService;
import com.avast.android.mobilesecurity.migration.WelcomeNotificationFactory;
import com.avast.android.mobilesecurity.service.BaseIntentService;
import com.avast.android.mobilesecurity.service.ServiceListener;
import com.avast.android.mobilesecurity.settings.migration.Migration;
import com.avast.android.notification.NotificationCenter;

import java.util.Set;

import javax.inject.Inject;

public class AvgSettingsMigrationService extends BaseIntentService implements ServiceListener {

    @Inject AppSettings mSettings;

    @Inject
    Set<Migration> mSettingsMigrators;


    @Inject NotificationCenter mNotificationManager;


    public AvgSettingsMigrationService() {
        super(AvgSettingsMigrationService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileSecurityApplication.get(getApplicationContext()).getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Does nothing at all, not even setting the migration-done flag, unless isKillSwitchOff
        // returns true.
        if (!isKillSwitchOff()) {
            FeatureTags.common.info("AvgSettingsMigrationService is disabled by killswitch.");
            return;
        }

        final Context context = getApplicationContext();

        cancelAllNotifications(context);

        // Set before any migration runs, so it stays true even if every migration later throws.
        mSettings.getMainSettings().setMigrationDone(true);

        // Show the welcome notification.
        mNotificationManager.show(4444,
                R.id.notification_welcome_to_av6,
                WelcomeNotificationFactory.createWelcomeNotification(this));

        //Run migration in first
        for(Migration migration : mSettingsMigrators){
            // The first pass takes only migrations whose shouldRun returns true, and the second
            // pass below takes those returning false. Each Migration in the set therefore runs
            // once, provided its shouldRun answer is the same in both passes.
            if(!migration.shouldRun()){
                continue;
            }
            runMigration(migration);
        }

        //Run rest
        for(Migration migration : mSettingsMigrators){
            if(migration.shouldRun()){
                continue;
            }
            runMigration(migration);
        }

        // Start a scan
        SmartScannerService.start(context, 1);
    }
    private void runMigration(Migration migration){
        try {
            // Catching Throwable, not just Exception, keeps even an Error from one migration from
            // stopping the loop.
            FeatureTags.dataMigration.info("About to migrate AVG data using " + migration.getClass().getSimpleName() + "...");
            migration.run();
        } catch (Throwable throwable) {
            FeatureTags.dataMigration.e(throwable, "Migration has failed. Moving to the next one, if exist.");
        }
    }

    private void cancelAllNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }
}
