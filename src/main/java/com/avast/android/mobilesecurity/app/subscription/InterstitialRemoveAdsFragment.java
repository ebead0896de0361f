/*
 * Shows the remove-ads interstitial in two modes, chosen by the purchase origin argument. In the
 * first-run ads consent mode (origin "first_run_ads_consent_01", or no arguments at all), the
 * close button is hidden and the privacy policy link shown. The fragment also closes itself on
 * resume once continue-with-ads was confirmed. In every other mode there is a close button and no
 * policy text. User actions and lifecycle events are forwarded to an InterstitialRemoveAdsHelper
 * that is created in onCreate. The fragment then closes itself, or stays closed, when the user is
 * licensed.
 */
package com.avast.android.mobilesecurity.app.subscription;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.base.BaseFragment;
import com.avast.android.mobilesecurity.campaign.FirstRunCampaign;
import com.avast.android.mobilesecurity.subscription.InterstitialScreenVariantResolver;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.Lazy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Calendar;

import javax.inject.Inject;

public final class InterstitialRemoveAdsFragment extends BaseFragment {

    private String mPurchaseOrigin = null;
    private String mPurchaseOriginDynamic = null;
    /**
     * Stays false when no arguments were given. A fragment without arguments therefore behaves as
     * the first-run consent screen.
     */
    private boolean mIsNotFirstRunConsent = false;

    @BindView(R.id.btn_interstitial_remove_ads)
    Button mRemoveAdsButton;

    @BindView(R.id.btn_interstitial_remove_ads_continue)
    Button mContinueWithAds;

    @BindView(R.id.txt_interstitial_remove_ads_title)
    TextView mTxtTitle;

    @BindView(R.id.txt_interstitial_remove_ads_desc)
    TextView mTxtDesc;

    @BindView(R.id.txt_interstitial_remove_ads_privacy_policy)
    TextView mPrivacyPolicy;

    @BindView(R.id.img_interstitial_close)
    View mClose;

    @BindView(R.id.img_interstitial_icon)
    ImageView mIcon;

    /**
     * Lazy injection; the license status is resolved on the first get() in onStart or trackScreen.
     */
    @Inject
    Lazy<LicenseStatus> mLicenseCheckHelper;

    @Inject
    Lazy<InterstitialScreenVariantResolver> mInterstitialVariantResolver;

    @Inject
    InterstitialRemoveAdsHelperFactory mInterstitialRemoveAdsHelperFactory;

    /**
     * Created in onCreate and used by every click handler and lifecycle callback after it, so
     * nothing may call it earlier.
     */
    private InterstitialRemoveAdsHelper mHelper;

    private Unbinder mUnbinder;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(getContext()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mPurchaseOrigin = arguments.getString(InterstitialRemoveAdsActivity.ARG_PURCHASE_ORIGIN);
            mPurchaseOriginDynamic = arguments.getString(InterstitialRemoveAdsActivity.ARG_PURCHASE_ORIGIN_DYNAMIC);
            // Any origin other than the first-run consent string counts, including null, for
            // example "PURCHASE_INTERSTITIAL_DAY_".
            mIsNotFirstRunConsent = !"first_run_ads_consent_01".equals(mPurchaseOrigin);
            FeatureTags.subscription.debug("Origin argument provided, setting to " + mPurchaseOrigin);
        } else {
            FeatureTags.subscription.debug("No origin argument provided, sticking with PurchaseOrigin.INTERSTITIAL default value");
        }

        // Promo type 0 and the campaign origin are the two non-injected factory arguments.
        mHelper = mInterstitialRemoveAdsHelperFactory.createHelper(0, getCampaignOrigin());
    }

    /**
     * For the day origin with dynamic part "30" this returns "30_day_default". Any other origin,
     * or a missing dynamic part, uses the first-run campaign key.
     */
    private String getCampaignOrigin() {
        if ("PURCHASE_INTERSTITIAL_DAY_".equals(mPurchaseOrigin) && mPurchaseOriginDynamic != null) {
            return mPurchaseOriginDynamic + "_day_default";
        } else {
            return FirstRunCampaign.getFirstRunKey();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_interstitial_remove_ads, container, false);

        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewGroup root = (ViewGroup) view.findViewById(R.id.container_interstitial_root);

        // Adds top padding only when the window draws behind a translucent status bar, so content
        // is not hidden under it.
        if (ToolbarUtils.hasTranslucentStatusBar(getActivity().getWindow())) {
            ToolbarUtils.addStatusBarPadding(root);
        }

        mRemoveAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon purchase-type hint is always null from this screen.
                mHelper.onRemoveAdsTapped(mPurchaseOrigin, mPurchaseOriginDynamic, null, mIsNotFirstRunConsent);
            }
        });

        mContinueWithAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The work is posted to the next animation frame instead of running inside the
                // click callback.
                v.postOnAnimation(() -> continueWithAds());
            }

            private void continueWithAds() {
                mHelper.onContinueWithAds(mIsNotFirstRunConsent);
                // user agreed to show ads, close the interstitial
                closeFragment();
            }
        });

        // The close button exists only outside the first-run consent mode; there, dismissal
        // happens through back press or the two buttons.
        setupCloseButton(mIsNotFirstRunConsent);
        // A true flag picks the "using" title; false picks the install title, which includes the
        // app name.
        mTxtTitle.setText(getTitle(mIsNotFirstRunConsent));
        mTxtDesc.setText(R.string.interstitial_remove_ads_description);
        mIcon.setImageResource(getCampaignIconRes());

        // show privacy policy link only for the first run ads consent
        mPrivacyPolicy.setVisibility(mIsNotFirstRunConsent ? View.GONE : View.VISIBLE);
        mPrivacyPolicy.setText(mHelper.buildPrivacyPolicyText(getActivity()));
        // LinkMovementMethod routes taps on the text to the spans' onClick, which is how
        // PrivacyPolicySpan receives clicks.
        mPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        mPrivacyPolicy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressFBWarnings(value = "BC_UNCONFIRMED_CAST")
            public boolean onTouch(View v, MotionEvent event) {
                // The view handles the touch first, so link clicks still work, before the
                // selection is cleared. The cast assumes the text is Spannable, which holds
                // because buildPrivacyPolicyText returns a SpannableStringBuilder.
                boolean result = v.onTouchEvent(event);
                // hide the selection of text so the url will not stay highlighted
                Selection.removeSelection((Spannable) ((TextView) v).getText());
                return result;
            }
        });
    }

    @Override
    public boolean consumesBackPress() {
        // The helper either records a dismissal or, in the first-run mode, sends the user to the
        // home screen. The return value still comes from the base class.
        mHelper.onCloseOrRate(mIsNotFirstRunConsent);
        return super.consumesBackPress();
    }

    private CharSequence getTitle(boolean isInstalled) {
        String appName = getString(R.string.app_name);
        if (isInstalled) {
            String title = getString(R.string.interstitial_remove_ads_title_using);
            return toHtmlText(title);
        } else {
            String title = getString(R.string.interstitial_remove_ads_title_install_new, appName);
            return toHtmlText(title);
        }
    }

    @DrawableRes
    private int getCampaignIconRes() {
        // Campaign index 1 to 4 selects a seasonal icon. Any other index, such as 0, falls back to
        // the install icon.
        final int campaignId = FirstRunCampaign.getCampaignIndex();
        int currentResId;
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added for the log output.
        FeatureTags.interstitial.debug("Current campaign for " + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH) + ": " + campaignId + " (icon)");
        switch (campaignId) {
            case 3:
                currentResId = R.drawable.img_remove_ads_xmas;
                break;
            case 2:
                currentResId = R.drawable.img_remove_ads_black_friday;
                break;
            case 4:
                currentResId = R.drawable.img_remove_ads_new_year;
                break;
            case 1:
                currentResId = R.drawable.img_remove_ads_halloween;
                break;
            default:
                currentResId = R.drawable.img_remove_ads_install;
                break;
        }
        return currentResId;
    }

    private void setupCloseButton(boolean isInstalled) {
        if (isInstalled) {
            mClose.setVisibility(View.VISIBLE);
            mClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dismissal is tracked, and the show time reset, before the fragment
                    // closes.
                    mHelper.onDismissed();
                    closeFragment();
                }
            });

        } else {
            mClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // close the interstitial if the user is already licensed
        if (mLicenseCheckHelper.get().isLicensed()) {
            closeFragment();
        }
    }

    @Override
    protected void trackScreen() {
        // don't track screen if the user already purchased subscription => don't ask to remove ads
        if (mLicenseCheckHelper.get().isLicensed()) {
            return;
        }
        super.trackScreen();
        // Runs only after the license check above, so licensed users never produce a "shown"
        // event.
        mHelper.onShown(mIsNotFirstRunConsent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // canShowInterstitial is called on every resume and resets the interstitial show time as a
        // side effect. The fragment closes only in the first-run consent mode.
        if (!mHelper.canShowInterstitial() && !mIsNotFirstRunConsent) {
            closeFragment();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this the bound view fields are null, so no view code may run past onDestroyView.
        mUnbinder.unbind();
    }

    private CharSequence toHtmlText(String string) {
        // The two-argument fromHtml exists only from API 24; older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(string);
        }
    }

    @Override
    protected String getScreenName() {
        return "ADS_INTERSTITIAL";
    }
}
