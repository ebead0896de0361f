/*
 * Coordinates the create-account and login screen. It reads its settings from arguments or saved
 * state, drives the LoginView, and validates the form. Valid submissions go to
 * LoginLoaderCallbacks, which later calls back onLoginResult. restoreArguments must run before
 * onViewCreated, because onViewCreated uses the restored flags, feature list and resource id. The
 * selected tab lives only in loaderCallbacks and is reached through getTabPosition and toggleTab;
 * dialog mode changes titles and turns on extra tracking.
 */
package com.ixvozo.libzenclient.login.contract;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.ixvozo.libzenclient.R;
import com.ixvozo.libzenclient.ReportBuilder;
import com.ixvozo.libzenclient.auth.AuthResult;
import com.ixvozo.libzenclient.login.LoginView;
import com.ixvozo.libzenclient.login.loader.LoginLoaderCallbacks;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.config.ConfigUtils;
import com.ixvozo.toolkit.request.NetworkUtils;
import com.ixvozo.utils.DeviceUtils;

import java.util.regex.Matcher;

public class LoginPresenter implements LoginActions, LoginResultListener {
    private final Context context;
    private final LoginView screen;
    private final LoginLoaderCallbacks loaderCallbacks;

    /**
     * Passed to the loader with each login; restored only from saved state, never from args.
     */
    private Bundle loginBroadcastExtra;
    /**
     * Layout for an extra dashboard view; 0 means no dashboard is added.
     */
    private int dashboardResId;
    /**
     * Defaults to true when the key is missing; it works with featuresList to decide whether the
     * header shows.
     */
    private boolean showBullet;
    private boolean dialogMode;
    private String analyticsLabel;
    /**
     * Read only from saved state, so on a first creation it stays null and the header is hidden.
     */
    private String[] featuresList;
    public LoginPresenter(LoginView screen, Context context, LoaderManager loaderManager) {
        this.screen = screen;
        this.context = context;
        // The callbacks get this presenter as their result listener, so loader results come back
        // through onLoginResult.
        this.loaderCallbacks = new LoginLoaderCallbacks(this, context, loaderManager);
    }

    public void restoreArguments(Bundle args, Bundle savedInstanceState) {
        // Saved state takes precedence over args. When both are null nothing changes, so
        // showBullet stays false and analyticsLabel stays null.
        if (savedInstanceState != null) {
            loginBroadcastExtra = savedInstanceState.getBundle("login_broadcast_extra");
            dashboardResId = savedInstanceState.getInt("dashboardViewResourceId");
            showBullet = savedInstanceState.getBoolean("show_bullet", true);
            featuresList = savedInstanceState.getStringArray("featuresList");
            dialogMode = savedInstanceState.getBoolean("isDialog", false);
            // A missing key falls back to "Tap"; a key that is present but holds null keeps null.
            if(savedInstanceState.containsKey("analytics_labal")){
                analyticsLabel = savedInstanceState.getString("analytics_labal");
            } else {
                analyticsLabel = "Tap";
            }
        } else if (args != null) {
            dashboardResId = args.getInt("dashboardViewResourceId");
            showBullet = args.getBoolean("show_bullet", true);
            if(args.containsKey("analytics_labal")){
                analyticsLabel = args.getString("analytics_labal");
            } else {
                analyticsLabel = "Tap";
            }
        }

        // Runs in every branch, so the menu follows the screen's arguments even when nothing was
        // restored.
        screen.setMenuEnabled(shouldShowSkipOption());
    }

    public void onViewCreated(View fragmentView, Bundle savedInstanceState, boolean orientationChanged) {
        // Features show only when showBullet is true and a list exists; either failing hides the
        // header.
        if (!showBullet || featuresList == null) {
            screen.hideHeader(fragmentView);
        } else {
            screen.showFeatures(fragmentView, featuresList, this.dashboardResId);
        }
        if (dashboardResId != 0) {
            screen.addDashboardView(fragmentView, dashboardResId);
        }

        screen.initViews(fragmentView);
        // Prefills the first device account name, or an empty string when none can be read.
        screen.setEmail(loaderCallbacks.getAccountName(context));
        // showDialog runs below before applyState, so its titles use the tab held at that moment.
        screen.showCreateAccountMode();
        if (dialogMode) {
            showDialog();
        }
        applyState(savedInstanceState);
        // Tracking is skipped on rotation, so each visit is counted once.
        if (!orientationChanged) {
            loaderCallbacks.trackLoginScreen(analyticsLabel);
        }
    }


    private void showDialog() {
        // Tab 0 means create account; it picks both the fallback subtitle and the config key.
        boolean createAccount = loaderCallbacks.getTabPosition() == 0;
        String fallbackSubtitle = createAccount ? context.getString(R.string.zen_create_account_subtitle)
                : context.getString(R.string.zen_login_subtitle);
        // Values from config group 23000 override the string resources when present.
        String dialogTitle = ConfigUtils.getStringOrDefault(23000, "GMSPurchaseTitleText"
                , context.getString(R.string.zen_dialog_title));
        String dialogSubtitle = ConfigUtils.getStringOrDefault(23000,
                createAccount ? "GMSPurchaseCreateACText" : "GMSPurchaseLoginText", fallbackSubtitle);


        screen.setTitles(dialogTitle, dialogSubtitle);
    }


    private void applyState(Bundle savedInstanceState) {
        screen.restoreState(savedInstanceState);
        loaderCallbacks.restoreState(savedInstanceState);
    }

    public void onTabSwitched() {
        // toggleTab flips between 0 and 1 and returns the new tab; for example 1 becomes 0 and
        // shows create-account mode.
        int tab = loaderCallbacks.toggleTab();
        if (tab == 0) {
            screen.showCreateAccountMode();
            if (dialogMode) {
                loaderCallbacks.trackSwitchToCreateAccount();
            }
        } else {
            screen.showLoginMode();
            if (dialogMode) {
                loaderCallbacks.trackSwitchToLogin();
            }
        }

        // Titles are recomputed for the new tab, and this call also runs outside dialog mode.
        showDialog();

    }

    @Override
    public void onLoginRequested(ReportBuilder reportBuilder, String email, String password) {
        boolean error = false;
        // The false set above is overwritten, because isLoginFormError decides on the email alone.
        error = isLoginFormError(email, error);

        // Checks run in order: email format, then a password of at least 6 characters, then
        // connectivity. Only the first failure shows, so a bad email with a short password reports
        // just the email.
        if (error) {
            screen.showInvalidEmailError();
        } else if (password.length() < 6) {
            screen.showPasswordError();
        } else if (!NetworkUtils.isConnected(context)) {
            screen.showIasMessage();
        } else {
            // The wait dialog stays up until onLoginResult hides it.
            screen.showWaitDialog();
            loaderCallbacks.startLogin(reportBuilder, email, password,
                    loginBroadcastExtra, analyticsLabel);
        }
    }

    public void onLoginResult(boolean success, AuthResult.AuthStatus status, boolean isAccountCreate,
                              Bundle extras) {
        // Hidden first so both the success and failure paths leave the screen usable.
        screen.hideWaitDialog();
        // Also used as the prefix of the failure tracking label, for example login_ followed by
        // the status.
        String login = isAccountCreate ? "create_account" : "login";
        if (success) {
            // The toast follows the current tab; getToastMessage does not read isAccountCreate.
            String toast = getToastMessage(isAccountCreate);
            screen.showMessage(toast);
            if (dialogMode) {
                loaderCallbacks.trackLoginSucceeded(login);
            }

           // Success passes false with the loader's extras, while onDismiss passes true with no
           // extras.
           screen.finishWithResult(false, extras);
        } else {
            if (dialogMode) {
                loaderCallbacks.trackLoginFailed(login + "_" + status);
            }
            showLoginError(status, isAccountCreate);
        }

    }

    private String getToastMessage(boolean isAccountCreate) {
        ConfigSource configSource = loaderCallbacks.getSettings();
        String string;
        boolean createAccount = loaderCallbacks.getTabPosition() == 0;
        if (createAccount) {
            string = configSource.getStringOr(23000, "GMSPurchaseToasterCreateText",
                    context.getString(R.string.zen_account_created_msg));
        } else {
            string = configSource.getStringOr(23000, "GMSPurchaseToasterLoginText",
                    context.getString(R.string.zen_login_success_msg));
        }
        return string;
    }

    private void showLoginError(AuthResult.AuthStatus status, boolean isAccountCreate) {
        // VERIFICATION_ERROR falls through into DATA_ERROR, so both the email and password errors
        // show; statuses not listed show nothing.
        switch (status) {
            case VERIFICATION_ERROR:
                screen.showInvalidEmailError(); //continue

            case DATA_ERROR:
                screen.showPasswordError();
                break;

            case CONNECTION_ERROR:
                screen.showIasMessage();
                break;

            case UNAUTHORIZED:
                if (isAccountCreate) {
                    screen.showEmailInUseError();
                } else {
                    screen.showWrongCredentialsError();
                }
                break;
        }
    }

    public void saveState(Bundle bundle) {
        // Writes the broadcast extra and label, and loaderCallbacks then adds the selected tab
        // under its own key.
        bundle.putBundle("login_broadcast_extra", loginBroadcastExtra);
        bundle.putString("analytics_labal", analyticsLabel);
        loaderCallbacks.saveState(bundle);
    }

    public void onRequestPermissions(View basicFragmentView, String[] permissions) {
        // Reuses the feature header to list the requested permissions.
        screen.showFeatures(basicFragmentView, permissions, this.dashboardResId);
    }

    public boolean isOrientationSupported(Configuration configuration) {
        // True only on large screens in landscape or portrait; small screens or other orientation
        // values give false.
        return DeviceUtils.isLargeScreen(context) &&
                (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ||
                        configuration.orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    public void onDismiss() {
        screen.finishWithResult(true, null);
    }
    public boolean onBackPressed() {
        // With the confirmation argument set, back shows an error instead of closing; both paths
        // return true to mark the event handled.
        if (shouldShowConfirmation()) {
            screen.showNoRecoveryError();
        } else {
            screen.finishWithSuccess();
        }
        return true;
    }

    private boolean isLoginFormError(String email, boolean error) {
        // The email counts as valid only when it is non-empty and the whole string matches the
        // platform email pattern; the error value passed in is ignored.
        Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(email);
        boolean matches = matcher.matches();
        if(!TextUtils.isEmpty(email) && matches){
            error = false;
        } else error = true;
        return error;
    }

    /**
     * Each should* query reads one boolean from the screen's arguments and gives false when the
     * arguments or the key are absent.
     */
    public boolean shouldShowEmailLinkOption() {
        boolean showOption = false;
        Bundle arguments = screen.getArgs();
        if (arguments != null && arguments.containsKey("shouldShowLoginWithEmailLink")) {
            showOption = arguments.getBoolean("shouldShowLoginWithEmailLink");
        }
        return showOption;
    }

    public boolean shouldShowSkipOption() {
        boolean showOption = false;
        Bundle arguments = screen.getArgs();
        if (arguments != null && arguments.containsKey("shouldShowSkipExtra")) {
            showOption = arguments.getBoolean("shouldShowSkipExtra");
        }
        return showOption;
    }

    public boolean shouldShowConfirmation() {
        boolean showOption = false;
        Bundle arguments = screen.getArgs();
        if (arguments != null && arguments.containsKey("shouldShowConfirmationDialog")) {
            showOption = arguments.getBoolean("shouldShowConfirmationDialog");
        }
        return showOption;
    }

}
