/*
 * The set of calls through which the login screen is driven: mode switches, headers and titles,
 * field errors, the wait dialog, and finishing with a result. It also gives access to the
 * arguments and restores saved input. LoginFragment and its dialog subclass implement it.
 */
package com.ixvozo.libzenclient.login;

import android.os.Bundle;
import android.view.View;

public interface LoginView {
    void setMenuEnabled(boolean enabled);

    void addDashboardView(View view, int dashboardViewResourceId);

    void showFeatures(View view, String[] strings, int start);

    void hideHeader(View view);

    void setTitles(String title, String subTitle);

    Bundle getArgs();

    void initViews(View view);

    void showMessage(String message);

    void showLoginMode();

    void showCreateAccountMode();

    void showWaitDialog();

    void hideWaitDialog();

    void showInvalidEmailError();

    void showPasswordError();

    void showIasMessage();

    void showEmailInUseError();

    void showWrongCredentialsError();

    void showNoRecoveryError();

    void finishWithSuccess();

    void finishWithResult(boolean result, Bundle args);

    void setEmail(String email);

    void restoreState(Bundle savedInstanceState);
}
