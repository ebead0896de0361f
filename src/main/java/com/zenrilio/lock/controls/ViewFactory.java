package com.zenrilio.lock.controls;

import android.content.Context;

import com.zenrilio.lock.view.LockScreenContract;
import com.zenrilio.lock.view.UnlockScreen;
import com.obvivik.pincode.check.PinValidator;
import com.obvivik.pincode.recovery.RecoveryButton;
import com.obvivik.pincode.recovery.RecoveryCallback;

/**
 * Factory for creating elements of the lock screen
 *
 */
public interface ViewFactory {
    /**
     * Creates the base view for the lock screen
     */
    LockScreenContract createLockView(Context context);

    /**
     * Creates view responsible for the forgot password action
     */
    RecoveryButton createForgotPasswordView(Context context, RecoveryCallback callback);

    /**
     * Creates view responsible for unlocking the screen
     */
    UnlockScreen createUnlockView(Context context);

    /**
     * Creates model for the unlock pin
     */
    PinValidator createPinModel(Context context);
}
