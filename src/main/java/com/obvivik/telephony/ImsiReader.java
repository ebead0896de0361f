package com.obvivik.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads the subscriber id (IMSI) of the SIM; null when there is none or it may not be read.
 */
public class ImsiReader {

    private final Context context;

    public ImsiReader(Context context) {
        this.context = context;
    }

    public String getImsi() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getSubscriberId();
        } catch (SecurityException e) {
            // READ_PHONE_STATE not granted
            return null;
        }
    }
}
