package com.ixvozo.toolkit.network;

import android.content.Context;

import com.ixvozo.toolkit.request.NetworkUtils;

/**
 * Whether the device is online; see com.ixvozo.toolkit.request.NetworkUtils.
 */
public class BrowserUtils {

    public static boolean isOnline(Context context) {
        return NetworkUtils.isConnected(context);
    }

    public static boolean hasNetworkConnection(Context context) {
        return NetworkUtils.isConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
