/*
 * Lets the user recover a forgotten PIN or pattern by signing in again with the stored account.
 * onCreate reads an optional forced lock mode, registers an account-session listener and the event
 * bus, and starts sign-in in the web view when a connection exists; otherwise it waits for a
 * ConnectionState event. The web view's callback hands the received code to AvastAccountManager.
 * Its session listener then either confirms the reset or reports failure with a snackbar and a
 * fresh sign-in. Both listener classes hold the activity weakly and do nothing once it has been
 * collected.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AccountSessionCallback;
import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.base.BaseActivity;
import com.obvivik.tablet.billing.CancelListener;
import com.obvivik.tablet.billing.ConnectionState;
import com.obvivik.tablet.billing.DismissListener;
import com.obvivik.tablet.billing.EnableConnectionDialog;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.ResetPinDoneEvent;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.account.AvastAccountManager;
import com.avast.android.account.view.GoogleSignInWebView;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.util.ViewAnimations;
import com.avast.android.utils.device.NetworkUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ResetLockActivity extends BaseActivity implements CancelListener, DismissListener {

    @Inject
    EventBus mBus;

    @Inject
    AppSettings mSettings;

    @Inject
    ActivityRouter mActivityRouter;

    @BindView(R.id.pin_recovery_container)
    ViewGroup mActivityContainer;

    @BindView(R.id.pin_recovery_signin_view)
    GoogleSignInWebView mSignInWebView;

    @BindView(R.id.pin_recovery_progress)
    ProgressBar mProgress;

    /**
     * Account stored in the security settings; it is passed both to the sign-in page and to
     * connectGoogleAccount.
     */
    private String mAccountName;

    /**
     * Kept so onDestroy can remove the same listener that was added to the shared
     * AvastAccountManager.
     */
    private AccountSessionCallback mAccountListener;

    /**
     * Null when the launching intent had no force_lock_mode_set extra; in that case the extra is
     * left out when routing onward.
     */
    private Integer mForceLockMode = null;

    public static void start(Context context) {
        Intent intent = new Intent(context, ResetLockActivity.class);
        // A non-activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(this).getComponent().inject(this);
    }

    /**
     * Overridden with no body; the action bar is set up by setupActionBar instead.
     */
    protected void initToolbar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The default 0 is never returned, since the extra is read only when present.
        if (intent.hasExtra("force_lock_mode_set")) {
            mForceLockMode = intent.getIntExtra("force_lock_mode_set", 0);
        }

        setContentView(R.layout.activity_reset_pin);
        ButterKnife.bind(this);

        mAccountName = mSettings.getSecuritySettings().getAccountName();

        mAccountListener = new ResetLockListener(this);
        // The listener goes on a shared singleton, so onDestroy must remove it; its weak reference
        // keeps the singleton from holding this activity meanwhile.
        AvastAccountManager.getInstance().addListener(mAccountListener);

        setupActionBar();

        // Registered for ResetPinDoneEvent and ConnectionState; unregistered in onDestroy.
        mBus.register(this);

        mAccountName = mSettings.getSecuritySettings().getAccountName();

        // Without a connection nothing starts here; onConnectivityChanged begins sign-in once
        // mobile data or Wi-Fi connects.
        if (NetworkUtils.isConnected(this)) {
            //has connectivity
            startSignIn();
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Subscribe
    public void onResetPinDone(ResetPinDoneEvent resetPinDone) {
        finish();
    }

    private void setupActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void startSignIn() {
        // A new SignInListener on each call, so its finished flag starts false every time sign-in
        // restarts.
        mSignInWebView.signIn(mAccountName, new SignInListener(this));
    }

    private void onResetPinConfirmed() {
        // Lock mode is reset to 0 in the security settings before route 58 opens; the forced mode
        // is forwarded only if one was given.
        mSettings.getSecuritySettings().setLockMode(0);

        Bundle extras = new Bundle();
        if (mForceLockMode != null) {
            extras.putInt("force_lock_mode_set", mForceLockMode);
        }
        mActivityRouter.open(this, 58, extras);
        finish();
    }

    private void showResetFailedSnackbar() {
        // Once the activity is finishing, neither a retry nor a snackbar happens.
        if (isFinishing()) {
            return;
        }
        // Sign-in restarts before the message shows, so the user can try again at once.
        startSignIn();
        // The message follows the app-locking lock mode: 0 shows the PIN failure text, 2 the
        // pattern text, and any other value shows no snackbar.
        switch (mSettings.getAppLockingSettings().getLockMode()) {
            case 0:
                Snackbar.make(mActivityContainer, R.string.locking_reset_pin_failed, Snackbar.LENGTH_LONG).show();
                break;
            case 2:
                Snackbar.make(mActivityContainer, R.string.locking_reset_pattern_failed, Snackbar.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here and removing the account listener below stop both sources from
        // delivering to a destroyed activity.
        mBus.unregister(this);

        // The null check and reset make this removal happen at most once.
        if (mAccountListener != null) {
            AvastAccountManager.getInstance().removeListener(mAccountListener);
            mAccountListener = null;
        }

        mActivityContainer.removeAllViews();
        finish();
    }

    private void hideSignInView() {
        // Web view and account callbacks can arrive late, so view changes are skipped when
        // isActivityResumed() is false.
        if (!isActivityResumed()) {
            return;
        }
        // Swaps the web view for the progress bar, without animation, while the account code is
        // processed.
        if (mSignInWebView.getVisibility() == View.VISIBLE) {
            mSignInWebView.setVisibility(View.GONE);
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    private void showSignInView() {
        if (!isActivityResumed()) {
            return;
        }
        // Fades the web view in and the progress bar out only when the web view is not already
        // visible.
        if (mSignInWebView.getVisibility() != View.VISIBLE) {
            ViewAnimations.fadeIn(mSignInWebView);
            ViewAnimations.fadeOutAndHide(mProgress);
        }
    }

    private void onSignInToken(String accnt) {
        hideSignInView();
        // The received code is paired with the stored account name; the outcome arrives through
        // ResetLockListener's onStart or onFinish.
        AvastAccountManager.getInstance().connectGoogleAccount(accnt, mAccountName);
    }

    @Subscribe
    public void onConnectivityChanged(ConnectionState state) {
        // Any connection, mobile or Wi-Fi, dismisses the enable-connection dialog if shown and
        // starts sign-in again, so every such event begins a new sign-in.
        if (state.isMobileConnected() || state.isWifiConnected()) {
            //dismiss enable connection dialog
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("enable_connection_dialog");
            if (fragment != null && fragment instanceof EnableConnectionDialog) {
                ((EnableConnectionDialog) fragment).dismiss();
            }

            startSignIn();
        }
    }

    @Override
    public void onCancelled(int errorCode) {
        finish();
    }

    @Override
    public void onDismissed(int errorCode) {
        finish();
    }

    @Override
    protected String getScreenName() {
        return "reset_pin_or_pattern_activity";
    }

    /**
     * Receives page and result callbacks from GoogleSignInWebView; the weak reference lets a
     * destroyed activity be collected while the view still holds this callback.
     */
    private static class SignInListener implements GoogleSignInWebView.Callback {

        private final WeakReference<ResetLockActivity> mActivityRef;

        /**
         * Set once a code or an error arrives, so later page loads no longer re-show the sign-in
         * view.
         */
        private boolean mSignInFinished;

        private SignInListener(ResetLockActivity activity) {
            mActivityRef = new WeakReference<>(activity);
            mSignInFinished = false;
        }

        @Override
        public void onPageLoaded() {
            if (!mSignInFinished) {
                ResetLockActivity activity = mActivityRef.get();
                if (activity != null) {
                    activity.showSignInView();
                }
            }
        }

        @Override
        public void onCodeReceived(String accountCode) {
            ResetLockActivity activity = mActivityRef.get();
            if (activity != null) {
                mSignInFinished = true;
                activity.onSignInToken(accountCode);
            }
        }

        @Override
        public void onError() {
            ResetLockActivity activity = mActivityRef.get();
            if (activity != null) {
                mSignInFinished = true;
                activity.showResetFailedSnackbar();
            }
        }
    }

    /**
     * Maps account-session callbacks to the reset outcome: onStart confirms the reset and routes
     * onward, while onFinish is treated as a failure.
     */
    private static class ResetLockListener implements AccountSessionCallback {

        private final WeakReference<ResetLockActivity> mActivityRef;

        public ResetLockListener(ResetLockActivity activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart() {
            ResetLockActivity activity = mActivityRef.get();
            if (activity != null) {
                activity.onResetPinConfirmed();
            }
        }

        @Override
        public void onFinish() {
            ResetLockActivity activity = mActivityRef.get();
            if (activity != null) {
                activity.showResetFailedSnackbar();
            }
        }

    }
}
