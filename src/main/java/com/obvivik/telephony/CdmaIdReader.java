package com.obvivik.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Reads the ids of the phone's subscription. A CDMA phone may have no SIM serial; its device
 * identifier (MEID / ESN) stands for the SIM then.
 */
public class CdmaIdReader {

    private String imsi;
    private String simId;
    private String cellNumber;

    /**
     * The CDMA identifier of the phone (MEID or ESN), or an empty string when it can't be read.
     */
    public static String getCdmaIdentifier(Context context) {
        TelephonyManager manager = getManager(context);
        if (manager == null) {
            return "";
        }
        try {
            String id = manager.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * Reads the subscriber id, read back with {@link #getImsi()}.
     */
    public void load(Context context) {
        imsi = new ImsiReader(context).getImsi();
    }

    /**
     * Reads the SIM id and the phone number, read back with {@link #getSimId()} and
     * {@link #getCellNumber()}.
     */
    public void init(Context context) {
        TelephonyManager manager = getManager(context);
        if (manager == null) {
            return;
        }
        try {
            simId = manager.getSimSerialNumber();
            cellNumber = manager.getLine1Number();
        } catch (SecurityException e) {
            simId = null;
            cellNumber = null;
        }
        if (TextUtils.isEmpty(simId) && manager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
            String cdmaId = getCdmaIdentifier(context);
            simId = TextUtils.isEmpty(cdmaId) ? null : cdmaId;
        }
    }

    public String getImsi() {
        return imsi;
    }

    public String getSimId() {
        return simId;
    }

    public String getCellNumber() {
        return cellNumber;
    }

    private static TelephonyManager getManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
