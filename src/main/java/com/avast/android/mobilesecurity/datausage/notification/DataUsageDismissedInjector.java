/*
 * Sets DataUsageNotificationDismissedBroadcastReceiver's injected field (the graph's inject uses it).
 */
package com.avast.android.mobilesecurity.datausage.notification;

public final class DataUsageDismissedInjector {

    private DataUsageDismissedInjector() {
    }

    public static void setNotificationFactory(DataUsageNotificationDismissedBroadcastReceiver instance, DataUsageNotificationFactory factory) {
        instance.mNotificationFactory = factory;
    }
}
