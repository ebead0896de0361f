/*
 * Sets DataUsageNotificationOpenedBroadcastReceiver's injected field (the graph's inject uses it).
 */
package com.avast.android.mobilesecurity.datausage.notification;

public final class DataUsageOpenedInjector {

    private DataUsageOpenedInjector() {
    }

    public static void setNotificationFactory(DataUsageNotificationOpenedBroadcastReceiver instance, DataUsageNotificationFactory factory) {
        instance.mNotificationFactory = factory;
    }
}
