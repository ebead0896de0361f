package com.obvivik.pincode.recovery;

import android.content.Context;

import com.obvivik.pincode.PinStorage;

public class EmailRecoveryAction implements RecoveryAction {

    @Override
    public void execute(Context context, RecoveryCallback callback) {
        // wrap the callback so it can be passed to the pin sender
        ListenerAdapter callbackAdapter = new ListenerAdapter(callback);

        PinStorage pinStorage = PinStorage.getInstance(context);

        PinLauncher.sendPin(context, callbackAdapter, pinStorage.getRecoveryEmail(), pinStorage.getPin());
    }
}
