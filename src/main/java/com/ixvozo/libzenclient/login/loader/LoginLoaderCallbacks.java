/*
 * Runs login and account creation through a support LoaderManager and reports each result to a
 * LoginResultListener. startLogin packs the form into a Bundle and restarts loader 1.
 * onCreateLoader unpacks that Bundle into a LoginLoader, and onLoadFinished forwards the result.
 * The class also owns the selected tab, saving and restoring it, and sends analytics events tagged
 * with that tab.
 */
package com.ixvozo.libzenclient.login.loader;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.ixvozo.libzenclient.ReportBuilder;
import com.ixvozo.libzenclient.login.contract.LoginResultListener;
import com.ixvozo.libzenclient.ui.LoginLoader;
import com.ixvozo.toolkit.config.ConfigManager;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;

public class LoginLoaderCallbacks implements LoaderManager.LoaderCallbacks<LoginLoader.LoginResult> {

    private final static String KEY_TAB_SELECTED = "tab_selected";
    private final static int LOGIN_LOADER = 1;
    private final Context context;
    private final LoaderManager loaderManager;
    private final LoginResultListener resultListener;
    // tab 0 is "create account", tab 1 is "login"
    private int tabPosition = 0;

    public LoginLoaderCallbacks(LoginResultListener resultListener, Context context, LoaderManager loaderManager) {
        this.context = context;
        this.loaderManager = loaderManager;
        this.resultListener = resultListener;
    }

    public void startLogin(ReportBuilder reporter, String email, String password,
                           Bundle extras, String analyticsLabel) {
        Bundle arguments = new Bundle();
        arguments.putString("email", email);
        arguments.putString("password", password);
        // The tab is copied in at submission, so toggling afterwards does not change a running
        // load; signup is true only for tab 0.
        arguments.putInt("position", tabPosition);
        arguments.putBoolean("signup", tabPosition == 0);
        arguments.putBundle("onLoginBroadcastExtra", extras);
        // onCreateLoader casts this value back to ReportBuilder.
        arguments.putSerializable("reportBuilder", reporter);
        arguments.putString("analyticsLabel", analyticsLabel);
        // Restarting means results of any earlier load with this id are dropped in favour of the
        // new one, so repeated submits replace rather than queue.
        loaderManager.restartLoader(LOGIN_LOADER, arguments, this);
    }

    public int toggleTab() {
        // Flips between 0 and 1; any other stored value becomes 1.
        tabPosition = tabPosition == 0 ? 1 : 0;
        return tabPosition;
    }

    /**
     * Gives the first account of type com.google, or an empty string when the permission is
     * missing, no manager is returned, or no such account exists.
     */
    public String getAccountName(Context context) {
        String accountName = "";
        if (context.checkCallingOrSelfPermission(
                "android.permission.GET_ACCOUNTS") == PackageManager.PERMISSION_GRANTED) {
            AccountManager accountManager = AccountManager.get(context);
            if (accountManager != null) {
                Account[] userAccounts = accountManager.getAccountsByType("com.google");
                String[] names = new String[userAccounts.length];
                for (int i = 0; i < names.length; i++)
                    names[i] = userAccounts[i].name;

                if (names.length > 0) {
                    accountName = names[0];
                }
                Logger.log("Account name is: " + accountName);
                return accountName;
            }
        }
        return accountName;
    }

    public void saveState(Bundle out) {
        out.putInt(KEY_TAB_SELECTED, tabPosition);
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A missing key falls back to tab 0; a null bundle keeps the current tab.
            tabPosition = savedInstanceState.getInt(KEY_TAB_SELECTED, 0);
        }
    }

    /**
     * The action names the current tab, so call this after restoreState to report the restored
     * tab.
     */
    public void trackLoginScreen(String analyticsLabel) {
        ModuleManager.INSTANCE.getFeatureModule()
                .track("Login_screen", tabPosition == 0 ? "MyAccout_create" : "MyAccout_login", analyticsLabel, 0);
    }


    @Override
    public Loader<LoginLoader.LoginResult> onCreateLoader(int id, Bundle args) {
        // The id is not checked, so each loader created here is a LoginLoader built from the keys
        // startLogin wrote.
        String email = args.getString("email");
        String password = args.getString("password");
        int position = args.getInt("position");
        boolean signup = args.getBoolean("signup");
        Bundle onLoginBroadcastExtra = args.getBundle("onLoginBroadcastExtra");
        ReportBuilder reportBuilder = (ReportBuilder) args.getSerializable("reportBuilder");
        String analyticsLabel = args.getString("analyticsLabel");
        // The application context is passed so the loader keeps no reference to the screen's
        // context.
        LoginLoader loader = new LoginLoader(context.getApplicationContext(),
                email, password, position, signup, onLoginBroadcastExtra, reportBuilder, analyticsLabel);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<LoginLoader.LoginResult> loader, LoginLoader.LoginResult loginResult) {
        deliverLoginResult(loader, loginResult);
    }

    public void deliverLoginResult(Loader<LoginLoader.LoginResult> loader, LoginLoader.LoginResult loginResult) {
        // loginBroadcast fills the listener's isAccountCreate slot, which LoginPresenter uses to
        // choose messages and tracking names.
        resultListener.onLoginResult(loginResult.success, loginResult.error, loginResult.loginBroadcast,
                loginResult.extras);
    }

    /**
     * Nothing from the loader is held here, so a reset needs no cleanup.
     */
    public void onLoaderReset(Loader<LoginLoader.LoginResult> loader) {
    }

    public ConfigSource getSettings() {
        // The config store is looked up in the module registry on every call.
        return ModuleManager.INSTANCE.getModule(ConfigManager.class).getConfigStore();
    }

    public int getTabPosition() {
        return tabPosition;
    }

    /**
     * These helpers send fixed Gms_iab events, and LoginPresenter calls them only in dialog mode.
     */
    public void trackSwitchToLogin() {
        ModuleManager.INSTANCE.getFeatureModule().track("Gms_iab", "switch_to_login",
                "tapped", 0);
    }

    public void trackSwitchToCreateAccount() {
        ModuleManager.INSTANCE.getFeatureModule().track("Gms_iab", "switch_to_create_account",
                "tapped", 0);
    }

    public void trackLoginFailed(String failureReason) {
        // String.valueOf turns a null reason into the text null.
        ModuleManager.INSTANCE.getFeatureModule().track("Gms_iab", "login_failed",
                String.valueOf(failureReason), 0);

    }

    public void trackLoginSucceeded(String loginType) {
        ModuleManager.INSTANCE.getFeatureModule().track("Gms_iab", "login_succeed",
                loginType, 0);
    }
}
