package com.obvivik.pincode.check;

import android.content.Context;
import android.text.TextUtils;

import com.obvivik.pincode.PinStorage;

/**
 * PIN validator that accepts both the original PIN and the pending recovery token. This is essentially
 * a virtual PIN.
 */
public class DualPinValidator implements PinValidator {

    private Context appContext;

    public DualPinValidator(Context context) {
        // The application context is kept so the validator does not hold the activity.
        this.appContext = context.getApplicationContext();
    }
    @Override
    public boolean matches(String pin) {
        // Null or empty input never matches.
        if (TextUtils.isEmpty(pin)) {
            return false;
        }
        // Both values are read on each call, so storage changes apply at once.
        return pin.equals(PinStorage.getRecoveryStore(appContext).getPendingRecoveryToken())
                || pin.equals(PinStorage.getInstance(appContext).getPin());
    }
}
