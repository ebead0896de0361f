/*
 * Hosts the account screen and swaps between AccountConnectedFragment and
 * AccountDisconnectedFragment. Swaps follow the state changes the fragments report through
 * AccountStateListener and the login and license events delivered by the event bus. The initial
 * fragment is picked from the account manager's state. Later swaps happen at once while the
 * activity is resumed; otherwise they are recorded in two pending flags and applied in onResume.
 * The social sign-in delegate is created in onCreate and receives the start and activity-result
 * calls.
 */
package com.avast.android.mobilesecurity.app.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.EmailLoginConnectedEvent;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.RestoreLicenseEvent;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.account.AvastAccountManager;
import com.avast.android.account.activity.SocialActivityDelegate;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotifications;
import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

/**
 * Activity for managing account settings.
 */
public class AccountActivity extends SinglePaneActivity implements AccountStateListener {

    private boolean pendingDisconnectedScreen;
    private boolean pendingConnectedScreen;
    private SocialActivityDelegate socialDelegate;
    @Inject BillingScreenApi mBillingProviderHelper;
    @Inject EventBus mBus;
    @Inject Lazy<AntiTheftNotifications> mAntiTheftNotificationFactory;
    @Inject Lazy<com.avast.android.notification.NotificationCenter> mNotificationManager;
    @Inject Lazy<LicenseStatus> mLicenseCheckHelper;

    public static void start(final Context context) {
        final Intent i = new Intent(context, AccountActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        socialDelegate = new SocialActivityDelegate(this);
        socialDelegate.onCreate();
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers can run
        // whenever the activity exists, including while it is stopped.
        mBus.register(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        socialDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        socialDelegate.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The connected flag wins when both flags are set; the disconnected flag then stays set
        // until a later resume.
        if (pendingConnectedScreen) {
            pendingConnectedScreen = false;
            showFragment(new AccountConnectedFragment());
        }
        else if (pendingDisconnectedScreen) {
            pendingDisconnectedScreen = false;
            showFragment(new AccountDisconnectedFragment());
        }
    }

    @Override
    protected Fragment createFragment() {
        if (AvastAccountManager.getInstance().isSignedIn()) {
            return new AccountConnectedFragment();
        }
        else {
            return new AccountDisconnectedFragment();
        }
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBus.unregister(this);
    }

    @Override
    public void onSignedOut() {
        // Called by AccountDisconnectedFragment after a successful login. It clears the anti-theft
        // deactivated notification and moves to the connected screen.
        mAntiTheftNotificationFactory.get().cancelDeactivatedNotification();
        if (isActivityResumed()) {
            showFragment(new AccountConnectedFragment());
        }
        else {
            pendingConnectedScreen = true;
        }
    }

    @Override
    public void onSignedIn() {
        // Called by AccountConnectedFragment when no account is found or the account is signed
        // out. If anti-theft is enabled and activated, it is disabled and the deactivated
        // notification is posted; then the disconnected screen is shown or queued.
        AntiTheft antiTheft = AntiTheft.getInstance(this);
        if (antiTheft != null && antiTheft.isEnabled() && antiTheft.isActivated()) {
            antiTheft.disable();
            mNotificationManager.get().show(2224, R.id.notification_antitheft_deactivated,
              mAntiTheftNotificationFactory.get().buildDeactivatedNotification());

            FeatureTags.antiTheft.info("Anti-Theft was disabled");
        }
        if (isActivityResumed()) {
            showFragment(new AccountDisconnectedFragment());
        }
        else {
            pendingDisconnectedScreen = true;
        }
    }

    @Subscribe
    public void onEmailLoginConnected(EmailLoginConnectedEvent event) {
        if (isActivityResumed()) {
            showFragment(new AccountConnectedFragment());
        }
        else {
            pendingConnectedScreen = true;
        }
    }

    @Subscribe
    public void onRestoreLicenseEvent(final RestoreLicenseEvent event) {
        // The Handler binds to the looper of the thread delivering the event. The 2000 ms delay
        // passes before the progress dialog is dismissed and the result is checked.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissRestoreProgressDialog();

                // The billing settings intents are started together as one back stack only when
                // the event reports a restored license and the license status also reports
                // licensed.
                if (event.isLicenseRestored() && mLicenseCheckHelper.get().isLicensed()) {
                    final List<Intent> intents = mBillingProviderHelper.getSettingsIntents(AccountActivity.this);
                    AccountActivity.this.startActivities(intents.toArray(new Intent[intents.size()]));
                }
            }
        }, 2000);
    }

    private void dismissRestoreProgressDialog() {
        // Looks up the dialog by the tag that AccountConnectedFragment gives its restore-license
        // progress dialog. The isFinishing and type checks skip the dismiss when the activity is
        // closing or no such dialog is shown. dismissAllowingStateLoss permits dismissing after
        // state is saved.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag("restore_license_progress_dialog");
        if (!isFinishing() && fragment instanceof com.avast.android.ui.dialogs.DialogFactory) {
            ((com.avast.android.ui.dialogs.DialogFactory) fragment).dismissAllowingStateLoss();
        }
    }
}
