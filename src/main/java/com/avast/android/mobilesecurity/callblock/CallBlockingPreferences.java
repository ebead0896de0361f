/*
 * Switches the watching of incoming calls on and off for CallBlockingController. While active, a
 * phone-state listener hands every ringing call to CallBlockingService, which decides whether to
 * end it.
 */
package com.avast.android.mobilesecurity.callblock;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.avast.android.dagger.Application;
import com.obvivik.tablet.billing.FeatureTags;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CallBlockingPreferences {

    private final Context appContext;
    private PhoneStateListener listener;

    @Inject
    public CallBlockingPreferences(@Application Context appContext) {
        this.appContext = appContext;
    }

    public synchronized void activate() {
        if (listener != null) {
            return;
        }
        TelephonyManager telephony = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null) {
            FeatureTags.callBlock.warn("No telephony service, incoming calls are not watched.");
            return;
        }
        listener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    // a hidden number arrives empty; the service blocks it when that flag is set
                    CallBlockingService.startBlocking(appContext, phoneNumber, -1);
                }
            }
        };
        telephony.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public synchronized void deactivate() {
        if (listener == null) {
            return;
        }
        TelephonyManager telephony = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            telephony.listen(listener, PhoneStateListener.LISTEN_NONE);
        }
        listener = null;
    }
}
