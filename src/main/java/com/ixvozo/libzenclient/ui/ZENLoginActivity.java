/*
 * Runs a login screen, full screen or as a dialog, that can answer an account authenticator
 * request. onCreate reads its options from the intent extras and picks the dialog theme before
 * super.onCreate. It adds the login fragment at once unless the features list is requested; in
 * that case connectToService adds it once the service binder is ready, passing recipients from the
 * link provider. onCreateWithState registers the account, keeps the data as the result bundle and
 * finishes. finish then reports that bundle, or a cancel error, to the waiting
 * AccountAuthenticatorResponse. The createIntent overloads build the intent whose extras onCreate
 * reads back.
 */
package com.ixvozo.libzenclient.ui;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.ixvozo.libzenclient.R;
import com.ixvozo.libzenclient.ReportBuilder;
import com.ixvozo.libzenclient.ShareLinkProvider;
import com.ixvozo.libzenclient.ZenFeatureHandler;
import com.ixvozo.libzenclient.accountmanager.AccountRegistrar;
import com.ixvozo.libzenclient.login.LoginFragment;
import com.ixvozo.toolkit.FeatureGetter;
import com.ixvozo.ui.general.base.ToolbarFragmentActivity;
import com.ixvozo.ui.general.callbacks.BinderCallback;

/**
 * An activity representing the login control for ZEN
 */
public class ZENLoginActivity extends ToolbarFragmentActivity implements ZenActivity, SessionProvider {

    /**
     * Taken from the intent extra; cleared in finish once a result or error is sent, so it is
     * answered only once.
     */
    private AccountAuthenticatorResponse authenticatorResponse = null;
    private AccountRegistrar accountManager = null;
    /**
     * Null until onCreateWithState runs; finish treats null as a cancel.
     */
    private Bundle resultBundle = null;

    /**
     * When true, the login fragment is not added in onCreate but waits for the service binder so
     * it can receive the recipients.
     */
    private boolean showFeaturesList;

    /**
     * Layout resource id forwarded to LoginFragment; 0 when the extra is absent.
     */
    private int dashboardViewId;

    /**
     * Null until connectToService runs.
     */
    private ReportBuilder session;

    private Bundle loginBroadcastExtra;

    private String analyticsLabel;

    private String screenTitle;

    private boolean shouldShowConfirmationDialog;

    private boolean shouldShowSkip;

    private boolean shouldShowLoginWithEmailLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Set theme here
        Intent intent = getIntent();
        // Must run before super.onCreate, because it sets the theme and requests a window feature.
        final boolean isDialog = isDialogIntent(intent);

        super.onCreate(savedInstanceState);

        // Each missing boolean extra defaults to false.
        showFeaturesList = intent.getBooleanExtra("featuresList", false);
        dashboardViewId = intent.getIntExtra("dashboardViewResourceId", 0);
        loginBroadcastExtra = intent.getBundleExtra("login_broadcast_extra");
        shouldShowSkip = intent.getBooleanExtra("shouldShowSkipExtra", false);
        shouldShowLoginWithEmailLink = intent.getBooleanExtra("shouldShowLoginWithEmailLink", false);
        shouldShowConfirmationDialog = intent.getBooleanExtra("shouldShowConfirmationDialog", false);
        screenTitle = intent.getStringExtra("screenTitle");
        authenticatorResponse = intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);

        // The key "analytics_labal" is written the same way in createIntent; the two must match.
        if (intent.hasExtra("analytics_labal")) {
            analyticsLabel = intent.getStringExtra("analytics_labal");
        }
        setContentView(R.layout.drawer_activity_layout);

        setupToolbar(isDialog);

        onResult(new BinderCallback() {
            @Override
            public void onBinderReady(IBinder serviceBinder) {
                connectToService(serviceBinder, isDialog);
            }
        });

        //If it is the first login screen the user sees we add it, otherwise the engine would do this when it connects
        if (!showFeaturesList && getSupportFragmentManager().findFragmentByTag("ZENLoginFragment") == null) {
            LoginFragment fragment = null;
            // Passes null for the recipients, since this path does not wait for the link provider.
            fragment = LoginFragment.newInstance(null, dashboardViewId, loginBroadcastExtra, analyticsLabel, screenTitle, isDialog, shouldShowLoginWithEmailLink, shouldShowSkip, shouldShowConfirmationDialog);
            // The "ZENLoginFragment" tag is what the checks here and in connectToService look up,
            // so a fragment restored after recreation is not added a second time.
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment, "ZENLoginFragment").commit();
        }

        // Created at the end of onCreate; onCreateWithState relies on it being set.
        accountManager = new AccountRegistrar(this, resultBundle);
    }

    /**
     * In dialog mode the toolbar is hidden. Otherwise it shows the screenTitle extra or the
     * default login string.
     */
    private void setupToolbar(boolean isDialog) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        if (!isDialog) {
            setupToolbar(toolbar, getToolbarTitle(), false);
            // the screen's title is the toolbar's own text (actionBarUpButton), not the window's
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Falls back to R.string.zen_log_in when there are no extras or no "screenTitle" key.
     * createIntent omits the key for null or empty titles, so those also get the default.
     */
    private String getToolbarTitle() {
        String toolbarTitle = getString(R.string.zen_log_in);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("screenTitle")) {
            toolbarTitle = extras.getString("screenTitle");
        }
        return toolbarTitle;
    }

    /**
     * Reads the "isDialog" extra and, when true, applies the dialog theme and drops the window
     * title as side effects.
     */
    private boolean isDialogIntent(Intent intent) {
        final boolean isDialog = intent.getBooleanExtra("isDialog", false);
        if (isDialog) {
            setTheme(R.style.ZENLoginDialogTheme);

            // limitation: we have to call this method before adding the contentView
            supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        return isDialog;
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Only these three values are saved; every other option is read again from the intent in
        // onCreate.
        savedInstanceState.putBoolean("featuresList", showFeaturesList);
        savedInstanceState.putInt("dashboardViewResourceId", dashboardViewId);
        savedInstanceState.putBundle("login_broadcast_extra", loginBroadcastExtra);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // This runs after onCreate, so the saved values replace the ones just read from the
        // intent.
        showFeaturesList = savedInstanceState.getBoolean("featuresList");
        dashboardViewId = savedInstanceState.getInt("dashboardViewResourceId", 0);
        loginBroadcastExtra = savedInstanceState.getBundle("login_broadcast_extra");
    }

    /**
     * Value passed to onBinderReady
     *
     * @param serviceBinder value passed to onBinderReady
     * @param isDialog      passed to LoginFragment
     */
    protected void connectToService(IBinder serviceBinder, boolean isDialog) {
        // Same casts as in onCreate's binder path; a binder that is not a FeatureGetter, or a
        // feature that is not a ZenFeatureHandler, throws ClassCastException.
        FeatureGetter featureGetter = (FeatureGetter) serviceBinder;
        ZenFeatureHandler handler = (ZenFeatureHandler) featureGetter.getFeature(23000);
        session = handler.getReporter();
        ShareLinkProvider linkProvider = handler.getLinkProvider();

        LoginFragment fragment = null;
        //If the features list is shown, we add the fragment now
        if (showFeaturesList && getSupportFragmentManager().findFragmentByTag("ZENLoginFragment") == null) {
            // getRecipients supplies the list that the early path in onCreate passes as null.
            fragment = LoginFragment.newInstance(linkProvider.getRecipients(getApplicationContext()),
                    dashboardViewId, loginBroadcastExtra, analyticsLabel, screenTitle, isDialog, shouldShowLoginWithEmailLink, shouldShowSkip, shouldShowConfirmationDialog);
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment, "ZENLoginFragment").commit();
        }
    }

    @Override
    public ReportBuilder getSession() {
        return this.session;
    }

    @Override
    public void onCreateWithState(Bundle userData) {

        // The account is registered with this activity's intent, and userData is kept so finish
        // can hand it to the authenticator response.
        accountManager.addAccount(userData, getIntent());
        resultBundle = userData;

        // RESULT_OK is set before finish, which then sends userData to any waiting response.
        this.setResult(Activity.RESULT_OK);
        this.finish();
    }

    /**
     * Creates the settings for invoking the login activity
     *
     * @param context
     * @return Returns an intent ready for invoking the login activity
     */
    public static Intent createIntent(Context context, boolean showFeaturesList, String analytics_label) {

        // Short form: dashboard id 0, no broadcast extra and not a dialog.
        return createIntent(context, showFeaturesList, 0, null, analytics_label, false);
    }

    public static Intent createIntent(Context context, boolean showFeaturesList, int dashboardViewId, Bundle loginBroadcastExtra, String analytics_label, boolean isDialog) {

        // Defaults: no screen title and all three display flags false.
        return createIntent(context, showFeaturesList, dashboardViewId, loginBroadcastExtra, analytics_label, null, isDialog, false, false, false);
    }

    /**
     * Optional extras are added only when given. The rest are always written, so onCreate reads
     * explicit values.
     */
    public static Intent createIntent(Context context, boolean showFeaturesList, int dashboardViewId, Bundle loginBroadcastExtra, String analytics_label, String screenTitle, boolean isDialog, boolean shouldShowLoginWithEmailLink, boolean shouldShowSkipExtra, boolean shouldShowConfirmationDialog) {
        Intent intent = new Intent();
        intent.setClass(context, ZENLoginActivity.class);
        intent.putExtra("featuresList", showFeaturesList);
        if (analytics_label != null) {
            intent.putExtra("analytics_labal", analytics_label);
        }

        if (loginBroadcastExtra != null) {
            intent.putExtra("login_broadcast_extra", loginBroadcastExtra);
        }

        // Null or empty titles are left out, so getToolbarTitle falls back to the default string.
        if (!TextUtils.isEmpty(screenTitle)) {
            intent.putExtra("screenTitle", screenTitle);
        }

        intent.putExtra("isDialog", isDialog);

        intent.putExtra("dashboardViewResourceId", dashboardViewId);

        intent.putExtra("shouldShowLoginWithEmailLink", shouldShowLoginWithEmailLink);

        intent.putExtra("shouldShowSkipExtra", shouldShowSkipExtra);

        intent.putExtra("shouldShowConfirmationDialog", shouldShowConfirmationDialog);

        return intent;
    }

    @Override
    public void finish() {
        if (authenticatorResponse != null) {
            // send the result bundle back if set, otherwise send an error.
            if (resultBundle != null) {
                authenticatorResponse.onResult(resultBundle);
            } else {
                authenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            // Cleared so that a second call to finish does not answer the response again.
            authenticatorResponse = null;
        }
        super.finish();
    }
}
