/*
 * Builds and owns the lock screen views: a container from the factory, the unlock input, the PIN
 * validator, the recovery message and the forgot-password button. initViews runs from the
 * constructor and again whenever LockManager calls it. Each run recreates the unlock view and
 * validator so they follow whether a PIN is stored, and reapplies the saved unlock callback.
 * Forgot-password taps pass through an inner handler that also records an analytics event.
 */
package com.zenrilio.lock.controls;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenrilio.AntiTheftPrefs;
import com.zenrilio.lock.PasswordVerifier;
import com.zenrilio.lock.model.LockScreenInfo;
import com.zenrilio.lock.view.IncomingCallView;
import com.zenrilio.lock.view.LockScreenContract;
import com.zenrilio.lock.view.UnlockScreen;
import com.obvivik.pincode.RecoveryLayoutCallback;
import com.obvivik.pincode.check.PinValidator;
import com.obvivik.pincode.recovery.RecoveryButton;
import com.obvivik.pincode.recovery.RecoveryCallback;
import com.ixvozo.toolkit.analytics.EventTracker;

/**
 * Default implementation of {@link LockScreen}.
 *
 */
public class LockScreenController implements LockScreen {

    private UnlockScreen passwordView;
    private PinValidator pinView;

    private LockScreenContract lockView;
    private IncomingCallView incomingCallView;
    private LockScreenInfo lockSettings;

    private ViewFactory viewFactory;
    private Context context;
    /**
     * Kept so initViews can attach it to each newly created unlock view; it is null during the
     * constructor's first initViews.
     */
    private PasswordVerifier unlockCallback;

    private EventTracker analytics;

    public LockScreenController(Context context, ViewFactory viewFactory, EventTracker tracker) {
        this.context = context;
        this.viewFactory = viewFactory;
        this.analytics = tracker;
        lockView = viewFactory.createLockView(context);
        incomingCallView = lockView.getIncomingCallView();
        lockSettings = new LockScreenInfo();
        // Must be set before initViews, because createForgotPasswordPanel passes this handler to
        // the factory.
        forgotPasswordLayout = new ForgotPasswordHandler(context, lockView.getView());

        initViews();
    }

    private String loadRecoveryMessage() {
        String recoveryMessage = null;

        recoveryMessage = new AntiTheftPrefs(context).getUpdatedLostMsg();

        if(recoveryMessage != null) {
            // Each pipe in the stored message becomes a line break, e.g. "Lost|Please call" shows
            // as two lines; a null message passes through unchanged.
            recoveryMessage = recoveryMessage.replaceAll("\\|", "\n");
        }

        return recoveryMessage;
    }

    private RecoveryButton createForgotPasswordPanel() {
       return viewFactory.createForgotPasswordView(context, forgotPasswordLayout);
    }

    private class ForgotPasswordHandler extends RecoveryLayoutCallback {

        public ForgotPasswordHandler(Context context, FrameLayout parent) {
            super(context, parent);
        }

        @Override
        public void onForgotPassword() {
            // The base recovery behaviour runs first; the analytics event is recorded only when a
            // tracker was supplied.
            super.onForgotPassword();

            if (analytics != null) {
                analytics.trackEvent(context, "anti_theft", "forgot_password", "tap", 0);
            }
        }
    };

    RecoveryCallback forgotPasswordLayout;

    @Override
    public FrameLayout getView() {
        return lockView.getView();
    }


    @Override
    public void onCallStateChanged(int state, String number) {
        if(incomingCallView != null) {
            incomingCallView.updateState(state, number);
        }
    }

    @Override
    public void setUnlockCallback(PasswordVerifier callback) {
        // Applies the callback to the current view now and stores it for views that initViews
        // creates later.
        this.unlockCallback = callback;
        if(this.passwordView != null) {
            this.passwordView.setUnlockCallback(callback);
        }
    }

    @Override
    public PinValidator getPinView() {
        // Replaced on every initViews, so callers should fetch it each time rather than keep a
        // reference.
        return this.pinView;
    }

    @Override
    public void initViews() {

       // 1. View for entering a PIN code (obsolete "password") by caller
       passwordView = viewFactory.createUnlockView(context);
       passwordView.setUnlockCallback(unlockCallback);
       pinView = viewFactory.createPinModel(context);

       // 2. Place the unlock view into the lock screen
       ViewGroup unlockView = lockView.getInnerUnlockLayout();

       if (unlockView != null) {
           // Clearing first keeps repeated initViews calls from stacking several unlock views; if
           // the container has no inner layout, the new view is created but not shown.
           unlockView.removeAllViews();
           unlockView.addView(passwordView.getView());
       }

       // 3. Lock settings (recovery message + password recovery button)
       lockSettings.setLockMessage(loadRecoveryMessage());
       // A new recovery button is built on each pass so its title and action match whether a PIN
       // is currently set.
       lockSettings.setForgotPasswordAction(createForgotPasswordPanel());
       lockView.bindLockInfo(lockSettings);
    }
}
