/*
 * Picks the lock screen components by whether the PIN lock is enabled in PasscodeManager. When it
 * is off, the password unlock view, password verifier and the password forgot-password relay are
 * used; when it is on, the PIN versions are used. The mode is read again on every call, so
 * components built in one refresh follow the current setting. The dashboard is always built from
 * the given text. Its insert-old-SIM item is removed unless the lock state is the SIM-change lock.
 */
package com.zenrilio.lock.screen;

import android.content.Context;

import com.zenrilio.AntiTheftSettings;
import com.zenrilio.lock.callback.UnlockRequestRelay;
import com.zenrilio.lock.view.CompositeLockView;
import com.zenrilio.lock.view.LegacyUnlockView;
import com.zenrilio.lock.view.LockScreenView;
import com.zenrilio.lock.view.PinUnlockView;
import com.zenrilio.lock.view.UnlockView;
import com.obvivik.lib.R;
import com.obvivik.pincode.DeviceLockDashboard;
import com.obvivik.pincode.PasscodeManager;
import com.obvivik.pincode.actions.ForgotPasswordAction;
import com.obvivik.pincode.actions.PinButtonClickListener;
import com.obvivik.pincode.actions.PinCallback;
import com.obvivik.pincode.forgot.PinUnlockRequestRelay;
import com.obvivik.pincode.verifier.CodeVerifier;
import com.obvivik.pincode.verifier.PasswordCodeVerifier;
import com.obvivik.pincode.verifier.PinCodeVerifier;

/**
 * Creates the appropriate components for the lock screen.
 * According to the selected display mode in the device settings
 * (password, pattern, etc..)
 *
 */
public class LockViewFactoryImpl implements LockViewFactory {

    /* (non-Javadoc)
     * @see com.zenrilio.lock.screen.LockViewFactory#createLockView(android.content.Context)
     */
    @Override
    public LockScreenView createLockView(Context context) {
        return new CompositeLockView(context);
    }

    /* (non-Javadoc)
     * @see com.zenrilio.lock.screen.LockViewFactory#createUnlockView(android.content.Context)
     */
    @Override
    public UnlockView createUnlockView(Context context) {
        // Pairs with createPincodeView, which reads the same setting. The view and the verifier
        // match as long as the setting does not change between the two calls.
        return useLegacyPassword(context) ? new LegacyUnlockView(context) : new PinUnlockView(context);
    }

    @Override
    public CodeVerifier createPincodeView(Context context) {
        return useLegacyPassword(context) ? new PasswordCodeVerifier(context)
                : new PinCodeVerifier(context);
    }

    @Override
    public ForgotPasswordAction createForgotPasswordView(Context context, PinCallback manager) {
        PinButtonClickListener forgotPinView;
        // Both branches build the same listener type and differ only in the unlock relay and the
        // title string resource.
        if (useLegacyPassword(context)) {
            String title = context.getString(R.string.anti_theft_forgot_password_title);
            forgotPinView = new PinButtonClickListener(context, new UnlockRequestRelay(), manager, title);
        } else {
            String title = context.getString(R.string.forgot_pin);
            forgotPinView = new PinButtonClickListener(context, new PinUnlockRequestRelay(), manager, title);
        }

        return forgotPinView;
    }

    @Override
    public DeviceLockDashboard createDashboard(Context context, String text) {
        DeviceLockDashboard dashboard = new DeviceLockDashboard(context, text);

        // The insert-old-SIM item is kept only in the simChange lock state. Every other state,
        // including none, removes it.
        if (isNotSimChangeLock(context)) {
            dashboard.removeItem(R.id.item_insert_old_sim);
        }

        return dashboard;
    }

    /**
     * @return true if the PIN lock is not enabled, so the password views are used
     */
    private boolean useLegacyPassword(Context context) {
        boolean usePassword = !PasscodeManager.getInstance(context).isPinEnabled();
        return usePassword;
    }

    /**
     * @return true if device is not in SIM_CHANGE state
     */
    private boolean isNotSimChangeLock(Context context) {
        return new AntiTheftSettings(context).getLockState() != AntiTheftSettings.LockState.simChange;
    }
}
