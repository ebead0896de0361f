/*
 * Base rule for resetting the lock: subclasses decide whether a reset is possible. The default
 * resetLock notifies the listener, starts ResetLockActivity and reports the reset as handled.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.mobilesecurity.app.locking.ResetLockActivity;
import com.avast.android.mobilesecurity.view.LockView;

/**
 * Class that handles the pin reset of global authentication.
 */
public abstract class LockResetHandler {

    /**
     * Check whether a reset is available.
     * @return true if we can start the reset
     */
    public abstract boolean isResetAvailable();

    /**
     * Start the reset process.
     * @param activity context used to start the reset activity
     * @param unlockListener listener for listening to unlocking events
     * @param enteredPassword the entered password
     * @return true if the reset was handled
     */
    public boolean resetLock(Context activity, LockView.UnlockListener unlockListener,
            String enteredPassword) {
        // The listener is notified before the reset activity is started, and this version always
        // returns true.
        unlockListener.onResetRequested();
        ResetLockActivity.start(activity);
        return true;
    }

}
