package com.avast.android.mobilesecurity.lock;

import com.obvivik.tablet.billing.AppSettings;

import javax.inject.Inject;

/**
 * Tells whether the user has set a lock (PIN or pattern) of the app.
 */
public class LockChecker {

    private final AppSettings settings;

    @Inject
    public LockChecker(AppSettings settings) {
        this.settings = settings;
    }

    /** A PIN or a pattern is stored. */
    public boolean hasPassword() {
        AppSettings.LockSettings lock = settings.getLockSettings();
        return lock.hasPin() || lock.hasPattern();
    }

    /** The lock is on: a PIN or a pattern protects the app, so it can be reset. */
    public boolean isLockEnabled() {
        AppSettings.SecuritySettings security = settings.getSecuritySettings();
        return security.isPinSet() || security.isPatternSet();
    }
}
