package com.obvivik.pincode;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's passcode: the 4-digit PIN kept by PinStorage. The callers reach it under several
 * names (default, alternate, legacy, settings, config, pin and password policy); all of them are
 * this one store. The app only has the PIN mode, so isPinEnabled is always true.
 */
public class PasscodeManager {

    private static PasscodeManager instance;

    private final PinStorage storage;

    private PasscodeManager(Context context) {
        storage = PinStorage.getInstance(context.getApplicationContext());
    }

    public static synchronized PasscodeManager getInstance(Context context) {
        if (instance == null) {
            instance = new PasscodeManager(context);
        }
        return instance;
    }

    public static PasscodeManager getDefault(Context context) {
        return getInstance(context);
    }

    public static PasscodeManager getAlternate(Context context) {
        return getInstance(context);
    }

    public static PasscodeManager getLegacyInstance(Context context) {
        return getInstance(context);
    }

    public static PasscodeManager getSettings(Context context) {
        return getInstance(context);
    }

    public static PasscodeManager getLockSettings(Context context) {
        return getInstance(context);
    }

    public static PasscodeManager getConfig(Context context) {
        return getInstance(context);
    }

    public static PasscodeManager getPasswordPolicy(Context context) {
        return getInstance(context);
    }

    public static PasscodeManager getPinPolicy(Context context) {
        return getInstance(context);
    }

    public String getPasscode() {
        return storage.getPin();
    }

    public String getPin() {
        return getPasscode();
    }

    public String getLegacyPasscode() {
        return getPasscode();
    }

    public void setPasscode(String passcode) {
        storage.setPin(passcode);
    }

    public void setPin(String pin) {
        setPasscode(pin);
    }

    public boolean hasPasscode() {
        return storage.hasPin();
    }

    public boolean isPasscodeSet() {
        return hasPasscode();
    }

    public boolean hasPin() {
        return hasPasscode();
    }

    public boolean isPinSet() {
        return hasPasscode();
    }

    public boolean hasPassword() {
        return hasPasscode();
    }

    public boolean isEnabled() {
        return hasPasscode();
    }

    public boolean usesPasscode() {
        return hasPasscode();
    }

    public boolean isLegacyPasscodeSet() {
        return hasPasscode();
    }

    public boolean isPinEnabled() {
        return true;
    }

    public boolean isPasswordMode() {
        return !isPinEnabled();
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        storage.registerPrefsListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        storage.unregisterPrefsListener(listener);
    }
}
