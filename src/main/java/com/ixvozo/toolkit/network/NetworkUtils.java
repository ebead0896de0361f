package com.ixvozo.toolkit.network;

import android.content.Context;

/**
 * Whether a network is available; see com.ixvozo.toolkit.request.NetworkUtils.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return com.ixvozo.toolkit.request.NetworkUtils.isNetworkAvailable(context);
    }
}
