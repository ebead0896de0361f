/*
 * Shows an email and password form that can switch between logging in and creating an account.
 * Decisions are left to a presenter: onCreate builds it from the arguments and saved state,
 * onCreateView hands it the inflated view, and the LoginView methods here carry out what it asks.
 * Button, link and menu taps go back to the presenter, and the outcome leaves through the host
 * activity's result and finish. saveState and restoreState carry the field text and password
 * visibility across recreation, and onConfigurationChanged copies them by hand across a
 * re-inflation. newInstance packs the options into arguments and picks the dialog subclass when
 * asked.
 */
package com.ixvozo.libzenclient.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvozo.libzenclient.R;
import com.ixvozo.libzenclient.ReportBuilder;
import com.ixvozo.libzenclient.ZenFeatureHandler;
import com.ixvozo.libzenclient.login.contract.LoginActions;
import com.ixvozo.libzenclient.login.contract.LoginPresenter;
import com.ixvozo.libzenclient.ui.SessionProvider;
import com.ixvozo.libzenclient.ui.ZenActivity;
import com.ixvozo.toolkit.FeatureGetter;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.activation.ActivityBridgeFragment;
import com.ixvozo.ui.general.callbacks.BinderCallback;
import com.ixvozo.ui.general.dialogs.ConfirmationDialogFragment;
import com.ixvozo.ui.general.dialogs.ConfirmationDialogListener;
import com.ixvozo.ui.general.exceptions.ActivityException;
import com.ixvozo.ui.general.widget.BaseDialogFragment;

public class LoginFragment extends ActivityBridgeFragment implements LoginView, ConfirmationDialogListener {

    private EditText emailField;
    private EditText passwordField;
    private ImageView showPasswordButton;
    private TextView forgotPasswordLink;

    protected TextView changeFormLink;
    private TextView emailError;
    private TextView passwordError;
    private TextView emailLoginLink;
    protected TextView title;
    private ConfirmationDialogFragment recoveryErrorDialog;
    protected Button loginButton;

    /**
     * When true, updatePasswordVisibility masks the field and sets the "on" icon; when false the
     * text shows plainly. The eye button toggles it, and saveState and restoreState carry it under
     * password_visibility_state.
     */
    private boolean passwordVisible = true;
    protected LoginActions presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built here, before onCreateView runs, so it already exists when the
        // view is handed to it. restoreArguments gets both the saved state and the arguments
        // bundle, either of which may be null.
        this.presenter = new LoginPresenter(this, getContext(), getLoaderManager());
        this.presenter.restoreArguments(savedInstanceState, getArguments());
    }

    @Override
    public void setMenuEnabled(boolean enabled) {
        setHasOptionsMenu(enabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // The false flag marks a first inflation; onConfigurationChanged passes true with a null
        // state when it re-inflates the layout.
        presenter.onViewCreated(view, savedInstanceState, false);
        return view;
    }

    @Override
    protected int getMenuResId() {
        // The same menu that onCreateOptionsMenu inflates when the skip option is allowed.
        return R.menu.pin_recovery_menu;
    }

    protected int getLayoutResId() {
        return R.layout.zen_login_fragment;
    }

    @Override
    public Bundle getArgs() {
        return getArguments();
    }

    @Override
    public void addDashboardView(View view, int dashboardViewResourceId) {
        // The dashboard layout is inflated with no parent and then appended, so each call adds one
        // more copy to the container.
        FrameLayout dashboardContainer = (FrameLayout) findView(view, R.id.dashboradViewContainer);
        View dashboardView = View.inflate(getActivity(), dashboardViewResourceId, null);
        dashboardContainer.addView(dashboardView);
    }

    @Override
    public void showFeatures(View view, String[] features, int dashboardViewResourceId) {
        findView(view, R.id.upperHeadLayout).setVisibility(View.VISIBLE);
        TextView textViewTitle = (TextView) findView(view, R.id.textViewTitle);
        LinearLayout bulletsLayout = (LinearLayout) findView(view, R.id.loginBulletsLayout);

        // The first string is the title, rendered as HTML, and every later string becomes one
        // bullet. For example, {"T", "a", "b"} gives title T and two bullets. A null or empty
        // array hides both.
        if (features != null && features.length != 0) {
            textViewTitle.setVisibility(View.VISIBLE);
            bulletsLayout.setVisibility(View.VISIBLE);
            textViewTitle.setText(Html.fromHtml(features[0]));
            if (bulletsLayout != null) {
                // Clears any earlier bullets so that a repeated call, such as the locale refresh,
                // does not stack duplicates.
                bulletsLayout.removeAllViewsInLayout();
                for (int i = 1; i < features.length; i++) {
                    View viewBullet = getActivity().getLayoutInflater().inflate(R.layout.login_header_bullet, null);
                    TextView textViewBullet = (TextView) viewBullet.findViewById(R.id.textViewBullet);
                    textViewBullet.setText(Html.fromHtml(features[i]));
                    bulletsLayout.addView(viewBullet);
                }
            }
        } else {
            textViewTitle.setVisibility(View.GONE);
            bulletsLayout.setVisibility(View.GONE);
            LinearLayout bulletsContainerLayout = (LinearLayout) findView(view, R.id.layoutBullets);
            // The outer bullet container is hidden only when no dashboard resource is given (id
            // 0); with a nonzero id it stays visible.
            if (bulletsContainerLayout != null && dashboardViewResourceId == 0) {
                bulletsContainerLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hideHeader(View view) {
        findView(view, R.id.upperHeadLayout).setVisibility(View.GONE);
    }

    @Override
    public void initViews(View view) {
        // Order matters: setupErrorViews attaches text watchers to emailField and passwordField,
        // so it must run after setupEmailField and setupPasswordField. setupShowPasswordButton and
        // the form-mode methods also use fields set here.
        title = (TextView) findView(view, R.id.formTitle);
        setupChangeFormLink(view);
        setupEmailField(view);
        setupPasswordField(view);
        setupShowPasswordButton(view);
        setupForgotPasswordLink(view);
        setupLoginButton(view);
        setupErrorViews(view);
        setupEmailLoginLink(view);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // setMenuEnabled decides whether this callback runs at all; the presenter then decides
        // whether the skip item is added.
        if (presenter.shouldShowSkipOption()) {
            getActivity().getMenuInflater().inflate(R.menu.pin_recovery_menu, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_skip) {
            // The skip item is handled as a back press, and the presenter's boolean is returned as
            // the handled flag.
            return presenter.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showNoRecoveryError() {
        // Each call makes a new dialog and replaces the reference. The owner tag is the same
        // string that getFragmentName returns.
        recoveryErrorDialog = new ConfirmationDialogFragment();
        recoveryErrorDialog.setOwnerFragmentTag("ZENLoginFragment");
        recoveryErrorDialog.setDialogTag("NoRecoveryErrorDialog");
        recoveryErrorDialog.show(getFragmentManager(), "NoRecoveryErrorDialog");
    }


    @Override
    public void onDialogCancelled(boolean isForce) {
        // The reference is null when no dialog was shown by this instance, for example after the
        // fragment was recreated, so cancelling then does nothing here.
        if (recoveryErrorDialog != null) {
            recoveryErrorDialog.dismiss();
        }
    }

    @Override
    public void onDialogConfirmed(boolean isForce) {
        // Confirming the dialog ends the flow the same way as a successful login.
        finishWithSuccess();
    }

    @Override
    public void finishWithSuccess() {
        Intent intent = new Intent();
        // The host activity gets RESULT_OK with a ResultAction extra, and then the activity is
        // closed.
        intent.putExtra("ResultAction", 2000);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void setupEmailLoginLink(View view) {
        emailLoginLink = (TextView) view.findViewById(R.id.textEmailLogin);
        if (emailLoginLink != null) {
            // The link's listener and text are set up even when the presenter hides it.
            emailLoginLink.setVisibility(presenter.shouldShowEmailLinkOption() ? View.VISIBLE : View.GONE);
            String linkText = getString(R.string.pin_enter_email_myaccount_segment_4);
            SpannableString content = new SpannableString(linkText);
            emailLoginLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 0 is the value of Activity.RESULT_CANCELED, so this link closes the activity
                    // without a result intent.
                    setActivityResult(0, null);
                    getActivity().finish();
                }
            });
            // The underline spans the whole text so it reads as a link.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            emailLoginLink.setMovementMethod(LinkMovementMethod.getInstance());
            emailLoginLink.setText(content, TextView.BufferType.SPANNABLE);
        }
    }

    private void setupErrorViews(View view) {
        emailError = (TextView) findView(view, R.id.editTextEmailErrorText);
        passwordError = (TextView) findView(view, R.id.editTextPasswordErrorText);

        setupTextWatchers();
    }

    private void setupTextWatchers() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to either field hides both error texts. INVISIBLE keeps their space, so
                // the form does not shift.
                emailError.setVisibility(View.INVISIBLE);
                passwordError.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        emailField.addTextChangedListener(textWatcher);
        passwordField.addTextChangedListener(textWatcher);

        // Focus moving in or out of either field also clears both errors.
        View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                emailError.setVisibility(View.INVISIBLE);
                passwordError.setVisibility(View.INVISIBLE);
            }
        };

        emailField.setOnFocusChangeListener(focusChangeListener);
        passwordField.setOnFocusChangeListener(focusChangeListener);
    }

    private void setupLoginButton(View view) {
        loginButton = (Button) findView(view, R.id.buttonLogin);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitLogin();
            }
        });
    }

    private void submitLogin() {
        String email = emailField.getText().toString();
        String password = passwordField.getText().toString();
        // The session stays null when the activity is not a SessionProvider, and the presenter is
        // handed null in that case.
        ReportBuilder session = null;
        if (getActivity() instanceof SessionProvider) {
            session = ((SessionProvider) getActivity()).getSession();
        }
        presenter.onLoginRequested(session, email, password);
    }

    private void setupForgotPasswordLink(View view) {
        forgotPasswordLink = (TextView) findView(view, R.id.textViewForgotPassword);
        forgotPasswordLink.setPaintFlags(forgotPasswordLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        forgotPasswordLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.debug("forgot password link clicked");

                // Opens the lost-password page in whatever app handles ACTION_VIEW. If none can,
                // startActivity throws, and the catch shows a toast instead.
                final Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse("https://myaccount.example/ww-en/my-account-lostpassword"));

                try {
                    startActivity(webIntent);
                } catch (Exception e) {
                    Toast.makeText(getActivity().getApplicationContext(), R.string.browser_is_not_available_toast, Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
    }

    private void setupPasswordField(View view) {
        passwordField = (EditText) findView(view, R.id.editTextPassword);
        // Resets the typeface so the password uses the default font rather than the one a password
        // input type may apply, matching the email field.
        passwordField.setTypeface(Typeface.DEFAULT);
    }

    private void setupShowPasswordButton(View view) {
        showPasswordButton = (ImageView) findView(view, R.id.buttonShowPassword);
        // Starts with the "off" icon whatever passwordVisible holds; showCreateAccountMode later
        // calls updatePasswordVisibility to set the icon that matches the flag.
        showPasswordButton.setImageResource(getShowPasswordOffResId());
        showPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordVisible = !passwordVisible;
                updatePasswordVisibility();

                //maintain cursor at the correct place
                passwordField.setSelection(passwordField.getText().length());
            }
        });
    }

    /**
     * Does nothing when called before initViews has found the password field.
     */
    private void updatePasswordVisibility() {
        if (passwordField != null) {
            if (passwordVisible) {
                showPasswordButton.setImageResource(getShowPasswordOnResId());
                passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                showPasswordButton.setImageResource(getShowPasswordOffResId());
                passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        }
    }

    protected int getShowPasswordOnResId() {
        return R.drawable.show_password_on;
    }

    protected int getShowPasswordOffResId() {
        return R.drawable.show_password_off;
    }

    private void setupEmailField(View view) {
        emailField = (EditText) findView(view, R.id.editTextEmail);
    }

    private void setupChangeFormLink(View view) {
        changeFormLink = (TextView) findView(view, R.id.changeFormLink);
        changeFormLink.setPaintFlags(changeFormLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        changeFormLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onTabSwitched();
            }
        });
    }

    /**
     * Shares the email error slot with the email-in-use and wrong-credentials messages, so only
     * the latest one shows.
     */
    public void showInvalidEmailError() {
        showEmailError(getActivity().getString(R.string.error_valid_mail));
    }

    public void showPasswordError() {
        passwordError.setText(getActivity().getString(R.string.error_valid_password));
        passwordError.setVisibility(View.VISIBLE);
    }

    public void showIasMessage() {
        String message = getContext().getString(R.string.ias_alert_dialog_message);
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * The tag given here is the one hideWaitDialog looks up, so the two must stay equal. The
     * dialog is not retained across recreation.
     */
    public void showWaitDialog() {
        BaseDialogFragment baseDialogFragment = new BaseDialogFragment();
        baseDialogFragment.setRetainInstance(false);
        baseDialogFragment.show(getActivity().getSupportFragmentManager(), "CustomWaitDialogFragment");
    }

    public void hideWaitDialog() {
        FragmentActivity context = getActivity();
        if (context != null) {
            // A null activity or a missing tagged fragment makes this a no-op.
            // dismissAllowingStateLoss lets the dialog close even after the state has been saved.
            Fragment fragment = context.getSupportFragmentManager().findFragmentByTag("CustomWaitDialogFragment");
            if (fragment != null) {
                ((BaseDialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    /**
     * On success the activity is sent a back press. On failure the args go to
     * ZenActivity.onCreateWithState; any other host only gets a logged error.
     */
    public void finishWithResult(boolean isSuccess, Bundle args) {
        if (isSuccess) {
            getActivity().onBackPressed();
        } else {
            if (getActivity() instanceof ZenActivity) {
                ((ZenActivity) getActivity()).onCreateWithState(args);
            } else {
                Logger.error("Activity not instance of IAccountLoginListener - Can't set Result!!!");
            }
        }
    }

    /**
     * In login mode the eye button is hidden and the field is always masked, whatever
     * passwordVisible holds.
     */
    @Override
    public void showLoginMode() {
        loginButton.setText(R.string.zen_log_in);
        title.setText(R.string.zen_log_in);
        changeFormLink.setText(R.string.zen_create_account);
        passwordField.setHint(R.string.zen_login_password);
        forgotPasswordLink.setVisibility(View.VISIBLE);
        showPasswordButton.setVisibility(View.INVISIBLE);
        passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * In create-account mode the eye button shows and passwordVisible decides masking, so a toggle
     * made here is kept when switching back.
     */
    @Override
    public void showCreateAccountMode() {
        loginButton.setText(R.string.zen_create_account);
        title.setText(R.string.zen_create_account);
        changeFormLink.setText(R.string.zen_log_in);
        passwordField.setHint(R.string.zen_create_account_password);
        forgotPasswordLink.setVisibility(View.INVISIBLE);
        showPasswordButton.setVisibility(View.VISIBLE);
        updatePasswordVisibility();
    }

    @Override
    public void showEmailInUseError() {
        showEmailError(getActivity().getString(R.string.error_mail_in_use));
    }

    @Override
    public void showWrongCredentialsError() {
        showEmailError(getActivity().getString(R.string.wrong_account_credentials));
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Only non-empty saved values are applied, so an empty string stored by saveState leaves
        // the field as it is. The keys must match the ones saveState writes.
        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("userMail"))) {
            emailField.setText(savedInstanceState.getString("userMail"));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey("password_visibility_state")) {
            passwordVisible = savedInstanceState.getBoolean("password_visibility_state");
        }

        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("userpwd"))) {
            passwordField.setText(savedInstanceState.getString("userpwd"));
        }
    }

    /**
     * Login mode ignores titles; MyAccountDialogFragment overrides this and fills its title and
     * subtitle.
     */
    @Override
    public void setTitles(String title, String subTitle) {
        //does nothing
    }

    /**
     * Messages are dropped here; MyAccountDialogFragment shows them as a toast.
     */
    @Override
    public void showMessage(String message) {
        //does nothing
    }

    @Override
    public void setEmail(String email) {
        emailField.setText(email);
    }

    @Override
    public String getFragmentName() {
        // The same string is the owner tag set on the no-recovery dialog.
        return "ZENLoginFragment";
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle args = getArguments();
        // This relies on arguments being set, as newInstance does. The flag is removed before the
        // refresh starts, so it runs once for each time it is set.
        if (args.getBoolean("locale_changed_key", false)) {
            args.remove("locale_changed_key");
            try {
                forwardToActivity(new BinderCallback() {
                    @Override
                    public void onBinderReady(IBinder binder) {
                        // The binder handed back by the activity is cast to FeatureGetter, and the
                        // feature it returns is cast to ZenFeatureHandler. The recipients that
                        // handler's link provider gives are passed with the current view to the
                        // presenter.
                        FeatureGetter featureGetter = (FeatureGetter) binder;
                        ZenFeatureHandler zenFeatureHandler =
                                (ZenFeatureHandler) featureGetter.getFeature(23000);
                        String[] features = zenFeatureHandler.getLinkProvider()
                                .getRecipients(getActivity().getApplicationContext());
                        presenter.onRequestPermissions(getView(), features);
                    }
                });
            } catch (ActivityException e) {
                // fragment is not attached to activity. Unable to refresh UI to current locale
                Logger.warn("The fragment is not attached to activity. Unable to refresh UI to current locale");
            }
        }
    }

    @Override
    public void onDetach() {
        // Hides the soft keyboard using the email field's window token before detaching; this is
        // skipped if the field was never created.
        InputMethodManager input = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (input != null && emailField != null) {
            input.hideSoftInputFromWindow(emailField.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        super.onDetach();
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);

        // A missing field is saved as an empty string, which restoreState then skips.
        outState.putString("userMail", emailField != null ? emailField.getText().toString() : "");
        outState.putString("userpwd", passwordField != null ? passwordField.getText().toString() : "");
        outState.putBoolean("password_visibility_state", passwordVisible);

        presenter.saveState(outState);
    }

    private void showEmailError(String text) {
        emailError.setText(text);
        emailError.setVisibility(View.VISIBLE);
    }

    /**
     * isToBeShownInDialog picks MyAccountDialogFragment over this class. show_bullet is true
     * whenever featureList is non-null, even if it is empty. A null label or bundle, or an empty
     * title, is left out, while every boolean flag and the dashboard id are always written.
     */
    public static LoginFragment newInstance(String[] featureList,
                                            int dashboardViewResourceId,
                                            Bundle loginBroadcastExtra,
                                            String analyticsLabel,
                                            String screenTitle,
                                            boolean isToBeShownInDialog,
                                            boolean shouldShowEmailLinkOption,
                                            boolean shouldShowSkipOption,
                                            boolean shouldShowConfirmationDialog) {
        LoginFragment frag;
        if (isToBeShownInDialog) {
            frag = new MyAccountDialogFragment();
        } else {
            frag = new LoginFragment();
        }

        Bundle args = new Bundle();
        if (featureList != null) {
            args.putStringArray("featuresList", featureList);
            args.putBoolean("show_bullet", true);
        } else {
            args.putBoolean("show_bullet", false);
        }
        if (loginBroadcastExtra != null) {
            args.putBundle("login_broadcast_extra", loginBroadcastExtra);
        }
        if (analyticsLabel != null) {
            args.putString("analytics_labal", analyticsLabel);
        }
        if (!TextUtils.isEmpty(screenTitle)) {
            args.putString("screenTitle", screenTitle);
        }

        args.putInt("dashboardViewResourceId", dashboardViewResourceId);
        args.putBoolean("isDialog", isToBeShownInDialog);
        args.putBoolean("shouldShowLoginWithEmailLink", shouldShowEmailLinkOption);
        args.putBoolean("shouldShowSkipExtra", shouldShowSkipOption);
        args.putBoolean("shouldShowConfirmationDialog", shouldShowConfirmationDialog);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only when the presenter supports the new configuration: the text is read before
        // removeAllViews, because onViewCreated re-runs the setup and replaces the field
        // references. The text is then written into the new fields. passwordVisible survives
        // because it lives in this object.
        if (presenter.isOrientationSupported(newConfig)) {
            String email = emailField.getText().toString();
            String password = passwordField.getText().toString();
            ViewGroup parent = (ViewGroup) getView();
            parent.removeAllViews();
            View inflated = View.inflate(getActivity(), getLayoutResId(), parent);
            presenter.onViewCreated(inflated, null, true);
            emailField.setText(email);
            passwordField.setText(password);
        }
    }

}
