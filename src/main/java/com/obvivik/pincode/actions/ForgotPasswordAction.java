package com.obvivik.pincode.actions;

import com.obvivik.pincode.unlock.ForgotPasswordViewSetter;

/**
 * The "forgot PIN / password" button of a lock screen: its label is the message the lock screen
 * shows, a tap on it runs the action.
 */
public abstract class ForgotPasswordAction extends ForgotPasswordViewSetter {

    public abstract String getLabel();

    @Override
    public String getMessage() {
        return getLabel();
    }
}
