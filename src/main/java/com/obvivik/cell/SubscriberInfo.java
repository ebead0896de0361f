package com.obvivik.cell;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The SIM's subscriber id (IMSI), read by load; null when the SIM or the phone-state permission
 * is missing (the anti-theft operator report sends it after a SIM change).
 */
public class SubscriberInfo {

    private String imsi;

    public void load(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            imsi = manager != null ? manager.getSubscriberId() : null;
        } catch (SecurityException e) {
            imsi = null;
        }
    }

    public String getImsi() {
        return imsi;
    }
}
