/*
 * Shows a welcome interstitial whose buttons depend on whether a license is held. onCreate resets
 * the welcome-shown setting and cancels the related notification, so injection must already have
 * filled mSettings and mNotificationManager by then. onCreateView builds a data-bound layout whose
 * view model is configured from the license check. onViewCreated then wires the purchase and
 * continue buttons. Every shown, tapped or dismissed state is reported to the tracker as a
 * WelcomeInterstitialEvent, where the second value names the button or is null.
 */
package com.avast.android.mobilesecurity.app.migration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.WelcomeInterstitialEvent;
import com.obvivik.tablet.billing.WelcomeToAv6Binding;
import com.obvivik.tablet.billing.WelcomeViewModel;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragment;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.notification.NotificationCenter;

import javax.inject.Inject;

public class WelcomeToAV6Fragment extends BaseFragment {

    private WelcomeToAv6Binding layoutBinding;
    private WelcomeViewModel welcomeModel;

    @Inject
    PurchaseLauncher mIabHandler;
    @Inject
    LicenseStatus mLicenseCheckHelper;
    @Inject
    AppSettings mSettings;
    @Inject
    NotificationCenter mNotificationManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs on every creation, including recreation after a configuration change, so the
        // flag is false whenever this screen exists.
        mSettings.getWelcomeSettings().setWelcomeShown(false);

        // The notification whose id pair leads here is removed as soon as the screen opens, so it
        // does not stay in the shade after use.
        mNotificationManager.cancel(4444, R.id.notification_welcome_to_av6);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutBinding = WelcomeToAv6Binding.inflate(inflater, container, false);

        welcomeModel = new WelcomeViewModel(getActivity());
        // A licensed user gives the model 1 and anyone else 0. onViewCreated and onContinueClicked
        // read welcomeModel.isPro(), so this must run before them.
        welcomeModel.configure(mLicenseCheckHelper.isLicensed() ? 1 : 0);

        layoutBinding.setViewModel(welcomeModel);

        return layoutBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are attached here rather than in onCreateView, so the binding must already
        // exist from onCreateView.
        layoutBinding.startPurchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStartPurchaseClicked();
            }
        });

        layoutBinding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onContinueClicked();
            }
        });

        // A pro user is logged with only continue_pro shown. A free user gets two events,
        // start_pro and continue_free, one for each visible button.
        if (welcomeModel.isPro()) {
            getTracker().track(new WelcomeInterstitialEvent("button_shown", "continue_pro"));
        } else {
            getTracker().track(new WelcomeInterstitialEvent("button_shown", "start_pro"));
            getTracker().track(new WelcomeInterstitialEvent("button_shown", "continue_free"));
        }
    }

    @Override
    public boolean consumesBackPress() {
        // Dismissal is logged with no button label. Whether the press is consumed is still decided
        // by the base class.
        getTracker().track(new WelcomeInterstitialEvent("dismissed", null));
        return super.consumesBackPress();
    }

    private void onStartPurchaseClicked() {
        // User has pressed the purchase button.
        getTracker().track(new WelcomeInterstitialEvent("button_tapped", "start_pro"));

        // The purchase flow gets this screen's origin key and a null second argument, and it is
        // launched from the host activity.
        Bundle extras = PurchaseActivity.buildExtras("PURCHASE_WELCOME_AV", null);
        mIabHandler.launchPurchase(getActivity(), extras);
    }

    private void onContinueClicked() {
        // User has pressed the continue button.
        getTracker().track(new WelcomeInterstitialEvent("button_tapped", welcomeModel.isPro() ? "continue_pro" : "continue_free"));

        // Finishing the host activity closes the interstitial, since the fragment is the
        // activity's only pane.
        getActivity().finish();
    }

    @Override
    protected String getScreenName() {
        return "WELCOME_AV_6_INTERSTITIAL";
    }
}
