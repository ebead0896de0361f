/*
 * Runs the account connection flow chosen by the "type" argument and shows its progress, success,
 * error and captcha states. On first creation it registers with the account client from AntiTheft
 * and dispatches by type; the client answers through onAccountInfo, onError and onMessage.
 * arguments, afterSignup and paused are shared state. afterSignup makes onResume and error 301
 * retry sign-in, while paused stops delayed retries and the delayed sign-up while the fragment is
 * not resumed. Success animates a tick and routes onward; failure animates a cross and closes the
 * fragment.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ActionEvent;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.AccountEntry;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.AuthorizedFragment;
import com.obvivik.tablet.billing.UserAccount;
import com.obvivik.tablet.billing.AccountOperationCallback;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.AccountClient;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.account.AccountConnectionDialogs;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.tracking.TrackingEvents;
import com.avast.android.mobilesecurity.util.SpanBuilder;
import com.avast.android.mobilesecurity.view.CrossView;
import com.avast.android.mobilesecurity.view.TickView;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class LoginFragment extends AuthorizedFragment implements DialogResultListener, AccountOperationCallback {
    @BindView(R.id.login_scrollview)
    ScrollView vScrollView;
    @BindView(R.id.txt_subtitle)
    TextView vSubtitle;
    @BindView(R.id.progress)
    View vProgress;
    @BindView(R.id.tick)
    TickView vTickView;
    @BindView(R.id.cross)
    CrossView vCrossView;
    @BindView(R.id.txt_notice_title)
    TextView vNoticeTitle;
    @BindView(R.id.txt_notice_subtitle)
    TextView vNoticeSubTitle;
    @BindView(R.id.loader)
    LinearLayout vLoader;
    @BindView(R.id.login_captcha)
    FrameLayout vCaptchaContainer;
    @BindView(R.id.login_captcha_form)
    LinearLayout vCaptchaForm;
    @BindView(R.id.login_captcha_image)
    ImageView vCaptchaImage;
    @BindView(R.id.login_captcha_answer)
    EditText vCaptchaAnswer;
    @BindView(R.id.login_captcha_submit)
    Button vCaptchaSubmit;
    @BindView(R.id.login_captcha_progress)
    ProgressBar vCaptchaProgress;
    @Inject
    Tracker mTracker;
    /**
     * Taken from saved state when restoring, otherwise from the fragment arguments.
     * onSaveInstanceState writes it back, so the type survives recreation.
     */
    private Bundle arguments;
    private int loginType;
    private SpannableString verifyEmailText;
    /**
     * True once a sign-up has completed and a sign-in should follow. While true, error 301
     * schedules a retry instead of showing the failure screen.
     */
    private boolean afterSignup = false;
    /**
     * Set by onPause and cleared by onResume. Delayed callbacks posted to handler check it and do
     * nothing while the fragment is not resumed.
     */
    private boolean paused = false;

    /**
     * A Handler made with no arguments uses the looper of the creating thread, here the one
     * running onCreate. Delayed retries therefore run on that thread.
     */
    private Handler handler;

    /**
     * Guards type 2, so signInWithFacebook is requested at most once per fragment instance.
     */
    private boolean signUpStarted = false;
    /**
     * Set when the delayed sign-up fired while paused; onResume runs it then.
     */
    private boolean delayedSignUpPending = false;
    private AccountClient accountClient;
    private String email;
    private String password;

    @Inject
    AppSettings mSettings;

    @Inject
    BurgerEventSink mBurgerTracker;

    @Inject
    ActivityRouter mActivityRouter;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.getComponent(requireContext()).getInjector().inject(this);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_account);
    }

    @Override
    protected String getScreenName() {
        return TrackingEvents.ScreenName.FRIEND_NUMBER.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final AntiTheft antiTheft = AntiTheft.getInstance(requireContext());
        accountClient = antiTheft.getAccountClient();

        // Registered here and removed in onDestroy, so the fragment receives client callbacks for
        // its whole life, including those for the request that handleLoginType starts below.
        accountClient.registerListener(this);

        handler = new Handler();

        // Saved state is preferred because it already holds the original arguments plus
        // afterSignup.
        arguments = savedInstanceState;
        if (savedInstanceState == null) {
            arguments = getArguments();
        }
        if (arguments != null) {
            afterSignup = arguments.getBoolean("afterSignup", false);
            loginType = arguments.getInt("type");
            email = arguments.getString("email");
            password = arguments.getString("password");
        }
        // Runs only on first creation, so recreating the fragment does not send the request again.
        if (savedInstanceState == null) {
            handleLoginType();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_at_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCancelled only sets up the screen here: texts, hidden result views, the captcha
        // watcher and the in-progress notice.
        onCancelled();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the arguments back so onCreate can restore "type" and the other keys from
        // savedInstanceState.
        outState.putAll(arguments);
        outState.putBoolean("afterSignup", afterSignup);
    }

    @Override
    public void onResume() {
        super.onResume();

        paused = false;

        if (delayedSignUpPending) {
            delayedSignUpPending = false;
            attemptDelayedSignUp();
        }

        // After a sign-up, every resume starts another sign-in attempt.
        if (afterSignup) {
            attemptSignIn();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        paused = true;
    }

    @Override
    public void onDestroy() {
        accountClient.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onAccountInfo(UserAccount account, List<AccountEntry> entries) {
        FeatureTags.antiTheft.info("Account connected: " + account);

        // The first success of a type 1 flow starts a sign-in instead of finishing. Example: type
        // 1 succeeds, so afterSignup becomes true and attemptSignIn runs; the next onAccountInfo
        // sees afterSignup true and calls showLoginSuccess.
        if (loginType == 1 && !afterSignup) {
            afterSignup = true;
            attemptSignIn();
        } else {
            showLoginSuccess();
        }
        mBurgerTracker.addEvent(ActionEvent.createStart(requireContext()));
    }

    @Override
    public void onMessage(String imageUrl) {
        // Treated as a captcha request. The scroll view is swapped for the captcha form, the
        // answer is cleared so submit starts disabled, and Picasso loads imageUrl into the image
        // view.
        mBurgerTracker.addEvent(ActionEvent.createEndWithFlag(requireContext()));
        vScrollView.setVisibility(View.GONE);
        vCaptchaContainer.setVisibility(View.VISIBLE);
        vCaptchaForm.setVisibility(View.VISIBLE);
        vCaptchaProgress.setVisibility(View.GONE);
        vCaptchaAnswer.setText("");
        updateCaptchaSubmitState();

        Picasso.with(getActivity()).load(imageUrl).into(vCaptchaImage);
    }

    @Override
    public void onError(UserAccount account, int err) {
        mBurgerTracker.addEvent(ActionEvent.createEnd(requireContext()));
        FeatureTags.antiTheft.info("Account connection failed: " + account);

        // During the sign-in that follows a sign-up, error 301 returns before any failure UI and
        // retries. Any other error ends the retries and falls through to the failure screen.
        if (afterSignup) {
            if (err == 0x12d /* 301 */) {
                if (!paused) {
                    // Retries every 10 seconds. Nothing is posted while paused; onResume's
                    // afterSignup check restarts the attempt instead.
                    handler.postDelayed(this::retryIfNotPaused, 10000);
                }
                return;
            } else {
                // Not retrying this time
                afterSignup = false;
            }
        }

        vNoticeTitle.setVisibility(View.VISIBLE);
        vNoticeTitle.setText(R.string.account_login_failed);
        vNoticeSubTitle.setVisibility(View.VISIBLE);
        vNoticeSubTitle.setText(AccountConnectionDialogs.getErrorMessageRes(err));

        vCrossView.setVisibility(View.VISIBLE);
        vCrossView.startAnimation();
        // The fragment closes after the duration_very_long delay, once the cross animation has had
        // time to play.
        vCrossView.postDelayed(() -> LoginFragment.this.closeFragment(), getResources().getInteger(R.integer.duration_very_long));
    }

    private void retryIfNotPaused() {
        if (!paused) {
            attemptSignIn();
        }
    }

    @OnClick(R.id.login_captcha_submit)
    public void onCaptchaSubmitPressed() {
        // Only the form is hidden and a progress bar shown. The client's next callback decides
        // what appears next.
        accountClient.sendCaptchaAnswer(vCaptchaAnswer.getText().toString());
        vCaptchaForm.setVisibility(View.INVISIBLE);
        vCaptchaProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Only request code 2022 closes the fragment; all other results are ignored.
        if (requestCode == 2022) {
            closeFragment();
        }
    }


    private void onCancelled() {
        // The colored description is built on each view creation. verifyEmailText is kept so
        // attemptSignIn can swap it into the subtitle later.
        final SpannableString desc = SpanBuilder.create(getString(R.string.account_description)).color(getResources().getColor(R.color.blue_normal))
                                                .build();
        vSubtitle.setText(desc);

        verifyEmailText = SpanBuilder.create(getString(R.string.verify_email)).color(getResources().getColor(R.color.blue_normal)).build();

        vProgress.setVisibility(View.GONE);
        vTickView.setVisibility(View.GONE);
        vCrossView.setVisibility(View.GONE);
        vNoticeTitle.setVisibility(View.GONE);
        vNoticeSubTitle.setVisibility(View.INVISIBLE);
        // A new watcher is added on each call. It runs from onViewCreated, so that is once per
        // view created.
        vCaptchaAnswer.addTextChangedListener(new CaptchaTextWatcher());
        getFragment();
    }

    private void getFragment() {
        vProgress.setVisibility(View.VISIBLE);

        vNoticeTitle.setVisibility(View.VISIBLE);
        vNoticeTitle.setText(R.string.account_login_in_progress);
    }

    private void showLoginSuccess() {
        vNoticeTitle.setText(R.string.account_login_success);

        vTickView.setVisibility(View.VISIBLE);
        vTickView.startAnimation();

        // Navigation waits duration_long so the tick animation can finish first.
        vTickView.postDelayed(LoginFragment.this::navigateAfterLogin, getResources().getInteger(R.integer.duration_long));

        mTracker.track(TrackingEvents.AccountEvent.ONBOARDING_MY_AVAST_CONNECTED.getEvent());
    }

    private void navigateAfterLogin() {
        Bundle args = getArguments();
        // Only arguments that exist with the activation flag false go to destination 40. Null
        // arguments, or a true flag, go to 41 with activation args and a completion event.
        // Example: args null leads to route 41.
        if (args != null && !args.getBoolean("activation_flow_extra", false)) {
            mActivityRouter.route(getContext(), 40, null, true);
        } else {
            final Bundle bundle = ActivationActivity.buildArguments(2);
            mActivityRouter.route(getContext(), 41, bundle, true);
            mTracker.track(TrackingEvents.AccountEvent.ACTIVATION_ACCOUNT_COMPLETE.getEvent());
        }
    }

    private void showErrorSnackbar(int err) {
        // The account helper's error handling needs an activity, and the snackbar needs a view.
        // Each step is skipped when its host is missing.
        if (getActivity() != null) {
            final AntiTheft antiTheft = AntiTheft.getInstance(requireContext());
            antiTheft.getAccountHelper().handleError(getActivity());
        }

        if (getView() != null) {
            Snackbar.make(getView(), err, Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Reuses the email and password fields set by startAuthentication, and makes the same
     * signInWithEmail call as mode 0.
     */
    private void attemptSignIn() {
        vLoader.setVisibility(View.INVISIBLE);
        vSubtitle.setText(verifyEmailText);
        // An IllegalStateException from the client becomes a snackbar and a log entry instead of a
        // crash.
        try {
            accountClient.signInWithEmail(email, password);
        } catch (IllegalStateException exception) {
            showConnectionError();
            FeatureTags.antiTheft.error(exception, "My Acme sign in failed.");
        }
    }

    private void showConnectionError() {
        FeatureTags.antiTheft.warning("Unable to connect user");
        showErrorSnackbar(R.string.err_authorization_failed);
    }

    private void showInvalidPassword() {
        FeatureTags.antiTheft.warning("Invalid password");
        showErrorSnackbar(R.string.err_invalid_credentials);
    }

    /**
     * Type 0 calls signInWithEmail, type 1 calls signUpWithEmail, type 2 prepares registration and
     * calls signInWithFacebook once, and type 3 prepares registration and calls signInWithGoogle after a delay. Any other
     * type does nothing.
     */
    private void handleLoginType() {
        switch (loginType) {
            case 0:
                startAuthentication(arguments, 0);
                break;

            case 1:
                startAuthentication(arguments, 1);
                break;

            case 2:
                AntiTheft.getInstance(requireContext()).getAccountHelper().prepareRegistration();
                if (!signUpStarted) {
                    signUpStarted = true;
                    try {
                        accountClient.signInWithFacebook();
                    } catch (IllegalStateException exception) {
                        showConnectionError();
                        FeatureTags.antiTheft.error(exception, "My Acme sign up failed.");
                    }
                }
                break;

            case 3:
                AntiTheft.getInstance(requireContext()).getAccountHelper().prepareRegistration();
                // Waits one second. If the fragment is paused when it fires, the step runs on the
                // next resume.
                handler.postDelayed(LoginFragment.this::attemptDelayedSignUp, 1000);
                break;
        }
    }

    private void attemptDelayedSignUp() {
        if (!paused) {
            try {
                accountClient.signInWithGoogle();
            } catch (IllegalStateException exception) {
                showConnectionError();
                FeatureTags.antiTheft.error(exception, "My Acme sign up failed.");
            }
        } else {
            delayedSignUpPending = true;
        }
    }

    private void startAuthentication(Bundle args, int mode) {
        // Saved only in fields, so attemptSignIn can send them again later without the bundle.
        email = args.getString("email");
        password = args.getString("password");

        // A missing or empty password stops here with a snackbar and no client call. The email is
        // not checked.
        if (TextUtils.isEmpty(password)) {
            showInvalidPassword();
            return;
        }

        // Mode 0 calls signInWithEmail and any other mode calls signUpWithEmail. Both report client
        // state errors the same way and differ only in the log text.
        if (mode == 0) {
            try {
                accountClient.signInWithEmail(email, password);
            } catch (IllegalStateException exception) {
                showConnectionError();
                FeatureTags.antiTheft.error(exception, "My Acme sign in failed.");
            }
        } else {
            try {
                accountClient.signUpWithEmail(email, password);
            } catch (IllegalStateException exception) {
                showConnectionError();
                FeatureTags.antiTheft.error(exception, "My Acme sign up failed.");
            }
        }
    }

    private void updateCaptchaSubmitState() {
        // Captcha submit is enabled only when the answer has text; whitespace counts as text.
        vCaptchaSubmit.setEnabled(!TextUtils.isEmpty(vCaptchaAnswer.getText()));
    }

    private class CaptchaTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            updateCaptchaSubmitState();
        }
    }
}
