/*
 * Sets DataUsageCancelNotificationService's injected fields (the graph's inject uses it).
 */
package com.avast.android.mobilesecurity.datausage.notification;

import com.obvivik.tablet.billing.AppSettings;

public final class DataUsageCancelInjector {

    private DataUsageCancelInjector() {
    }

    public static void setNotificationFactory(DataUsageCancelNotificationService instance, DataUsageNotificationFactory factory) {
        instance.mNotificationFactory = factory;
    }

    public static void setSettings(DataUsageCancelNotificationService instance, AppSettings settings) {
        instance.mSettings = settings;
    }
}
