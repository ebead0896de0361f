/*
 * Shows the first-run emotional promo screen, which offers to remove ads or continue with them.
 * Purchase, tracking and visibility decisions are delegated to an InterstitialRemoveAdsHelper,
 * built in onCreate with variant 2 and origin "first_run_emotional". The helper must exist before
 * the click handlers and lifecycle checks that use it run. The fragment closes itself when the
 * license status reports licensed (onStart) or when the helper refuses to show the interstitial
 * (onResume). Views are bound in onCreateView and released in onDestroyView through the stored
 * Unbinder.
 */
package com.avast.android.mobilesecurity.app.subscription.emotionalpromo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsHelper;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsHelperFactory;
import com.avast.android.mobilesecurity.base.BaseFragment;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.Lazy;

import javax.inject.Inject;

public class EmotionalPromoFragment extends BaseFragment {

    @Inject
    InterstitialRemoveAdsHelperFactory mInterstitialRemoveAdsHelperFactory;

    @BindView(R.id.btn_interstitial_remove_ads_continue)
    Button mContinueWithAds;

    @BindView(R.id.btn_interstitial_remove_ads)
    Button mRemoveAdsButton;

    @BindView(R.id.txt_interstitial_remove_ads_title)
    TextView mTitle;

    @BindView(R.id.interstitial_emo_scroll_container)
    ScrollView mScrollView;

    /**
     * Held as a Lazy, so the license status is resolved on the first isLicensed() check and that
     * same instance is reused by later checks.
     */
    @Inject
    Lazy<LicenseStatus> mLicenseCheckHelper;

    private InterstitialRemoveAdsHelper mHelper;

    private Unbinder mUnbinder;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getContext()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on mInterstitialRemoveAdsHelperFactory already being injected. The helper made
        // here is used by every later callback, so a failure here leaves mHelper null.
        mHelper = mInterstitialRemoveAdsHelperFactory.createHelper(2, getCampaignOrigin());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emotional_promo, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        //this scrolls the view to bottom after its fully loaded
        mScrollView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mScrollView.fullScroll(View.FOCUS_DOWN);
                mScrollView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRemoveAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the purchase flow starts here and the fragment stays open. If the user
                // comes back licensed, onStart closes it.
                mHelper.onRemoveAdsTapped("FIRST_RUN_EMOTIONAL", null, null, false);
            }
        });

        mContinueWithAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The helper is told first, then the fragment closes, so the choice is passed on
                // before the screen goes away.
                mHelper.onContinueWithAds(false);
                closeFragment();
            }
        });

        mTitle.setText(getString(R.string.new_general_promo_screen_emotional_message_title, getString(R.string.app_name)));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, including a return from the purchase flow, so a user who has just
        // become licensed never sees the promo again.
        if (mLicenseCheckHelper.get().isLicensed()) {
            closeFragment();
        }
    }

    @Override
    protected void trackScreen() {
        if (mLicenseCheckHelper.get().isLicensed()) {
            // licensed users are not tracked
            return;
        }

        // Base screen tracking runs before the helper's own shown event.
        super.trackScreen();
        mHelper.onShown(false);
    }

    @Override
    protected String getScreenName() {
        return "ADS_INTERSTITIAL";
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so a screen that became ineligible while in the background
        // closes as soon as it returns.
        if (!mHelper.canShowInterstitial()) {
            closeFragment();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the binding. After this, mTitle and the buttons are
        // null, and a second unbind would throw.
        mUnbinder.unbind();
    }

    @Override
    public boolean consumesBackPress() {
        // The back press is reported to the helper as a close before the base class decides
        // whether to consume it.
        mHelper.onCloseOrRate(false);
        return super.consumesBackPress();
    }

    /**
     * A constant origin, passed to createHelper in onCreate.
     */
    private String getCampaignOrigin() {
        return "first_run_emotional";
    }
}
