package com.obvivik.pincode.verifier;

import android.content.Context;

import com.obvivik.pincode.check.StoredPinValidator;

/**
 * PIN mode: the typed code must be the stored PIN.
 */
public class PinCodeVerifier extends StoredPinValidator implements CodeVerifier {

    public PinCodeVerifier(Context context) {
        super(context);
    }
}
