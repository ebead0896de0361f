package com.zenrilio.lock.screen;

import android.content.Context;

import com.zenrilio.lock.view.LockScreenView;
import com.zenrilio.lock.view.UnlockView;
import com.obvivik.pincode.DeviceLockDashboard;
import com.obvivik.pincode.actions.ForgotPasswordAction;
import com.obvivik.pincode.actions.PinCallback;
import com.obvivik.pincode.verifier.CodeVerifier;

/**
 * Factory class for the different components of a lock view.
 * Different implementations can provide different components for different
 * devices and testing.
 *
 */
public interface LockViewFactory {

    /**
     * Creates a <code>LockScreenView</code>.
     * @param context
     * @return the <code>LockScreenView</code>.
     */
    LockScreenView createLockView(Context context);

    /**
     * Creates an <code>UnlockView</code>.
     * @param context
     * @return the <code>UnlockView</code>.
     */
    UnlockView createUnlockView(Context context);

    /**
     * Creates the verifier that checks the entered code. LockViewController calls this on every
     * refresh together with createUnlockView, so both must pick the same mode. In createDashboard,
     * text may be null when there is no lost-device message.
     */
    CodeVerifier createPincodeView(Context context);

    /**
     * Created the 'forgot password' view.
     *
     * @return a view with the 'forgot password' functionality.
     */
    ForgotPasswordAction createForgotPasswordView(Context context, PinCallback mPinCallback);

    /**
     * Creates a <code>DeviceLockDashboard</code> with entries built using the
     * provided <code>text</code>.
     *
     * @param context
     * @param text text to be shown in the dashboard
     * @return the <code>DeviceLockDashboard</code>
     */
    DeviceLockDashboard createDashboard(Context context, String text);
}
