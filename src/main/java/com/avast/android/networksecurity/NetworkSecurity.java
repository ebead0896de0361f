package com.avast.android.networksecurity;

import android.content.Context;

import com.avast.android.networksecurity.internal.NetworkSecurityInstance;

/**
 * Entry point of the network security engine: init once with the app's config, then scan the
 * current Wi-Fi with a {@link NetworkScanner}.
 */
public final class NetworkSecurity {

    public static final String TAG = "NetworkSecurity";

    private NetworkSecurity() {
    }

    public static void init(Context context, NetworkSecurityConfig config) {
        NetworkSecurityInstance.getInstance().init(context, config);
    }

    public static boolean isInitialized() {
        return NetworkSecurityInstance.getInstance().isInitialized();
    }
}
