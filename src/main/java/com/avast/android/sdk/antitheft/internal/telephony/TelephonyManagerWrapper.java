package com.avast.android.sdk.antitheft.internal.telephony;

import android.content.Context;
import android.telephony.SmsManager;
import android.text.TextUtils;

import com.avast.android.sdk.antitheft.internal.logging.AntiTheftLog;

import java.util.ArrayList;

/**
 * The phone side of the SDK: answers to commands that came by SMS go back to their sender.
 */
public class TelephonyManagerWrapper {

    private final Context mContext;

    public TelephonyManagerWrapper(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Sends the text to the number, in as many parts as it needs.
     *
     * @return false when there is no number or the SMS could not be handed to the system
     */
    public boolean sendSms(String phoneNumber, String text) {
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            SmsManager smsManager = SmsManager.getDefault();
            ArrayList<String> parts = smsManager.divideMessage(text);
            if (parts.size() > 1) {
                smsManager.sendMultipartTextMessage(phoneNumber, null, parts, null, null);
            } else {
                smsManager.sendTextMessage(phoneNumber, null, text, null, null);
            }
            return true;
        } catch (RuntimeException e) {
            AntiTheftLog.error("Unable to send SMS answer: " + e.getMessage());
            return false;
        }
    }
}
