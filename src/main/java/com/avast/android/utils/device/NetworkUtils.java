/*
 * Network state for the telemetry senders: both questions come down to whether the device has an
 * active, connected network (com.obvivik.tablet.billing.NetworkUtils).
 */
package com.avast.android.utils.device;

import android.content.Context;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isConnected(Context context) {
        return com.obvivik.tablet.billing.NetworkUtils.isNetworkConnected(context);
    }

    public static boolean isOnline(Context context) {
        return com.obvivik.tablet.billing.NetworkUtils.isNetworkConnected(context);
    }
}
