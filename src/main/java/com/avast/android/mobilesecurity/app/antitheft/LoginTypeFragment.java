/*
 * Lets the user pick a login method. Email is always offered. On rebranded builds, the Google and
 * Facebook buttons are shown only when d.c().a returns true for avg_login_social_media and the
 * device runs Android 6.0 or newer. Each button builds an extras Bundle, merges in this fragment's
 * arguments and hands the result to ActivityRouter. Google and Facebook share router target 46 and
 * differ only in the sign-in args they get from LoginActivity; email uses target 48.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AuthorizedFragment;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.util.BuildFlavor;
import com.avast.android.mobilesecurity.util.SpanBuilder;
import com.avast.android.shepherd2.Shepherd2Client;

import javax.inject.Inject;

public class LoginTypeFragment extends AuthorizedFragment {

    @Inject
    ActivityRouter mActivityRouter;

    @BindView(R.id.txt_subtitle)
    TextView vSubtitle;

    @BindView(R.id.btn_google)
    View mGoogleButton;

    @BindView(R.id.btn_facebook)
    View mFacebookButton;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_account);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_at_login_type, container, false);
        // The binding must exist before onViewCreated touches vSubtitle and the social buttons.
        // The unbinder is stored in the inherited field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On other builds, the social buttons keep whatever visibility the layout gives them.
        if (BuildFlavor.isRebrandedBuild()) {
            // Social buttons only on Marshmallow and newer and when enabled in the config
            final boolean isAbove23 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
            final boolean isEnabled = Shepherd2Client.getConfig().getBoolean("common", "avg_login_social_media", false) && isAbove23;
            mGoogleButton.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
            mFacebookButton.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        }
        // No styling is applied here, so the subtitle is the plain string wrapped as a
        // SpannableString.
        final SpannableString headline = SpanBuilder.create(getString(R.string.account_description_antitheft_flow)).build();
        vSubtitle.setText(headline);
    }

    @OnClick(R.id.btn_google)
    public void onGoogleBtnClicked() {
        openGoogleLogin();
    }

    @OnClick(R.id.btn_facebook)
    public void onFacebookBtnClicked() {
        openFacebookLogin();
    }

    @OnClick(R.id.btn_email)
    public void onEmailClicked() {
        openEmailLogin();
    }

    public void openEmailLogin() {
        // Email login starts from an empty Bundle, so the only extras it carries are this
        // fragment's arguments.
        Bundle extras = new Bundle();
        copyArguments(extras);

        mActivityRouter.open(getContext(), 48, extras);
    }

    public void openGoogleLogin() {
        Bundle extras = LoginActivity.createDelayedSignInArgs();
        // putAll overwrites on key clashes, so a fragment argument with the same key as a sign-in
        // arg replaces that arg.
        copyArguments(extras);

        mActivityRouter.open(getContext(), 46, extras);
    }

    public void openFacebookLogin() {
        Bundle extras = LoginActivity.onSignedIn();
        copyArguments(extras);

        mActivityRouter.open(getContext(), 46, extras);
    }

    /**
     * Null arguments leave extras unchanged, and existing extras are never removed.
     */
    private void copyArguments(Bundle extras) {
        final Bundle args = getArguments();
        if (args != null) {
            extras.putAll(args);
        }
    }

    @Override
    protected String getScreenName() {
        return "login_type";
    }
}
