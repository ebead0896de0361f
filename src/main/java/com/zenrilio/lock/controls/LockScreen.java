package com.zenrilio.lock.controls;

import android.widget.FrameLayout;

import com.zenrilio.lock.PasswordVerifier;
import com.obvivik.pincode.check.PinValidator;

/**
 * LockManager adds getView() to the window manager. Unlock attempts go through the callback and
 * are checked against getPinView().
 */
public interface LockScreen {
    /**
     * The view that contains the lock and unlock screen
     */
    FrameLayout getView();

    /**
     * Sets the callback to be called to unlock screen
     */
    void setUnlockCallback(PasswordVerifier callback);

    /**
     * Updates the call views with the new call state and number
     */
    void onCallStateChanged(int state, String number);

    /**
     * Model of the user's pin password
     */
    PinValidator getPinView();

    /**
     * (Re)initiates the forms based on the current pin password (whether or not it is set)
     */
    void initViews();
}
