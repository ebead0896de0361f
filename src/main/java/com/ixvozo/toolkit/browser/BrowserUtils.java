package com.ixvozo.toolkit.browser;

import android.content.Context;

import com.ixvozo.toolkit.request.NetworkUtils;

/**
 * Whether web content (the cloud, a web page) can be reached now: the device is online.
 */
public class BrowserUtils {

    public static boolean isBrowserAvailable(Context context) {
        return NetworkUtils.isConnected(context);
    }

    public static boolean isAvailable(Context context) {
        return NetworkUtils.isConnected(context);
    }

    public static boolean hasBrowser(Context context) {
        return NetworkUtils.isConnected(context);
    }
}
