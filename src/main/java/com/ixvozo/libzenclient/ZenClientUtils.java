package com.ixvozo.libzenclient;

import android.content.Context;

/**
 * What the anti-theft screens ask about this device's account (ZEN): whether it is signed in, and
 * the account's e-mail address. Both as ZenClient keeps them.
 */
public final class ZenClientUtils {

    private ZenClientUtils() {
    }

    /** The device is signed in to its account. */
    public static boolean isAvst(Context context) {
        return ZenClient.isConnectedToZen(context);
    }

    /** The account's login name (an e-mail address); "" when there is none. */
    public static String getEmail(Context context) {
        return ZenClient.getAccountEmail(context);
    }
}
