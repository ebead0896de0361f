package com.obvivik.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

public class TelephonyIdentifier {

    /**
     * Returns the IMSI for a GSM phone, a CDMA identifier for a CDMA phone, else an empty string
     */
    public static String getPhoneIdentifier(Context context) {
        Object phoneObj = context.getSystemService(Context.TELEPHONY_SERVICE);

        if (null != phoneObj && phoneObj instanceof TelephonyManager) {
            TelephonyManager telMan = (TelephonyManager) phoneObj;
            int phoneType = telMan.getPhoneType();

            if (TelephonyManager.PHONE_TYPE_GSM == phoneType) {
                ImsiReader reader = new ImsiReader(context);
                String imsi = reader.getImsi();
                return imsi;
            } else if (TelephonyManager.PHONE_TYPE_CDMA == phoneType) {
                return CdmaIdReader.getCdmaIdentifier(context);
            }
        }

        // Reached when there is no telephony service, or the phone type is neither GSM nor CDMA,
        // such as PHONE_TYPE_NONE.
        return "";
    }

}
