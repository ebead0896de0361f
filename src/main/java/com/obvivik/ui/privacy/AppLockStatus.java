package com.obvivik.ui.privacy;

import android.content.Context;

import com.obvivik.applocker.AppLocker;
import com.obvivik.pincode.PinStorage;
import com.obvivik.ui.cards.CardStatus;

/**
 * Status model for the app lock card, read from the app locker each time: the app lock licence
 * state (as AppLockFeature stores it on each new licence), the PIN, and the locked apps.
 */
public class AppLockStatus extends CardStatus {

    public enum LockState {NO_PASSWORD, NO_APPS_LOCKED, APPS_LOCKED, EXPIRED}

    private final Context context;

    public AppLockStatus(Context context) {
        this.context = context;
    }

    public LockState getLockState() {
        // the state AppLockFeature.onNewLicense stores; none stored yet counts as active
        boolean licenseActive = context.getSharedPreferences("com.ixvozo.applock.licpref", Context.MODE_PRIVATE)
                .getBoolean("com.ixvozo.applock.licpref_key", true);
        if (!licenseActive) {
            return LockState.EXPIRED;
        }
        if (!PinStorage.getInstance(context).hasPin()) {
            return LockState.NO_PASSWORD;
        }
        if (!AppLocker.getInstance().isAnyPackageEnabled(context)) {
            return LockState.NO_APPS_LOCKED;
        }
        return LockState.APPS_LOCKED;
    }

    public int getLockedAppsCount() {
        return AppLocker.getInstance().countLauncherApps(context);
    }

    @Override
    public int getCardType() {
        return 0;
    }
}
