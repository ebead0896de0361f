/*
 * Plain holder for a lock screen's message text and its forgot-password recovery button, set and
 * read through accessors.
 */
package com.zenrilio.lock.model;

import com.obvivik.pincode.recovery.RecoveryButton;

public class LockScreenInfo {
    /**
     * Starts as a non-null empty string, so getLockMessage returns null only if null is set.
     */
    private String lockMessage = "";
    private RecoveryButton forgotPasswordAction;

    public String getLockMessage() {
        return lockMessage;
    }

    public void setForgotPasswordAction(RecoveryButton forgotPasswordAction) {
        this.forgotPasswordAction = forgotPasswordAction;
    }

    public void setLockMessage(String lockMessage) {
        this.lockMessage = lockMessage;
    }

    public RecoveryButton getForgotPasswordAction() {
        return forgotPasswordAction;
    }
}
