/*
 * Builds and rebuilds the content of the anti-theft lock screen from a LockViewFactory and hands
 * its parts to the lock owner. The constructor creates the outer lock view, its incoming-call view
 * and a forgot-password handler once, then calls refresh. Each refresh recreates the unlock view,
 * the code verifier, the forgot-password action and the dashboard, and pushes them into the view
 * through one LockScreenState. Because refresh runs inside the constructor, setUnlockCallback must
 * also reach the unlock view that was built before the callback existed.
 */
package com.zenrilio.lock.screen;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenrilio.AntiTheftSettings;
import com.zenrilio.lock.PasswordVerifier;
import com.zenrilio.lock.state.LockScreenState;
import com.zenrilio.lock.view.IncomingCallView;
import com.zenrilio.lock.view.LockScreenView;
import com.zenrilio.lock.view.OrientationView;
import com.zenrilio.lock.view.UnlockView;
import com.obvivik.pincode.DeviceLockDashboard;
import com.obvivik.pincode.ForgotPasswordCallback;
import com.obvivik.pincode.actions.ForgotPasswordAction;
import com.obvivik.pincode.actions.PinCallback;
import com.obvivik.pincode.verifier.CodeVerifier;
import com.ixvozo.toolkit.analytics.AnalyticsSink;

public class LockViewController implements LockScreen {

    private Context context;
    private LockViewFactory factory;
    private LockScreenView lockView;
    private PasswordVerifier unlockCallback;
    private UnlockView innerUnlockView;
    private CodeVerifier pincodeView;
    private IncomingCallView incomingCallView;
    private AnalyticsSink statsTracker;
    PinCallback pinManager;
    /**
     * One state object is reused across refreshes. Each refresh overwrites its forgot-password
     * action and dashboard before applying it.
     */
    private LockScreenState contentPanel;

    public LockViewController(Context context, LockViewFactory factory, AnalyticsSink statsTracker) {
        this.context = context;
        this.factory = factory;
        this.statsTracker = statsTracker;
        lockView = factory.createLockView(context);
        incomingCallView = lockView.getIncomingCallView();
        contentPanel = new LockScreenState();
        pinManager = new ForgotPasswordLayout(context, lockView.getView());
        // Builds the first unlock view and verifier, so pincodeView has been assigned by the time
        // construction ends. The unlock callback is still null here.
        refresh();
    }

    @Override
    public OrientationView getView() {
        return lockView.getView();
    }

    @Override
    public CodeVerifier getPincodeView() {
        return pincodeView;
    }

    @Override
    public void forwardCallState(int state, String incomingNumber) {
        if (incomingCallView != null) {
            incomingCallView.updateState(state, incomingNumber);
        }
    }

    @Override
    public void setUnlockCallback(PasswordVerifier unlockCallback) {
        this.unlockCallback = unlockCallback;
        // Covers the unlock view built by the constructor's refresh, which received a null
        // callback.
        if (innerUnlockView != null) {
            innerUnlockView.setUnlockCallback(unlockCallback);
        }
    }

    @Override
    public void refresh() {
        // A new unlock view and verifier are made on every refresh and the old ones are dropped.
        // With LockViewFactoryImpl, a switch between PIN and password mode therefore shows up on
        // the next refresh.
        innerUnlockView = factory.createUnlockView(context);
        innerUnlockView.setUnlockCallback(unlockCallback);

        pincodeView = factory.createPincodeView(context);

        ViewGroup innerLayout = lockView.getInnerUnlockLayout();
        if (innerLayout != null) {
            // Clears the previous unlock view so only one is shown. If the lock view has no inner
            // layout, the new unlock view is never attached.
            innerLayout.removeAllViews();
            innerLayout.addView(innerUnlockView.getView());
        }

        contentPanel.setForgotPasswordSetter(createForgotPasswordView());
        contentPanel.setDashboard(createDashboard());

        lockView.applyState(contentPanel);
    }

    private DeviceLockDashboard createDashboard() {
        DeviceLockDashboard dashboard = factory.createDashboard(context, buildDashboardText());
        return dashboard;
    }

    private String buildDashboardText() {
        String text = new AntiTheftSettings(context).getUpdatedLostMsg();
        if (text != null) {
            // Each pipe in the lost-device message becomes a line break, so "a|b" turns into two
            // lines. replaceAll takes a regex, which is why the pipe is escaped.
            text = text.replaceAll("\\|", "\n");
        }
        return text;
    }

    private ForgotPasswordAction createForgotPasswordView() {
        return factory.createForgotPasswordView(context, pinManager);
    }

    /**
     * Modular wrapper of 'forgot password' logic
     */
    private class ForgotPasswordLayout extends ForgotPasswordCallback {

        public ForgotPasswordLayout(Context context, FrameLayout layer) {
            super(context, layer);
        }

        @Override
        public void onForgotPassword() {
            // The base forgot-password handling runs first. The tap is reported only when an
            // analytics sink was supplied.
            super.onForgotPassword();
            if (LockViewController.this.statsTracker != null) {
                LockViewController.this.statsTracker.sendEvent(LockViewController.this.context, "anti_theft",
                        "forgot_password", "tap", 0);
            }
        }
    }

}
