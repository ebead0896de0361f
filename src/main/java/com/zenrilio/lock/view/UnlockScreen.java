/*
 * Unlock screen contract: exposes its root frame and takes the verifier that checks entered
 * passwords.
 */
package com.zenrilio.lock.view;

import android.widget.FrameLayout;

import com.zenrilio.lock.PasswordVerifier;

public interface UnlockScreen {
    FrameLayout getView();

    void setUnlockCallback(PasswordVerifier unlockCallback);
}
