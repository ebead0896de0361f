package com.ixvozo.toolkit.util;

import android.content.Context;

import com.ixvozo.toolkit.request.NetworkUtils;

/**
 * Whether a network is available; see com.ixvozo.toolkit.request.NetworkUtils.
 */
public class BrowserUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isAvailable(Context context) {
        return NetworkUtils.isConnected(context);
    }
}
