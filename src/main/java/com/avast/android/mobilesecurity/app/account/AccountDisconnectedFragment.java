/*
 * Sign-in screen offering email, Google and Facebook login, with an in-place progress, success and
 * failure display. showStateWithError drives the UI through four states: 0 is idle with buttons, 1
 * is in progress, 2 is a success tick, and 3 is a failure cross with a message. Login results
 * arrive through the AccountOperationCallback methods. Success shows state 2 and, after the long
 * duration, tells the activity onSignedOut, which switches to the connected screen. Failure shows
 * state 3 and an error dialog, then returns to state 0. View bindings live from onCreateView to
 * onDestroyView.
 */
package com.avast.android.mobilesecurity.app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AccountEntry;
import com.obvivik.tablet.billing.AccountOperationCallback;
import com.obvivik.tablet.billing.ActionEvent;
import com.obvivik.tablet.billing.UserAccount;
import com.avast.android.account.AvastAccountManager;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.util.BuildFlavor;
import com.avast.android.mobilesecurity.util.SpanBuilder;
import com.avast.android.mobilesecurity.view.CrossView;
import com.avast.android.mobilesecurity.view.TickView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AccountDisconnectedFragment extends ToolbarFragment implements AccountOperationCallback {

    /**
     * 5000 ms is how long progress is shown for an operation already running on entry before the
     * stop Snackbar appears.
     */
    private static final long CONNECT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);

    private AvastAccountManager accountManager;
    /**
     * Non-null exactly while the views are bound; showIdleState checks it to tell whether the view
     * still exists.
     */
    private Unbinder unbinder = null;

    private boolean mSocialButtonsVisible = true;

    @BindView(R.id.tick)
    TickView mTickView;

    @BindView(R.id.cross)
    CrossView mCrossView;

    @BindView(R.id.btn_facebook)
    View mFacebookButton;

    @BindView(R.id.btn_google)
    View mGoogleButton;

    @BindView(R.id.btn_email)
    View mEmailButton;

    @BindView(R.id.progress)
    View mProgress;

    @BindView(R.id.txt_notice_title)
    TextView mNoticeTitle;

    @BindView(R.id.txt_notice_subtitle)
    TextView mNoticeSubTitle;

    @BindView(R.id.txt_notice_above_buttons)
    TextView mNoticeAboveButtons;

    @BindView(R.id.txt_subtitle)
    TextView mSubtitle;

    @Inject BurgerEventSink mBurgerTracker;
    @Inject ActivityRouter mActivityRouter;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(requireContext()).getComponent().inject(this);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once; onStart and onStop pass this fragment to its addListener and removeListener, pairing those
        // calls over the started period.
        this.accountManager = AvastAccountManager.getInstance();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.accountManager.addListener(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_disconnected, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the manager's isConnected() returns true on entry, progress is shown at once. If the fragment
        // is still added after CONNECT_TIMEOUT_MS, an indefinite Snackbar offers a stop action
        // that calls disconnect().
        if (this.accountManager.isConnected()) {
            showState(1);

            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        Snackbar.make(view, R.string.account_infinite_connecting_message, Snackbar.LENGTH_INDEFINITE).setAction(R.string.account_infinite_connecting_stop, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                accountManager.disconnect();
                            }
                        }).show();
                    }
                }
            }, CONNECT_TIMEOUT_MS);
        }

        // Partner builds show Google and Facebook only on Android 6.0 (API 23) or later and when
        // the looked-up flag is true. The lookup defaults to false, so both buttons stay hidden
        // without it.
        if (BuildFlavor.isPartnerFlavor()) {
            boolean isAnroidMOrHigher = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
            boolean isSocialLoginVisible = com.avast.android.shepherd2.Shepherd2Client.getConfig().getBoolean("common", "avg_login_social_media", false);

            boolean buttonsVisible = isAnroidMOrHigher && isSocialLoginVisible;
            mSocialButtonsVisible = buttonsVisible;

            mGoogleButton.setVisibility(buttonsVisible ? View.VISIBLE : View.GONE);
            mFacebookButton.setVisibility(buttonsVisible ? View.VISIBLE : View.GONE);
        }

        SpannableString string = SpanBuilder
                .create(getString(R.string.account_description))
                .build();

        mSubtitle.setText(string);
    }


    @OnClick(R.id.btn_email)
    public void onEmailClicked() {
        mActivityRouter.route(getContext(), 13, null);
    }

    @OnClick(R.id.btn_facebook)
    public void onFacebookBtnClicked() {
        startFacebookSignIn();
    }

    @OnClick(R.id.btn_google)
    public void onGoogleBtnClicked() {
        startGoogleSignIn();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_account);
    }

    private void startGoogleSignIn() {
        showState(1);
        // If the manager throws IllegalStateException, the failure state shows the generic sign-in
        // message, since no error code is passed.
        try {
            this.accountManager.signInWithGoogle();
        } catch (IllegalStateException e) {
            showState(3);
        }
    }

    private void startFacebookSignIn() {
        showState(1);
        try {
            this.accountManager.signInWithFacebook();
        } catch (IllegalStateException e) {
            showState(3);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A matching result tells the activity onSignedOut, which AccountActivity handles by
        // showing the connected screen; super is still called for every result.
        if (resultCode == Activity.RESULT_OK && requestCode == 5555) {
            ((AccountStateListener) getActivity()).onSignedOut();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onStop() {
        super.onStop();
        this.accountManager.removeListener(this);
    }

    @Override
    public void onAccountInfo(UserAccount userAccount, List<AccountEntry> list) {
        // Success shows the tick; the switch to the connected screen happens later, from the
        // delayed call in state 2.
        showState(2);

        mBurgerTracker.addEvent(ActionEvent.createStart(getContext()));
    }

    @Override
    public void onMessage(String message) {
        mBurgerTracker.addEvent(ActionEvent.createEndWithFlag(getContext()));
    }

    @Override
    public void onError(UserAccount userAccount, int errorCode) {
        // The error code selects the subtitle text in state 3 and is also passed to the connection
        // error dialog shown alongside it.
        mBurgerTracker.addEvent(ActionEvent.createEnd(getContext()));
        showStateWithError(3, errorCode);
        AccountConnectionDialogs.showConnectionErrorDialog(getContext(), this, mBurgerTracker, errorCode, true);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and clearing the field lets delayed callbacks such as showIdleState see that
        // the views are gone.
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
    }

    private void showState(int state) {
        showStateWithError(state, null);
    }

    private void showStateWithError(int state, Integer errorCode) {
        // Any value other than 0 to 3 leaves the views unchanged; errorCode is read only in state
        // 3.
        switch (state) {
            case 0:
                mNoticeAboveButtons.setVisibility(View.VISIBLE);
                mGoogleButton.setVisibility(mSocialButtonsVisible ? View.VISIBLE : View.GONE);
                mFacebookButton.setVisibility(mSocialButtonsVisible ? View.VISIBLE : View.GONE);
                mEmailButton.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.GONE);
                mTickView.setVisibility(View.GONE);
                mCrossView.setVisibility(View.GONE);
                mNoticeTitle.setVisibility(View.GONE);
                mNoticeSubTitle.setVisibility(View.GONE);
                break;
            case 1:
                mNoticeAboveButtons.setVisibility(View.GONE);
                mGoogleButton.setVisibility(View.GONE);
                mFacebookButton.setVisibility(View.GONE);
                mEmailButton.setVisibility(View.GONE);
                mProgress.setVisibility(View.VISIBLE);
                mTickView.setVisibility(View.GONE);
                mCrossView.setVisibility(View.GONE);
                mNoticeTitle.setVisibility(View.VISIBLE);
                mNoticeTitle.setText(R.string.account_login_in_progress);
                mNoticeSubTitle.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mNoticeAboveButtons.setVisibility(View.GONE);
                mGoogleButton.setVisibility(View.GONE);
                mFacebookButton.setVisibility(View.GONE);
                mEmailButton.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                // The tick is reset and animated. After duration_long the activity is told of the
                // connection, and that delayed call checks only that an activity is attached.
                mTickView.reset();
                mTickView.setVisibility(View.VISIBLE);
                mTickView.startAnimation();
                mTickView.postDelayed(() -> notifyAccountConnected(), getResources().getInteger(R.integer.duration_long));
                mNoticeTitle.setVisibility(View.VISIBLE);
                mNoticeTitle.setText(R.string.account_login_success);
                mNoticeSubTitle.setVisibility(View.INVISIBLE);
                break;
            case 3:
                mNoticeAboveButtons.setVisibility(View.GONE);
                mGoogleButton.setVisibility(View.GONE);
                mFacebookButton.setVisibility(View.GONE);
                mEmailButton.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                mCrossView.reset();
                mCrossView.setVisibility(View.VISIBLE);
                mCrossView.startAnimation();
                // After duration_long the screen returns to idle, unless the view was destroyed in
                // the meantime.
                mCrossView.postDelayed(() -> showIdleState(), getResources().getInteger(R.integer.duration_long));
                mNoticeTitle.setVisibility(View.VISIBLE);
                mNoticeTitle.setText(R.string.account_login_failed);
                mNoticeSubTitle.setVisibility(View.VISIBLE);
                // A null errorCode, as passed after the sign-in exceptions, shows the generic
                // message; otherwise AccountConnectionDialogs maps the code to a string resource.
                if (errorCode != null) {
                    mNoticeSubTitle.setText(AccountConnectionDialogs.getErrorMessageRes(errorCode));
                } else {
                    mNoticeSubTitle.setText(R.string.account_generic_sign_in_error);
                }
                break;
        }
    }

    private void notifyAccountConnected() {
        // Skipped once the fragment is detached, so the delayed call from state 2 cannot reach a
        // missing activity; the activity must implement AccountStateListener.
        if (getActivity() != null) {
            ((AccountStateListener)getActivity()).onSignedOut();
        }
    }
    private void showIdleState() {
        if (this.unbinder != null) {
            showState(0);
        }
    }

    @Override
    protected String getScreenName() {
        return "account_disconnected";
    }
}
