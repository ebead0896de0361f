/*
 * Sets the injected fields of a BootCompletedNotificationService.
 */
package com.avast.android.mobilesecurity.service;

import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.notification.NotificationCenter;
import com.obvivik.tablet.billing.AppSettings;

public final class BootCompletedNotificationInjector {

    private BootCompletedNotificationInjector() {
    }

    public static void injectNotificationManager(BootCompletedNotificationService instance, NotificationCenter notificationManager) {
        instance.notificationManager = notificationManager;
    }

    public static void injectScanDefinitionDao(BootCompletedNotificationService instance, VirusScannerResultDao dao) {
        instance.virusScannerResultDao = dao;
    }

    public static void injectScanResultDao(BootCompletedNotificationService instance, IgnoredResultDao dao) {
        instance.ignoredResultDao = dao;
    }

    public static void injectScanIssueDao(BootCompletedNotificationService instance, VulnerabilityScannerResultDao dao) {
        instance.vulnerabilityScannerResultDao = dao;
    }

    public static void injectSettings(BootCompletedNotificationService instance, AppSettings settings) {
        instance.settings = settings;
    }
}
