package com.obvivik.pincode.actions;

import android.content.Context;
import android.os.Handler;

import com.obvivik.pincode.PinStorage;
import com.obvivik.pincode.recovery.PinLauncher;

/**
 * Asks the recovery server to mail the stored PIN to the recovery address; the answer (message
 * 2001, obj the Boolean "sent") goes to the handler.
 */
public class ForgotPasswordRequest {

    public static void send(Context context, Handler handler) {
        PinStorage pinStorage = PinStorage.getInstance(context);
        PinLauncher.sendPin(context, handler, pinStorage.getRecoveryEmail(), pinStorage.getPin());
    }
}
