/*
 * Shows a form that switches between creating an account and logging in, checks the email and
 * password locally, then hands the request to a LoginLoader and shows the outcome. The constructor
 * arguments supply the feature bullets, an optional dashboard layout, an extra bundle passed on to
 * the loader and an analytics label. Views are built in onCreateView through setupViews, and
 * rebuilt by onConfigurationChanged on tablets. A click on the button shows a wait dialog and
 * starts loader 1. onLoadFinished closes that dialog by its tag, then either passes the result to
 * the activity or shows an inline error or a toast.
 */
package com.ixvozo.ui.general.components;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvozo.toolkit.FeatureGetter;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.network.BrowserUtils;
import com.ixvozo.toolkit.zen.ReportBuilder;
import com.ixvozo.toolkit.zen.ZenServiceBinder;
import com.ixvozo.toolkit.zen.session.BaseRemoteAction.LoginError;
import com.ixvozo.ui.general.R;
import com.ixvozo.ui.general.callback.BinderCallback;
import com.ixvozo.ui.general.components.LoginLoader.LoginResult;
import com.ixvozo.ui.general.exceptions.FragmentNotAttachedException;
import com.ixvozo.ui.general.fragments.NavigableFragment;
import com.ixvozo.utils.DeviceHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Also acts as the loader's callbacks, so it both creates the LoginLoader and receives its
 * LoginResult.
 */
public class LoginFragment extends NavigableFragment implements LoaderCallbacks<LoginResult>{

    /**
     * When true, updatePasswordVisibility applies PasswordTransformationMethod, so the field is
     * masked and the show_password_on icon is shown. It is restored from
     * "password_visibility_state".
     */
    private boolean passwordVisible = true;
    private ImageView showPasswordButton;
    private TextView titleView;
	private EditText emailEditText;
    private EditText passwordEditText;
    private TextView changeFormLink;
    private Button loginButton;
    private Bundle loginBroadcastExtra;
    private TextView forgotPasswordView;
    /**
     * 0 means the create-account form and 1 means the login form. updateForm, the click listener
     * and the analytics event names all rely on this mapping.
     */
    private int selectedTab = 0;
    private TextView emailErrorText;
    private TextView passwordErrorText;
    /**
     * When false, onCreateView and onConfigurationChanged hide the upperHeadLayout block.
     */
    private boolean showBullets = true;
    /**
     * A value of 0 means no dashboard is inflated. setupFeatureBullets also reads it to decide
     * whether to hide the whole bullets area.
     */
    private int dashboardViewResourceId;
    private String analyticsLabel;
    /**
     * Holds the request bundle from the last click so saveState can store it. onLoadFinished sets
     * it back to null.
     */
    private Bundle loaderData;

    /**
     * Packs the arguments that onCreate reads back, so the key strings must match in both places.
     * A null permissions array stores "show_bullet" as false; any non-null array, even an empty
     * one, stores true.
     */
    public static LoginFragment newInstance(String[] permissions, int dashboradViewResourceId, Bundle onLoginBroadcastExtra, String analyticsLabel){
        LoginFragment fragment;
        fragment = new LoginFragment();

        Bundle args = new Bundle();

        if (permissions != null){
            args.putStringArray("featuresList", permissions);
            args.putBoolean("show_bullet", true);
        }
        else {
            args.putBoolean("show_bullet", false);
        }

        if (onLoginBroadcastExtra != null){
            args.putBundle("login_broadcast_extra", onLoginBroadcastExtra);
        }

        if (analyticsLabel != null){
            args.putString("analytics_labal", analyticsLabel);
        }

        args.putInt("dashboardViewResourceId", dashboradViewResourceId);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getTitleResId() {
        return R.string.zen_log_in;
    }

    /**
     * Sets every label for the chosen tab, so every view it touches must already be bound. This is
     * why setupViews calls it last.
     */
    private void updateForm(int selectedPos, boolean activityJustCreated) {
        selectedTab = selectedPos;
        switch (selectedTab) {
            case 0:
                loginButton.setText(R.string.zen_create_account);
                titleView.setText(R.string.zen_create_account);
                changeFormLink.setText(R.string.zen_log_in);
                passwordEditText.setHint(R.string.zen_create_account_password);
                forgotPasswordView.setVisibility(View.INVISIBLE);
                showPasswordButton.setVisibility(View.VISIBLE);
                // Only the create-account form lets the user toggle masking, so the current
                // passwordVisible state is applied here.
                updatePasswordVisibility();
                break;
            case 1:
                loginButton.setText(R.string.zen_log_in);
                titleView.setText(R.string.zen_log_in);
                changeFormLink.setText(R.string.zen_create_account);
                passwordEditText.setHint(R.string.zen_login_password);
                forgotPasswordView.setVisibility(View.VISIBLE);
                showPasswordButton.setVisibility(View.INVISIBLE);
                // The login form always masks the password, whatever passwordVisible holds.
                passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            default:
                break;
        }

        // Changing the hint or the transformation can move the cursor, so it is put back at the
        // end of the text.
        passwordEditText.setSelection(passwordEditText.getText().length());

        // When the form is first built or rebuilt after rotation, this is true and no tab-switch
        // event is tracked. Only user switches count.
        if (!activityJustCreated) {
            AnalyticsHelper.trackEvent(getActivity(), "Login_screen", selectedTab == 0 ? "MyAccout_create" : "MyAccout_login", analyticsLabel, 0);
        }
    }

    /**
     * Restores the masking state before the click listener is attached. Each click flips the flag
     * and re-applies it through updatePasswordVisibility.
     */
    private void bindShowPasswordToggle(View convertAnonymouslyView, Bundle bundle) {
        showPasswordButton = (ImageView) findView(convertAnonymouslyView, R.id.buttonShowPassword);
        showPasswordButton.setImageResource(R.drawable.show_password_off);

        if (bundle != null && bundle.containsKey("password_visibility_state")) {
            passwordVisible = bundle.getBoolean("password_visibility_state");
		}

        showPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordVisible = !passwordVisible;
                updatePasswordVisibility();
                passwordEditText.setSelection(passwordEditText.getText().length());
            }
        });
    }
    
    /**
     * The order matters. Fields must exist before setupErrorViews attaches watchers to them, and
     * setupLoginButton restores selectedTab before updateForm reads it.
     */
    private void setupViews(final View loginFragmentsView, Bundle bundle, boolean justOrientationChange) {

        inflateDashboard(loginFragmentsView);

        titleView = (TextView) findView(loginFragmentsView, R.id.formTitle);

        setupChangeFormLink(loginFragmentsView);

        setupEmailField(loginFragmentsView, bundle);
		
		// This runs before passwordEditText is bound on the first build, which is why
		// updatePasswordVisibility checks for null.
		bindShowPasswordToggle(loginFragmentsView, bundle);

        setupPasswordField(loginFragmentsView, bundle);

        setupForgotPassword(loginFragmentsView);

        setupLoginButton(loginFragmentsView, bundle);

        setupErrorViews(loginFragmentsView);

        Bundle args = getArguments();

        if (args != null){
            setupFeatureBullets(loginFragmentsView, args.getStringArray("featuresList"));
        }

        // When rebuilding after rotation, justOrientationChange is true, which suppresses the
        // analytics event in updateForm.
        updateForm(selectedTab, justOrientationChange);
    }

    /**
     * The first entry becomes the title and each further entry becomes a bullet row, both parsed
     * as HTML. For example, {"Title", "A", "B"} gives the title "Title" and two bullet rows.
     */
    private void setupFeatureBullets(final View fragmentView, String[] featuresList) {

        TextView mainTit = (TextView) findView(fragmentView, R.id.textViewTitle);
        LinearLayout mLayoutBullets = (LinearLayout) findView(fragmentView, R.id.loginBulletsLayout);

        // A null or empty list hides the title and the bullet list.
        if (featuresList == null || featuresList.length == 0){

            mainTit.setVisibility(View.GONE);
            mLayoutBullets.setVisibility(View.GONE);

            mLayoutBullets = (LinearLayout) findView(fragmentView, R.id.layoutBullets);

            //if no features were got we hide the entire feature area
            if (mLayoutBullets != null && dashboardViewResourceId == 0) {
                mLayoutBullets.setVisibility(View.GONE);
            }
        }
        else {

            mainTit.setVisibility(View.VISIBLE);
            mLayoutBullets.setVisibility(View.VISIBLE);
            mainTit.setText(Html.fromHtml(featuresList[0]));

            if (mLayoutBullets != null){

                // Old rows are cleared first, so a refresh after a locale change does not add
                // duplicate rows.
                mLayoutBullets.removeAllViewsInLayout();

                for (int i = 1;  i < featuresList.length; i++){

                    View child = getActivity().getLayoutInflater().inflate(R.layout.login_header_bullet, null);
                    final TextView txt = (TextView) child.findViewById(R.id.textViewBullet);
                    txt.setText(Html.fromHtml(featuresList[i]));
                    mLayoutBullets.addView(child);
                }
            }
        }
    }

    /**
     * Fixes the height at 40dp converted to pixels, so at density 2.0 the height is 80px. Starting
     * INVISIBLE rather than GONE keeps that space, so showing an error does not shift the layout.
     */
    private void styleErrorText(TextView errorTextView) {

        //change the errorTextView height according to screen density
        errorTextView.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));

        // Tablets keep the layout's own text size; phones get 14dp.
        if (!DeviceHelper.isTablet(getContext()))
            errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        errorTextView.setTextColor(getResources().getColor(R.color.md_red));
        errorTextView.setVisibility(View.INVISIBLE);
    }

    /**
     * Turns a LoginError into feedback. Email and credential errors appear under the email field,
     * and DATA_ERROR appears under the password field. UNAUTHORIZED reads "mail in use" for signup
     * and "wrong credentials" for login. Any other value shows nothing.
     */
    private void showError(LoginError error, Context appContext, boolean signup) {
        if (error == LoginError.VERIFICATION_ERROR) {
            showErrorText(appContext.getString(R.string.error_valid_mail), emailEditText);
        } else if (error == LoginError.UNAUTHORIZED) {

            final String errorString;

            if (signup)
                errorString = appContext.getString(R.string.error_mail_in_use);
            else
                errorString = appContext.getString(R.string.wrong_account_credentials);

            showErrorText(errorString, emailEditText);
        } else if (error == LoginError.CONNECTION_ERROR){
            // A connection failure is not tied to a field, so it is shown as a long toast instead
            // of inline text.
            String ERROR_MESSAGE = appContext.getString(R.string.ias_alert_dialog_message);
            Toast toast = Toast.makeText(appContext.getApplicationContext(), ERROR_MESSAGE, Toast.LENGTH_LONG);
            toast.show();
            return;
        }
        else if (error == LoginError.DATA_ERROR)
            showErrorText(appContext.getString(R.string.error_valid_password), passwordEditText);
    }

    /**
     * Picks the error label by comparing view ids. A view that matches neither field is ignored.
     */
    private void showErrorText(String errorString, EditText forView){

        if (forView.getId() == emailEditText.getId()) {

            emailErrorText.setText(errorString);
            emailErrorText.setVisibility(View.VISIBLE);
        }
        else if (forView.getId() == passwordEditText.getId()) {
            passwordErrorText.setText(errorString);
            passwordErrorText.setVisibility(View.VISIBLE);
        }
    }
    
    private void setupErrorViews(View fragmentView) {
        emailErrorText = (TextView) findView(fragmentView, R.id.editTextEmailErrorText);
        styleErrorText(emailErrorText);

        passwordErrorText = (TextView) findView(fragmentView, R.id.editTextPasswordErrorText);
        styleErrorText(passwordErrorText);

        // Must run after both fields are bound, because the watchers are attached to them.
        setupTextWatchers();
    }

    private void setupPasswordField(View fragmentView, Bundle bundle) {
        passwordEditText = (EditText) findView(fragmentView, R.id.editTextPassword);
        passwordEditText.setTypeface(Typeface.DEFAULT);
        // A saved password replaces the empty field only when it is non-empty.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("userpwd")))
            passwordEditText.setText(bundle.getString("userpwd"));
    }
    
    private void setupChangeFormLink(View fragmentView) {
        changeFormLink = (TextView) findView(fragmentView, R.id.changeFormLink);
        changeFormLink.setPaintFlags(changeFormLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        changeFormLink.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggles between the two tabs: 1 becomes 0, and any other value becomes 1.
                int pos = (selectedTab == 1) ? 0 : 1;
                updateForm(pos, false);
            }
        });
    }
    
    private void setupEmailField(View fragmentView, Bundle bundle) {
        emailEditText = (EditText) findView(fragmentView, R.id.editTextEmail);
        
        // Pre-fills the field from the device account. A non-empty saved value from the bundle
        // then takes priority.
        String email = getDeviceAccountEmail();
        
        emailEditText.setText(email);
        
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("userMail")))
            emailEditText.setText(bundle.getString("userMail"));
    }
    
    private void setupForgotPassword(View fragmentView) {
        forgotPasswordView = (TextView) findView(fragmentView, R.id.textViewForgotPassword);
        forgotPasswordView.setPaintFlags(forgotPasswordView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        forgotPasswordView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.debug("forgot password link clicked");
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("https://accounts.example/ww-en/my-account-lostpassword"));

				// If no activity can handle the view intent, a toast is shown instead of letting
				// the click fail.
				try {
                    startActivity(i);
                } catch ( Exception e ) {
                    Toast.makeText( getActivity().getApplicationContext(), R.string.browser_is_not_available_toast, Toast.LENGTH_LONG ).show();
                }
			}
		});
    }
    
    private void setupLoginButton(View fragmentView, Bundle bundle) {
        loginButton = (Button) findView(fragmentView, R.id.buttonLogin);
        loginButton.setOnClickListener(loginClickListener);
        
        // Restores the tab here, before updateForm runs at the end of setupViews. Without a
        // bundle, such as a rebuild after rotation, the current selectedTab is kept.
        if (bundle != null)
            selectedTab = bundle.getInt("tab_selected", 0);
    }

    private void inflateDashboard(View fragmentView) {
        // With id 0, nothing is inflated and the container stays empty.
        if (dashboardViewResourceId != 0) {
            View dashboard = View.inflate(getActivity(), dashboardViewResourceId, null);
            FrameLayout frameLayout = (FrameLayout) findView(fragmentView, R.id.dashboradViewContainer);
            frameLayout.addView(dashboard);
        }
    }

    /**
     * Returns the name of the first account of type "com.google". It returns "" when GET_ACCOUNTS
     * is not granted or no such account exists.
     */
    private String getDeviceAccountEmail() {
    	
       String email = "";
       if (getActivity().checkCallingOrSelfPermission("android.permission.GET_ACCOUNTS") == PackageManager.PERMISSION_GRANTED){
        AccountManager accManager = AccountManager.get(getActivity());
        if (accManager != null) {
            Account[] googleAcc = accManager.getAccountsByType("com.google");
            if (googleAcc.length > 0){
                email = googleAcc[0].name;
            }
            Logger.debug("Account name is: " + email);
        }
       }
       return email;
    }

    private void updatePasswordVisibility() {
        if (passwordEditText != null) {
            // true selects the masking method and the "on" icon; false shows plain text with the
            // "off" icon.
            if (passwordVisible) {
                showPasswordButton.setImageResource(R.drawable.show_password_on);
                passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                showPasswordButton.setImageResource(R.drawable.show_password_off);
                passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        }
    }
    
    /**
     * Validates the input in order: email format, then password length, then network state. Only
     * the first failing check is reported.
     */
    private OnClickListener loginClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            FragmentActivity activity = getActivity();
            Context appContext = activity.getApplicationContext();

            if (v.getId() == R.id.buttonLogin) {
                String email = emailEditText.getText().toString();
                String password = passwordEditText.getText().toString();
                boolean signup = selectedTab == 0;
                
                Pattern pattern = Patterns.EMAIL_ADDRESS;
                Matcher m = pattern.matcher(email);
                // find() accepts input that contains an address anywhere, not only a whole-string
                // match.
                if (TextUtils.isEmpty(email) || !m.find()) {
                    showError(LoginError.VERIFICATION_ERROR, appContext, signup);
                    return;
                } else if ( password.length() < 6) {
                	showError(LoginError.DATA_ERROR, appContext, signup);
                	return;
                } else if ( !BrowserUtils.isOnline(appContext)) {
            		showError(LoginError.CONNECTION_ERROR, appContext, signup);
            		return;
                }
                // The report builder is supplied only when the activity is a ZenHost. Otherwise
                // null is passed to the loader.
                ReportBuilder reportBuilder = (activity instanceof ZenHost) ? ((ZenHost) activity).getZen() : null;
                // The dialog is shown under the tag "CustomWaitDialogFragment", which
                // onLoginResult uses to find and close it.
                WaitDialogFragment waitDialog = new WaitDialogFragment();
                waitDialog.setRetainInstance(false);
				waitDialog.show(activity.g(), "CustomWaitDialogFragment");
                // These key names must match the ones onCreateView reads in onCreateLoader.
                loaderData = new Bundle();
                loaderData.putString("email", email);
                loaderData.putString("password", password);
                loaderData.putInt("position", selectedTab);
                loaderData.putBoolean("signup", signup);
                loaderData.putBundle("onLoginBroadcastExtra", loginBroadcastExtra);
                loaderData.putSerializable("reportBuilder", reportBuilder);
                // Starts loader id 1 with this fragment as its callbacks, so the request runs in
                // the LoginLoader.
                getLoaderManager().b(1, loaderData, LoginFragment.this);
            }
        }
    };

    /**
     * Any edit or focus change in either field hides both error labels, so an error stays visible
     * only until the user acts.
     */
    private void setupTextWatchers() {

        TextWatcher mailWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emailErrorText.setVisibility(View.INVISIBLE);
                passwordErrorText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        emailEditText.addTextChangedListener(mailWatcher);
        passwordEditText.addTextChangedListener(mailWatcher);

        final View.OnFocusChangeListener focusWatcher = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                emailErrorText.setVisibility(View.INVISIBLE);
                passwordErrorText.setVisibility(View.INVISIBLE);
            }
        };

        emailEditText.setOnFocusChangeListener(focusWatcher);
        passwordEditText.setOnFocusChangeListener(focusWatcher);
    }

    /**
     * Unpacks the bundle built in the click listener. The analytics label comes from the field,
     * not the bundle.
     */
    @Override
    public Loader<LoginResult> onCreateLoader(int id, Bundle bundle) {
        final String email = bundle.getString("email");
        final String password = bundle.getString("password");
        final int position = bundle.getInt("position");
        final boolean signup = bundle.getBoolean("signup");
        final Bundle onLoginBroadcastExtra = bundle.getBundle("onLoginBroadcastExtra");
        final ReportBuilder reportBuilder = (ReportBuilder) bundle.getSerializable("reportBuilder");
        return new LoginLoader(getActivity().getApplicationContext(), email, password, position, signup, onLoginBroadcastExtra, reportBuilder, analyticsLabel);
    }

    /**
     * The keys written here are read back by setupEmailField, setupPasswordField,
     * bindShowPasswordToggle, setupLoginButton and onCreate.
     */
    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        outState.putString("userMail", emailEditText != null ? emailEditText.getText().toString() : "");
        outState.putString("userpwd", passwordEditText != null ? passwordEditText.getText().toString() : "");
        outState.putBoolean("password_visibility_state", passwordVisible);
        outState.putBundle("login_broadcast_extra", loginBroadcastExtra);
        outState.putBundle("bundle_loader_data", loaderData);
        outState.putString("analytics_labal", analyticsLabel);
        outState.putInt("tab_selected", selectedTab);
    }

    @Override
    public void onLoaderReset(Loader<LoginResult> loader) {
    }

    @Override
    public void onLoadFinished(Loader<LoginResult> loader, final LoginResult data) {
        // The request is finished, so the bundle is no longer kept for saveState.
        loaderData = null;
        onLoginResult(data.success, data.error, data.signup, data.data);
    }
    
	/**
	 * Closes the wait dialog first, whatever the outcome. The state-loss variant lets it close
	 * even after the activity has saved its state.
	 */
	public void onLoginResult(boolean success, LoginError error, boolean signup, Bundle data) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            WaitDialogFragment prev = (WaitDialogFragment) activity.g().a("CustomWaitDialogFragment");
            if (prev != null)
            	prev.dismissAllowingStateLoss();
        }
    	// On success, the result bundle goes to the activity only if it implements
    	// LoginResultListener. On failure, an error is shown only while the fragment is attached.
    	if (success) {
    		if (activity instanceof LoginResultListener)
    			((LoginResultListener)activity).onLoginResult(data);
    	}
    	else if (activity != null){
    		showError(error, activity.getApplicationContext(), signup);
    	}
	}

    @Override
    public String getFragmentName() {
        return "LoginFragment";
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets rebuild the layout here. The typed email and password are copied out first
        // because the views are replaced.
        if (DeviceHelper.isTablet(getActivity()) && ((newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) || (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT))) {
            String mail = emailEditText.getText().toString();
            String password = passwordEditText.getText().toString();;
            ViewGroup container = ((ViewGroup) getView());
            container.removeAllViews();
            View fragmentView = View.inflate(getActivity(), R.layout.my_account_login_fragment, container);
            if (showBullets)
                findView(fragmentView, R.id.upperHeadLayout).setVisibility(View.VISIBLE);
            else
                findView(fragmentView, R.id.upperHeadLayout).setVisibility(View.GONE);;
            // Passing a null bundle keeps selectedTab and passwordVisible as they are, and true
            // suppresses the tab analytics event.
            setupViews(fragmentView, null, true);
            emailEditText.setText(mail);
            passwordEditText.setText(password);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // Arguments take priority. The saved state is read only when there are no arguments. The
        // analytics label defaults to "Tap" in both branches.
        if (args != null){
            loginBroadcastExtra = args.getBundle("login_broadcast_extra");
            dashboardViewResourceId = args.getInt("dashboardViewResourceId");
            showBullets = args.getBoolean("show_bullet", true);
            if (args.containsKey("analytics_labal"))
                analyticsLabel = args.getString("analytics_labal");
            else
                analyticsLabel = "Tap";
        }
        else if (savedInstanceState != null){
            dashboardViewResourceId = savedInstanceState.getInt("dashboardViewResourceId");
            showBullets = savedInstanceState.getBoolean("show_bullet", true);
            if (savedInstanceState.containsKey("analytics_labal"))
                analyticsLabel = savedInstanceState.getString("analytics_labal");
            else
                analyticsLabel = "Tap";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.my_account_login_fragment, container, false);

        // The header block follows the "show_bullet" flag, which is false when no permissions
        // array was given.
        if (showBullets)
            findView(fragmentView, R.id.upperHeadLayout).setVisibility(View.VISIBLE);
        else
            findView(fragmentView, R.id.upperHeadLayout).setVisibility(View.GONE);

        setupViews(fragmentView, savedInstanceState, false);

        return fragmentView;
    }

    /**
     * Hides the soft keyboard using the email field's window token before the fragment leaves its
     * activity.
     */
    @Override
    public void onDetach() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && emailEditText != null) {
            imm.hideSoftInputFromWindow(emailEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle args = getArguments();
        boolean localeChanged = args.getBoolean("locale_changed_key", false);
        // The flag is removed before the refresh so the bullets are reloaded only once per locale
        // change.
        if (localeChanged) {
            // bullets text should be updated if locale was changed
            args.remove("locale_changed_key");
            try {
                // Loads fresh bullet strings through the service binder and re-runs
                // setupFeatureBullets on the current view.
                runWithBinder(new BinderCallback() {

                    @Override
                    public void onBinderReceived(IBinder binder) {
                        FeatureGetter feature = (FeatureGetter) binder;
                        String[] bulletStringsArr = ((ZenServiceBinder) feature.getFeature(23000)).getFeatureProvider()
                                .getFeatureBullets(getActivity().getApplicationContext());
                        setupFeatureBullets(getView(), bulletStringsArr);
                    }
                });
            } catch (FragmentNotAttachedException error) {
                Logger.warn("The fragment is not attached to activity. Unable to refresh UI to current locale");
            }
        }
    }
}
