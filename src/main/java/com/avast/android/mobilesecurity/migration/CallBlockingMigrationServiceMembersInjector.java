/*
 * Sets the injected fields of a CallBlockingMigrationService.
 */
package com.avast.android.mobilesecurity.migration;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.ContactsHelper;
import com.avast.android.mobilesecurity.callblock.CallBlockingController;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.notification.NotificationCenter;

public final class CallBlockingMigrationServiceMembersInjector {

    private CallBlockingMigrationServiceMembersInjector() {
    }

    public static void injectBlackListDao(CallBlockingMigrationService instance, BlackListDao blackListDao) {
        instance.blackListDao = blackListDao;
    }

    public static void injectCallBlockingController(CallBlockingMigrationService instance, CallBlockingController controller) {
        instance.callBlockingController = controller;
    }

    public static void injectMigrationReceiver(CallBlockingMigrationService instance, CallBlockingMigrationReceiver receiver) {
        instance.migrationReceiver = receiver;
    }

    public static void injectNotificationManager(CallBlockingMigrationService instance, NotificationCenter notificationManager) {
        instance.notificationManager = notificationManager;
    }

    public static void injectContactsHelper(CallBlockingMigrationService instance, ContactsHelper contactsHelper) {
        instance.contactsHelper = contactsHelper;
    }

    public static void injectSettings(CallBlockingMigrationService instance, AppSettings settings) {
        instance.settings = settings;
    }
}
