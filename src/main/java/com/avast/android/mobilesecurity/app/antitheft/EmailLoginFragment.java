/*
 * Collects an email and password and hands them to the login screen through the activity router.
 * Both text fields share one watcher that re-checks, after every edit, whether the submit button
 * should be enabled, so submit only works when both fields have text. On submit, attemptLogin
 * checks the email format and then the password length. A failed check records an end event and
 * shows the connection error dialog, with code 201 or 202 depending on which check failed. Input
 * that passes is bundled with this fragment's own arguments and routed to destination 46. The
 * forgot-password and sign-up links open web pages whose domain is chosen by build flavor.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ActionEvent;
import com.obvivik.tablet.billing.AuthorizedFragment;
import com.obvivik.tablet.billing.BrowserLauncher;
import com.obvivik.tablet.billing.PasswordValidator;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.account.AccountConnectionDialogs;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.util.BuildFlavor;
import com.avast.android.mobilesecurity.util.EmailValidator;

import javax.inject.Inject;

public class EmailLoginFragment extends AuthorizedFragment {
    @BindView(R.id.email_login_email)
    EditText vEmail;

    @BindView(R.id.email_login_password)
    EditText vPassword;

    @BindView(R.id.email_login_submit)
    Button vSubmit;

    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    BurgerEventSink mBurgerTracker;

    /**
     * Both inputs share this watcher. Only afterTextChanged does work, so the button state follows
     * the final text of each edit.
     */
    private final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };

    @Override
    protected String getScreenName() {
        return "email_login";
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.getComponent(getActivity()).getInjector().inject(this);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.account_sign_in_email);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_at_email_login, container, false);
        // The unbinder is kept so the base class can release the bound views later. Every v* field
        // is null until this call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs once before the listeners are attached, so restored or empty fields get the right
        // enabled state from the start. Without it the button keeps the layout's default state
        // until the first edit.
        updateSubmitState();

        vEmail.addTextChangedListener(textWatcher);
        vPassword.addTextChangedListener(textWatcher);
    }

    @Override
    public void onPause() {
        super.onPause();
        
        // getView() is null when the view was never created or is already gone. Its window token
        // is needed to hide the keyboard, so the step is skipped then.
        if (getView() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @OnClick(R.id.email_login_forgot_password)
    public void onForgotClicked() {
        openPasswordRecovery();
    }

    /**
     * Sign-up reuses onCancelled, which opens the registration page in a browser rather than
     * closing anything.
     */
    @OnClick(R.id.email_login_sign_up)
    public void onSignUpClicked() {
        onCancelled();
    }

    @OnClick(R.id.email_login_submit)
    public void onLoginClicked() {
        attemptLogin(vEmail.getEditableText().toString(), vPassword.getEditableText().toString());
    }

    /**
     * Reached when the email fails validation. It tracks an end event, then shows the error dialog
     * with code 201.
     */
    public void startAccountConnect() {
        mBurgerTracker.addEvent(ActionEvent.createEnd(getContext()));
        AccountConnectionDialogs.showConnectionErrorDialog(getContext(), this, mBurgerTracker, 201, true);
    }

    /**
     * Reached when the password length check fails. It works like startAccountConnect, but passes
     * code 202.
     */
    public void startAccountRegister() {
        mBurgerTracker.addEvent(ActionEvent.createEnd(getContext()));
        AccountConnectionDialogs.showConnectionErrorDialog(getContext(), this, mBurgerTracker, 202, true);
    }

    public void openPasswordRecovery() {
        String url;

        // The two branches differ only in domain. Both point at the password recovery anchor of
        // the account page.
        if (BuildFlavor.isSecondaryBrand()) {
            url = "https://id.globex.example/?target=https%3A%2F%2Fmy.globex.example%2F#recoverPassword";
        } else {
            url = "https://id.acme.example/?target=https%3A%2F%2Fmy.acme.example%2F#recoverPassword";
        }

        // An implicit ACTION_VIEW intent lets whatever app handles web links open the page. If no
        // app can handle it, startActivity throws ActivityNotFoundException.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public void onCancelled() {
        String url;

        if (BuildFlavor.isSecondaryBrand()) {
            url = "https://id.globex.example/?target=https%3A%2F%2Fmy.globex.example%2F#register";
        } else {
            url = "https://id.acme.example/?target=https%3A%2F%2Fmy.acme.example%2F#register";
        }

        // Unlike openPasswordRecovery, this goes through BrowserLauncher rather than building a
        // raw intent.
        BrowserLauncher.openUrl(getActivity(), url);
    }

    /**
     * Hook run just before a valid login is routed. It does nothing here.
     */
    public void onLoginAttempt() {
        // do nothing
    }

    /**
     * The checks run in order and each returns early, so only the first failure is reported. For
     * example, ("user@", "x") fails the email check, shows code 201 and routes nothing; the short
     * password is never examined.
     */
    public void attemptLogin(String email, String password) {
        if (!EmailValidator.isValid(email)) {
            startAccountConnect();
            return;
        }

        if (!PasswordValidator.isPasswordLengthValid(password)) {
            startAccountRegister();
            return;
        }

        onLoginAttempt();

        // The sign-in args carry type 0 plus the email and password. LoginFragment reads type 0
        // and starts authentication in sign-in mode.
        final Bundle bundle = LoginActivity.createSignInArgs(email, password);
        // Copied after the sign-in args, so any matching key in this fragment's arguments ("type",
        // "email", "password") overwrites the value just set.
        copyArgumentsInto(bundle);
        mActivityRouter.route(getContext(), 46, bundle);
    }

    /**
     * Copies arguments from this fragment into the passed in {@link Bundle}.
     */
    private void copyArgumentsInto(Bundle target) {
        // Null when the fragment was created without arguments, in which case nothing is copied.
        Bundle arguments = getArguments();
        if (arguments != null) {
            target.putAll(arguments);
        }
    }

    private void updateSubmitState() {
        // TextUtils.isEmpty treats null and "" alike. Whitespace-only text counts as non-empty, so
        // "  " still enables the button.
        vSubmit.setEnabled(!TextUtils.isEmpty(vEmail.getText()) && !TextUtils.isEmpty(vPassword.getText()));
    }
}
