package com.obvivik.pincode.check;

import android.content.Context;
import android.text.TextUtils;

import com.obvivik.pincode.PinStorage;

/**
 * PIN validator that accepts the original PIN and the recovery token, but not the pending recovery token.
 */
public class PrimaryPinValidator implements PinValidator {

    private Context appContext;

    public PrimaryPinValidator(Context context) {
        this.appContext = context.getApplicationContext();

    }

    @Override
    public boolean matches(String pin) {
        // Null or empty input never matches.
        if (TextUtils.isEmpty(pin)) {
            return false;
        }
        // The pending recovery token is not compared, so it never unlocks here.
        return pin.equals(PinStorage.getRecoveryStore(appContext).getRecoveryToken())
                || pin.equals(PinStorage.getInstance(appContext).getPin());
    }
}
