package com.obvivik.pincode.check;

import android.content.Context;

import com.obvivik.pincode.PinStorage;

/**
 * A PIN validator that simply peels the stored PIN off the PinStorage
 */
public class StoredPinValidator implements PinValidator{

    private Context appContext;

    public StoredPinValidator(Context context) {
        appContext = context.getApplicationContext();
    }
    @Override
    public boolean matches(String pin) {
        // There is no empty check here; a null argument simply gives false from equals.
        return PinStorage.getInstance(appContext).getPin().equals(pin);
    }
}
