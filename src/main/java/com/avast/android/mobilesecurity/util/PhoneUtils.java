/*
 * Reports whether the device has a telephony radio: PHONE_TYPE_NONE means no phone, and any other
 * type counts.
 */
package com.avast.android.mobilesecurity.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneUtils {

    public static boolean hasTelephony(Context context) {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }
}
