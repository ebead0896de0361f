/*
 * Shows a full-screen LockView for this app and acts on its callbacks. A privileged unlock
 * releases the anti-theft lock. It then either finishes at once or, when a PIN-reset account
 * chooser was started, waits for that chooser's result: onActivityResult sets resumeAuthPending
 * and the next onResume finishes as authorized. Cancelling the lock or pressing back clears the
 * whole task and reopens the main screen through ActivityRouter.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.content.Intent;
import android.os.Bundle;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AccountRecoveryHelper;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseActivity;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.view.LockView;

import javax.inject.Inject;

public class RequestAuthorizationActivity extends BaseActivity implements LockView.UnlockListener {

    @Inject
    AccountRecoveryHelper mPinResetAccountHandler;

    @Inject
    ActivityRouter mActivityRouter;
    /**
     * Set only in onActivityResult and cleared in onResume. Android delivers a result before
     * resuming the activity, so the flag is always seen on the resume that follows the chooser.
     */
    private boolean resumeAuthPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobileSecurityApplication.from(this).getComponent().inject(this);

        LockView view = new LockView(this);

        view.show(this, true, getString(R.string.app_name), PackageUtils.getAppIcon(this, getPackageName()), false);

        setContentView(view);

        ToolbarUtils.makeStatusBarTranslucent(getWindow());
        // Padding is added only when the translucent status bar actually took effect, so the lock
        // view is not drawn under the status bar.
        if (ToolbarUtils.isStatusBarTranslucent(getWindow())){
            ToolbarUtils.addStatusBarPadding(view);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeAuthPending) {
            resumeAuthPending = false;
            exitAuthorization(true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so pressing back also takes the unauthorized path:
        // it clears the task and reopens the main screen.
        exitAuthorizationFlow(false, true);
    }

    @Override
    public void onNavigationClicked()
    {
        exitAuthorization(false);
    }

    @Override
    public void onUnlockResult(boolean privileged, String appName, String enterpriseText)
    {
        // A non-privileged result does nothing and leaves the lock screen up.
        if (privileged) {
            AntiTheft.getInstance(this).getLockManager().unlock();
            // Account recovery intent
            if (!mPinResetAccountHandler.startRecovery(this)) {
                exitAuthorization(true);
            }
        }
    }

    @Override
    protected void showAdConsentIfNeeded() {
        // Nothing to show on this screen.
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper sees the result before the pending flag is set; the actual exit is deferred
        // to onResume.
        mPinResetAccountHandler.handleResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        resumeAuthPending = true;
    }

    private void openMainScreen() {
        mActivityRouter.open(this, 0, null, true);
    }

    private void exitAuthorization(boolean authorized)
    {
        exitAuthorizationFlow(authorized, true);
    }

    /**
     * Does nothing when finish is false. An unauthorized exit calls finishAffinity and opens the
     * main screen before finishing; an authorized exit only finishes this activity.
     */
    private void exitAuthorizationFlow(boolean authorized, boolean finish)
    {
        if (finish) {
            if (!authorized) {
                this.finishAffinity();
                openMainScreen();
            }
            finish();
        }
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
