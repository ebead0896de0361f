/*
 * Screen that confirms the user before account-based PIN recovery starts. It is reached either
 * from the reminder notification or through start. Both entry points require the recovery helper
 * to be locked and a Google account to exist, and the activity finishes at once otherwise. From
 * the notification it shows a LockView and starts recovery only after the PIN is accepted.
 * Otherwise it shows an empty black screen and, if the app-lock flag is set, starts recovery on
 * the first resume. Recovery results come back through onActivityResult, which hands them to the
 * helper and always finishes.
 */
package com.avast.android.mobilesecurity.pin.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AccountRecoveryHelper;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.base.BaseActivity;
import com.avast.android.mobilesecurity.util.AccountUtils;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.view.LockView;

import javax.inject.Inject;

/*
 * activity that serves to request authentication of the user
 */
public class NoPinResetAccountAuthenticationActivity extends BaseActivity implements LockView.UnlockListener {

    private static final String PARAM_CAME_FROM_NOTIFICATION = "came_from_notification";
    private static final String PARAM_CAME_FROM_APP_LOCK = "came_from_app_lock";

    /**
     * Both flags are read from the launching intent and then overridden by saved state. They
     * choose the layout and whether onResume starts recovery.
     */
    private boolean cameFromNotification;
    private boolean cameFromAppLock;

    @Inject AccountRecoveryHelper mPinResetAccountHandler;

    /**
     * Used as the last entry of the notification's intent list; the flag makes onCreate show the
     * PIN lock view.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, NoPinResetAccountAuthenticationActivity.class);
        intent.putExtra(PARAM_CAME_FROM_NOTIFICATION, true);
        return intent;
    }

    /**
     * The bundle's extras are copied into the intent and are what readIntentExtras later reads.
     * Checking the prerequisites first avoids opening a screen that would finish immediately.
     */
    public static void start(Context context, AccountRecoveryHelper pinResetAccountHandler, Bundle bundle) {
        if (!prerequisitesMet(context, pinResetAccountHandler)) {
            FeatureTags.appLock.debug("Some prerequisites missing for requesting user's email for PIN reset. Do NOTHING.");
            return;
        }

        Intent intent = new Intent(context, NoPinResetAccountAuthenticationActivity.class);
        // Starting an activity from a non-Activity context requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private static boolean prerequisitesMet(Context context, AccountRecoveryHelper pinResetAccountHandler) {
        return pinResetAccountHandler.isLocked() && AccountUtils.hasGoogleAccount(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checked again because the notification path reaches this screen without going through
        // start, and the state may have changed since launch.
        if (!prerequisitesMet(this, mPinResetAccountHandler)) {
            FeatureTags.appLock.debug("Some prerequisites missing for requesting user's email for PIN reset. Exiting.");
            finish();
            return;
        }

        // Order matters: saved state is applied after the intent extras, so after recreation the
        // stored flags win. That includes a cameFromAppLock already cleared by onResume.
        readIntentExtras();
        restoreState(savedInstanceState);

        if (cameFromNotification) {
            LockView lockView = new LockView(this);
            lockView.show(this, true, getString(R.string.app_name), PackageUtils.getAppIcon(this, getPackageName()), false);
            setContentView(lockView);
            ToolbarUtils.setupWindow(getWindow());
            if (ToolbarUtils.isWindowTranslucent(getWindow())) ToolbarUtils.adjustViewForWindow(lockView);
        } else {
            setContentView(R.layout.activity_empty_black);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared after the first attempt so that resuming again, for example on
        // return from the recovery screen, does not start recovery a second time. A false result
        // from startRecovery finishes the screen.
        if (cameFromAppLock) {
            final boolean notAlreadyLocking = mPinResetAccountHandler.startRecovery(this);
            cameFromAppLock = false;
            if (!notAlreadyLocking) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // finish() follows unconditionally, so every result, successful or not, closes this
        // screen.
        mPinResetAccountHandler.handleResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(PARAM_CAME_FROM_NOTIFICATION, cameFromNotification);
        outState.putBoolean(PARAM_CAME_FROM_APP_LOCK, cameFromAppLock);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(this).getComponent().inject(this);
    }

    @Override protected String getScreenName() {
        return null;
    }

    // LockView.UnlockListener methods

    @Override public void onNavigationClicked() {
        finish();
    }

    /**
     * A rejected PIN just closes the screen. An accepted one starts recovery and keeps the screen
     * open only while startRecovery returns true.
     */
    @Override public void onUnlockResult(boolean accepted, String password, String oldPassword) {
        if (accepted) {
            final boolean notAlreadyLocking = mPinResetAccountHandler.startRecovery(this);
            if (!notAlreadyLocking) {
                finish();
            }
        } else { // unauthorized
            finish();
        }
    }

    /**
     * Missing flags default to false, which gives the black empty layout and no automatic
     * recovery.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        cameFromNotification = extras.getBoolean(PARAM_CAME_FROM_NOTIFICATION, false);
        extras.remove(PARAM_CAME_FROM_NOTIFICATION);

        cameFromAppLock = extras.getBoolean(PARAM_CAME_FROM_APP_LOCK, false);
        extras.remove(PARAM_CAME_FROM_APP_LOCK);
    }

    private void restoreState(final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            cameFromNotification = savedInstanceState.getBoolean(PARAM_CAME_FROM_NOTIFICATION, false);
            cameFromAppLock = savedInstanceState.getBoolean(PARAM_CAME_FROM_APP_LOCK, false);
        }
    }
}
