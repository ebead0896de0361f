/*
 * Carries the older program's call filter black list (LegacyBlackListMigrator) into the call block
 * database off the start's thread. Ams4MigrationTask starts it on the first start; when entries
 * came over, call blocking is applied again and the user is told the call blocker moved over. The
 * migration receiver then marks the migration done, and the service stops.
 */
package com.avast.android.mobilesecurity.migration;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.CallBlockerNotifications;
import com.obvivik.tablet.billing.ContactsHelper;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.callblock.CallBlockingController;
import com.avast.android.mobilesecurity.callblock.LegacyBlackListMigrator;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.service.BaseService;
import com.avast.android.mobilesecurity.util.ServiceStarter;
import com.avast.android.notification.NotificationCenter;

import javax.inject.Inject;

public class CallBlockingMigrationService extends BaseService {

    @Inject
    BlackListDao blackListDao;
    @Inject
    CallBlockingController callBlockingController;
    @Inject
    CallBlockingMigrationReceiver migrationReceiver;
    @Inject
    NotificationCenter notificationManager;
    @Inject
    ContactsHelper contactsHelper;
    @Inject
    AppSettings settings;

    public static void start(Context context) {
        ServiceStarter.startServiceCompat(context, new Intent(context, CallBlockingMigrationService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (!isKillSwitchOff()) {
            FeatureTags.common.debug("CallBlockingMigrationService is disabled by a killswitch.");
            return stopSelfNotSticky();
        }

        if (blackListDao == null) {
            MobileSecurityApplication.from(this).getComponent().inject(this);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                migrate();
                stopSelf(startId);
            }
        }, "CallBlockingMigration").start();
        return START_NOT_STICKY;
    }

    private void migrate() {
        int migratedItems = new LegacyBlackListMigrator(getApplicationContext(), settings, blackListDao, contactsHelper).migrate();
        if (migratedItems > 0) {
            callBlockingController.setEnabled(true);
            notificationManager.show(4444, R.id.notification_migration_call_blocker,
                    CallBlockerNotifications.createMigrationNotification(getApplicationContext()));
        }
        migrationReceiver.onMigrationDone(migratedItems);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
