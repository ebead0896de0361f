package com.avast.android.mobilesecurity.lock;

import com.obvivik.tablet.billing.AppSettings;

import javax.inject.Inject;

/**
 * Tells whether the user has set a lock (PIN or pattern) of the app, and whether it can be recovered through an account.
 */
public class LockChecker {

    private final AppSettings settings;

    @Inject
    public LockChecker(AppSettings settings) {
        this.settings = settings;
    }

    /** A recovery account for a forgotten PIN or pattern is stored (AccountRecoveryHelper offers to choose one until it is). */
    public boolean hasPassword() {
        return !android.text.TextUtils.isEmpty(settings.getLockSettings().getEmailRecoveryAccount());
    }

    /** The lock is on: a PIN or a pattern protects the app, so it can be reset. */
    public boolean isLockEnabled() {
        AppSettings.SecuritySettings security = settings.getSecuritySettings();
        return security.isPinSet() || security.isPatternSet();
    }
}
