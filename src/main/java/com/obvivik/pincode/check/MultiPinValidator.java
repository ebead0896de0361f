/*
 * Accepts a PIN when it equals the recovery token, the pending recovery token or the stored PIN,
 * compared in that order. Null or empty input is rejected before any storage is read.
 */
package com.obvivik.pincode.check;

import android.content.Context;
import android.text.TextUtils;

import com.obvivik.pincode.PinStorage;

/**
 * A PIN validator that peels multiple PINs off the PinStorage, regarded equivalent.
 */
public class MultiPinValidator implements PinValidator {

    private Context context;

    public MultiPinValidator(Context context) {
        this.context = context;
    }

    @Override
    public boolean matches(String pin) {
        if (TextUtils.isEmpty(pin)) {
            return false;
        }

        PinStorage.RecoveryStore recoveryStore = PinStorage.getRecoveryStore(context);
        return pin.equals(recoveryStore.getRecoveryToken())
                || pin.equals(recoveryStore.getPendingRecoveryToken())
                || pin.equals(PinStorage.getInstance(context).getPin());
    }
}
