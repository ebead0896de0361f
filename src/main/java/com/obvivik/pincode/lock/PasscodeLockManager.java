package com.obvivik.pincode.lock;

import android.content.Context;

import com.obvivik.pincode.PinStorage;

/**
 * Passcode lock of the app: made ready once from AvApplication.onCreate, so the PIN store is open
 * before the first screen or the app block service asks for it.
 */
public class PasscodeLockManager {

    private static PasscodeLockManager instance;

    private Context appContext;

    private PasscodeLockManager() {
    }

    public static synchronized PasscodeLockManager getInstance() {
        if (instance == null) {
            instance = new PasscodeLockManager();
        }
        return instance;
    }

    public void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
            PinStorage.getInstance(appContext);
        }
    }
}
