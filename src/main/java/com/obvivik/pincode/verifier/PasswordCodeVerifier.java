package com.obvivik.pincode.verifier;

import android.content.Context;

import com.obvivik.pincode.PasscodeManager;
import com.zenrilio.LockScreenPasswordUtils;

/**
 * Password mode: the typed code is compared with the stored passcode as the password lock screen
 * compares it (LockScreenPasswordUtils, first six characters).
 */
public class PasswordCodeVerifier implements CodeVerifier {

    private final Context appContext;

    public PasswordCodeVerifier(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public boolean matches(String code) {
        String passcode = PasscodeManager.getLegacyInstance(appContext).getLegacyPasscode();
        return code != null && !passcode.isEmpty()
                && new LockScreenPasswordUtils(passcode).isSamePassword(code);
    }
}
