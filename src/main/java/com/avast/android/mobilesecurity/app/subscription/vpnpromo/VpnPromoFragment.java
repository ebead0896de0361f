/*
 * Shows the VPN upgrade interstitial and routes its taps, lifecycle events and back press into an
 * InterstitialRemoveAdsHelper that onCreate builds from the injected factory. Injection must run
 * before onCreate so that the factory is present. The helper then outlives view recreation, while
 * the ButterKnife bindings are made in onCreateView and released in onDestroyView. The fragment
 * closes itself in two cases: onStart finds that the license already includes Secure VPN, or
 * onResume finds that the helper says the interstitial cannot be shown.
 */
package com.avast.android.mobilesecurity.app.subscription.vpnpromo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsHelper;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsHelperFactory;
import com.avast.android.mobilesecurity.base.BaseFragment;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import javax.inject.Inject;

public class VpnPromoFragment extends BaseFragment {

    @BindView(R.id.btn_interstitial_remove_ads_continue)
    Button mKeepBasics;

    @BindView(R.id.btn_interstitial_remove_ads)
    Button mShowUpgrades;

    @BindView(R.id.interstitial_vpn_items_layout)
    LinearLayout mVpnPromoItems;

    @Inject
    InterstitialRemoveAdsHelperFactory mInterstitialRemoveAdsHelperFactory;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    private InterstitialRemoveAdsHelper interstitialRemoveAdsHelper;

    private Unbinder unbinder;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getContext()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is created once per fragment instance with the fixed arguments 3 and
        // "first_run_vpn_804"; the same tag is repeated in the upgrade taps below.
        interstitialRemoveAdsHelper = mInterstitialRemoveAdsHelperFactory.createHelper(3, "first_run_vpn_804");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interstitial_remove_ads_vpn, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mKeepBasics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The continue-with-ads choice is reported before closing, so the helper records
                // it even though the fragment goes away.
                interstitialRemoveAdsHelper.onContinueWithAds(false);
                closeFragment();
            }
        });
        mShowUpgrades.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interstitialRemoveAdsHelper.onRemoveAdsTapped("first_run_vpn_804", null, "vpn_default", false);
            }
        });
        // Tapping the feature list acts exactly like the upgrade button, with the same arguments.
        mVpnPromoItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interstitialRemoveAdsHelper.onRemoveAdsTapped("first_run_vpn_804", null, "vpn_default", false);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mLicenseCheckHelper.hasSecureVpn()) {
            closeFragment();
        }
    }

    @Override
    protected void trackScreen() {
        // Screen tracking and the helper's shown event are skipped for users who already have
        // Secure VPN, which matches onStart closing the fragment for them.
        if (!mLicenseCheckHelper.hasSecureVpn()) {
            super.trackScreen();
            interstitialRemoveAdsHelper.onShown(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!interstitialRemoveAdsHelper.canShowInterstitial()) {
            closeFragment();
        }
    }

    @Override
    public boolean consumesBackPress() {
        // The helper hears about the close on every back press, whatever the base class then
        // decides about consuming it.
        interstitialRemoveAdsHelper.onCloseOrRate(false);
        return super.consumesBackPress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected String getScreenName() {
        return "ADS_INTERSTITIAL_VPN";
    }
}
