/*
 * Hosts a LockView where the user sets a new PIN or pattern, in a mode the launching intent may
 * force. On creation it may also prompt once for a recovery account, and it remembers across
 * recreation that the prompt was shown; an account result the helper rejects finishes the
 * activity. When LockView reports the new lock, the activity posts ResetPinDoneEvent and routes
 * onward depending on fingerprint state and the antitheft_return_to_activation extra. For lock
 * mode 0 it also passes the stored PIN to VaultManager and to the anti-theft, then finishes.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obvivik.tablet.billing.AccountRecoveryHelper;
import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.base.BaseActivity;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.ResetPinDoneEvent;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.obvivik.tablet.billing.VaultManager;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.antitheft.AntiTheftSdk;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintAvailabilityChecker;
import com.avast.android.mobilesecurity.tracking.TrackingEvents;
import com.avast.android.mobilesecurity.view.LockView;

import javax.inject.Inject;

public class SetLockActivity extends BaseActivity implements LockView.UnlockListener {

    @Inject
    AppSettings mSettings;

    @Inject
    AccountRecoveryHelper mPinResetAccountHandler;

    @Inject
    VaultManager mVaultInitializer;

    @Inject
    EventBus mBus;

    @Inject
    Tracker mTracker;

    @Inject
    FingerprintAvailabilityChecker mFingerprintProvider;

    @Inject
    ActivityRouter mActivityRouter;

    private LockView mLockView;

    /**
     * True once the recovery-account chooser has been launched; saved in onSaveInstanceState so
     * recreation does not prompt again, and cleared after an accepted result.
     */
    private boolean mWasAccountPrompt;

    /**
     * Same as startWithExtras with no extras.
     */
    public static void start(Context context) {
        startWithExtras(context, null);
    }

    public static void startWithExtras(Context context, Bundle extras) {
        Intent intent = new Intent(context, SetLockActivity.class);
        // A non-activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ToolbarUtils.styleWindow(getWindow());

        Integer forceLockMode = null;
        Intent intent = getIntent();
        if (intent.hasExtra("force_lock_mode_set")) {
            forceLockMode = intent.getIntExtra("force_lock_mode_set", 0);
        }

        mLockView = new LockView(this);
        // forceLockMode is passed through as read, null when the intent carried no
        // force_lock_mode_set extra.
        mLockView.show(this, false, null, null, true, forceLockMode);
        setContentView(mLockView);

        if (savedInstanceState != null) {
            mWasAccountPrompt = savedInstanceState.getBoolean("key_was_account_prompt", false);
        }

        // A true result from startRecovery marks the prompt as launched; while the flag is
        // already true, as after recreation, no second prompt starts.
        if (!mWasAccountPrompt && mPinResetAccountHandler.startRecovery(this)) {
            mWasAccountPrompt = true;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("key_was_account_prompt", mWasAccountPrompt);
    }

    @Override
    protected void onDestroy() {
        // The LockView created in onCreate is released before the base class tears down.
        if (mLockView != null) {
            mLockView.releaseAds();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result the helper rejects finishes the activity without setting a lock; only an
        // accepted result clears the prompt flag and reaches super.
        if (!mPinResetAccountHandler.handleResult(requestCode, resultCode, data)) {
            finish();
            return;
        }

        //after successful result
        mWasAccountPrompt = false;

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // During the confirmation step, back restarts entry from the first step instead of
        // leaving; this restart passes no forced mode.
        if (mLockView.isConfirmStage()) {
            mLockView.show(this, false, null, null, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNavigationClicked() {
        finish();
    }

    @Override
    public void onUnlockResult(final boolean success, final String packageName, final String password) {

        // Posted first, so a ResetLockActivity that is still open closes itself.
        mBus.post(new ResetPinDoneEvent());

        Intent intent = getIntent();
        boolean isWaitingTheftActivation = intent.getBooleanExtra("antitheft_return_to_activation", false);
        // Read once, before routing, and reused for both the tracking event and the vault update.
        int lockMode = mSettings.getAppLockingSettings().getLockMode();

        // Fingerprint hardware with nothing enrolled opens route 56 unless
        // antitheft_return_to_activation is set. With that extra, route 42 opens instead and a
        // completion event is tracked for lock mode 0 or 2.
        if (mFingerprintProvider.isHardwareAvailable() && !mFingerprintProvider.hasEnrolledFingerprints() && !isWaitingTheftActivation) {
            mActivityRouter.open(this, 56);
        } else {
            if (isWaitingTheftActivation) {
                mActivityRouter.open(this, 42);

                if (lockMode == 0) {
                    mTracker.trackEvent(TrackingEvents.AccountEvent.ACTIVATION_PIN_COMPLETE.getEvent());
                } else if (lockMode == 2) {
                    mTracker.trackEvent(TrackingEvents.AccountEvent.ACTIVATION_PATTERN_COMPLETE.getEvent());
                }
            }
        }

        // initialize vault with a new pin
        if (lockMode == 0) {
            // Only lock mode 0 passes the stored PIN to the vault; any other mode leaves the vault
            // untouched.
            mVaultInitializer.changePin(mSettings.getSecuritySettings().getPin());
            // the anti-theft's SMS commands are checked against the same PIN
            AntiTheftSdk.getProtectionService().setText(mSettings.getSecuritySettings().getPin());
        }

        //finish this activity
        finish();
    }

    @Override
    protected String getScreenName() {
        return "set_lock_activity";
    }
}
