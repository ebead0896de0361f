/*
 * Whether the device tells calls apart by SIM subscription (Android 5.1 and later).
 */
package com.avast.android.mobilesecurity.callblock;

import android.content.Context;
import android.os.Build;

final class SubscriptionSupport {

    private SubscriptionSupport() {
    }

    static boolean isSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }
}
