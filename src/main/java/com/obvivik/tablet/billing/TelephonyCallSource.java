/*
 * The call blocker's call helper: ends the ringing call. From Android 9 through TelecomManager,
 * before that through the telephony service's endCall.
 */
package com.obvivik.tablet.billing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.avast.android.dagger.Application;

import java.lang.reflect.Method;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TelephonyCallSource implements CallHelper {

    private final Context mContext;

    @Inject
    public TelephonyCallSource(@Application Context context) {
        mContext = context.getApplicationContext();
    }

    /** A timestamp is due once it is not in the future. */
    @Override
    public boolean isDue(long timestamp) {
        return timestamp <= System.currentTimeMillis();
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean endCall(long subscriptionId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                TelecomManager telecomManager = (TelecomManager) mContext.getSystemService(Context.TELECOM_SERVICE);
                return telecomManager != null && telecomManager.endCall();
            }
            TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return false;
            }
            Method getITelephony = TelephonyManager.class.getDeclaredMethod("getITelephony");
            getITelephony.setAccessible(true);
            Object telephony = getITelephony.invoke(telephonyManager);
            if (telephony == null) {
                return false;
            }
            Method endCall = telephony.getClass().getMethod("endCall");
            return Boolean.TRUE.equals(endCall.invoke(telephony));
        } catch (Exception e) {
            FeatureTags.callBlock.warn(e, "Unable to end the call.");
            return false;
        }
    }
}
