/*
 * Chooses a reset path from the stored lock settings. A valid email recovery setup goes through
 * the base reset activity. Otherwise a phone recovery setup clears the phone recovery values and
 * the lock code, then opens route 58, but only when Chrome tabs are available. With neither setup,
 * resetLock returns false.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.util.EmailValidator;
import com.avast.android.mobilesecurity.view.LockView;

import javax.inject.Inject;

/**
 * Lock reset behavior based on the configured recovery options.
 */
public class DefaultLockResetHandler extends LockResetHandler {

    private final AppSettings.LockSettings settings;
    private final ActivityRouter routing;

    @Inject
    public DefaultLockResetHandler(AppSettings appSettings, ActivityRouter routing) {
        this.settings = appSettings.getLockSettings();
        this.routing = routing;
    }

    @Override
    public boolean isResetAvailable() {
        return hasRecoveryPhone() || hasRecoveryEmail();
    }

    @Override
    public boolean resetLock(Context activity, LockView.UnlockListener unlockListener,
            String enteredPassword) {
        boolean finished = true;
        // Email is checked first, so when both setups exist the phone path is never taken.
        if (hasRecoveryEmail()) {
            finished = super.resetLock(activity, unlockListener, enteredPassword);
        } else if (hasRecoveryPhone()) {
            if (ChromeTabsHelper.isAvailable(activity)) {
                // The stored phone recovery account and code are cleared and the lock code set to
                // empty before the route opens.
                settings.setPhoneRecoveryAccount(null);
                settings.setPhoneRecoveryCode(null);
                settings.setLockCode("");

                routing.open(activity, 58);
            }
        } else {
            finished = false;
        }

        return finished;
    }

    private boolean hasRecoveryEmail() {
        String email = settings.getEmailRecoveryData();

        String recoveryEmail = settings.getEmailRecoveryAccount();

        // Both parts must hold: the stored recovery data is non-empty and the recovery account
        // passes EmailValidator.
        return !TextUtils.isEmpty(email) && EmailValidator.isValid(recoveryEmail);
    }

    private boolean hasRecoveryPhone() {
        String phoneJson = settings.getPhoneRecoveryData();

        String recoveryCompany = settings.getPhoneRecoveryAccount();

        // Same two-part rule for the phone setup: non-empty phone data and an account that passes
        // EmailValidator.
        return !TextUtils.isEmpty(phoneJson) && EmailValidator.isValid(recoveryCompany);
    }
}
