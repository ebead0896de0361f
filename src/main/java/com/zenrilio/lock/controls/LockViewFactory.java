/*
 * Chooses the lock screen pieces by whether PinStorage holds a PIN, re-checking storage on every
 * call. Without a PIN it gives a password unlock view, a DualPinValidator and a recovery button
 * titled with the anti-theft forgot-password text that uses LockResultNotifier. With a PIN it
 * gives a PIN unlock view, a StoredPinValidator and an email recovery button titled for a
 * forgotten PIN.
 */
package com.zenrilio.lock.controls;

import android.content.Context;

import com.zenrilio.lock.recovery.LockResultNotifier;
import com.zenrilio.lock.view.LockScreenContract;
import com.zenrilio.lock.view.CompositeLockView;
import com.zenrilio.lock.view.PasswordUnlockView;
import com.zenrilio.lock.view.PinUnlockView;
import com.zenrilio.lock.view.UnlockScreen;
import com.obvivik.pincode.PinStorage;
import com.obvivik.pincode.check.DualPinValidator;
import com.obvivik.pincode.check.PinValidator;
import com.obvivik.pincode.check.StoredPinValidator;
import com.obvivik.pincode.recovery.EmailRecoveryAction;
import com.obvivik.pincode.recovery.RecoveryButton;
import com.obvivik.pincode.recovery.RecoveryButtonListener;
import com.obvivik.pincode.recovery.RecoveryCallback;
import com.obvivik.resources.R;

/**
 * Default implementation of ViewFactory.
 */
public class LockViewFactory implements ViewFactory {
    private boolean isPinNotSet(Context context) {
        // Queried fresh each time instead of cached, so views built after a PIN is saved switch
        // variants.
        return !PinStorage.getInstance(context).hasPin();
    }

    @Override
    public LockScreenContract createLockView(Context context) {
        return new CompositeLockView(context);
    }

    @Override
    public RecoveryButton createForgotPasswordView(Context context, RecoveryCallback callback) {
        if (isPinNotSet(context)) {
            String title = context.getString(R.string.anti_theft_forgot_password_title);
            return new RecoveryButtonListener(context, new LockResultNotifier(), callback, title);
        } else {
            String title = context.getString(R.string.forgot_pin);
            return new RecoveryButtonListener(context, new EmailRecoveryAction(), callback, title);
        }
    }

    @Override
    public UnlockScreen createUnlockView(Context context) {
        // Paired with createPinModel: both use the same check, so a password view goes with
        // DualPinValidator and a PIN view with StoredPinValidator.
        return isPinNotSet(context) ? new PasswordUnlockView(context) : new PinUnlockView(context);
    }

    @Override
    public PinValidator createPinModel(Context context) {
        return isPinNotSet(context) ? new DualPinValidator(context) : new StoredPinValidator(context);
    }
}
