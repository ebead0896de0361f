/*
 * Carries out the interstitial's actions: analytics, purchase launch, ads-consent changes and the
 * privacy-policy link. Every event goes through trackPromoEvent with the campaign id. Most user
 * choices also reset the interstitial show time, which the activity's 30-day check reads. The flag
 * passed by the fragment decides whether the first-run consent extras run. These are indexed
 * burger events, promo tracking, consent and going home. Instances come from the
 * AutoFactory-generated factory with promoType and campaignId as the only caller-supplied
 * arguments.
 */
package com.avast.android.mobilesecurity.app.subscription;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.IndexedTemplateEvent;
import com.obvivik.tablet.billing.PurchaseHelper;
import com.obvivik.tablet.billing.RemoveAdsInterstitialEvent;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.ChromeTabsHelper;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.app.eula.AgreementDialogFragment;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.gdpr.ConsentUpdater;
import com.avast.android.mobilesecurity.gdpr.notification.AdConsentNotificationController;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.util.HtmlUtils;
import com.avast.android.mobilesecurity.util.LegalUrls;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import dagger.Lazy;

import javax.inject.Inject;

@AutoFactory
public class InterstitialRemoveAdsHelper {

    private final Context mContext;
    private final PurchaseHelper mPromoTracker;
    private final Tracker mTracker;
    private final String mCampaignId;
    private final Lazy<BurgerEventSink> mBurgerLazy;
    private final AppSettings mAppSettings;
    private final ConsentUpdater mGdprHelper;
    private final AdConsentNotificationController mNotificationHelper;
    private final PurchaseLauncher mPurchaseLauncher;
    private final int mPromoType;

    @Inject
    public InterstitialRemoveAdsHelper(
            int promoType,
            String campaignId,
            @Application @Provided Context context,
            @Provided ConsentUpdater gdprHelper,
            @Provided AppSettings appSettings,
            @Provided Tracker tracker,
            @Provided Lazy<BurgerEventSink> burgerLazy,
            @Provided PurchaseHelper promoTracker,
            @Provided PurchaseLauncher purchaseLauncher,
            @Provided AdConsentNotificationController notificationHelper) {
        mPromoType = promoType;
        mCampaignId = campaignId;
        mContext = context;
        mGdprHelper = gdprHelper;
        mAppSettings = appSettings;
        mTracker = tracker;
        mBurgerLazy = burgerLazy;
        mPromoTracker = promoTracker;
        mPurchaseLauncher = purchaseLauncher;
        mNotificationHelper = notificationHelper;
    }

    public void onShown(boolean isNotFirstRunConsent) {
        trackPromoEvent("shown", false);

        if (!isNotFirstRunConsent) {
            // Indexed events mark the first-run steps: 1 shown, 2 privacy policy tapped, 3
            // continue tapped, 4 upgrade tapped.
            mBurgerLazy.get().addEvent(new IndexedTemplateEvent(mContext, 1));
            mPromoTracker.track("promo_shown");
        }
    }

    /**
     * Returns false once continue-with-ads was confirmed, and each such call also resets the
     * interstitial show time.
     */
    public boolean canShowInterstitial() {
        if (mAppSettings.getAdsSettings().isContinueWithAdsConfirmed()) {
            // Resets interstitial showing time
            mAppSettings.getInterstitialSettings().resetShowTime();
            return false;
        } else return true;
    }

    public void onRemoveAdsTapped(String purchaseOrigin, String purchaseOriginDynamic, String iconPurchaseTypeHint, boolean isNotFirstRunConsent) {
        trackPromoEvent("remove_ads_tapped", true);// Resets interstitial showing time

        Bundle flowArgs = PurchaseActivity.buildExtras(
                TextUtils.isEmpty(purchaseOrigin) ? "PURCHASE_INTERSTITIAL" : purchaseOrigin,
                purchaseOriginDynamic,
                iconPurchaseTypeHint);

        // The purchase is launched with the application context, not the hosting activity.
        mPurchaseLauncher.launchPurchase(mContext, flowArgs);

        if (!isNotFirstRunConsent) {
            mBurgerLazy.get().addEvent(new IndexedTemplateEvent(mContext, 4));
            mPromoTracker.track("promo_upgrade_tapped");
        }
    }

    public void onContinueWithAds(boolean isNotFirstRunConsent) {
        // The confirmation is stored first, so every later canShowInterstitial call returns false.
        mAppSettings.getAdsSettings().confirmContinueWithAds();

        trackPromoEvent("continue_with_ads_tapped", true); //Resets interstitial showing time

        // Both the visible and the scheduled ad-consent notifications are cancelled.
        mNotificationHelper.dismissNotification();
        mNotificationHelper.cancelAlarm();

        if (!isNotFirstRunConsent) {
            mBurgerLazy.get().addEvent(new IndexedTemplateEvent(mContext, 3));
            mPromoTracker.track("promo_continue_tapped");
            // Ads consent is granted only from the first-run consent screen.
            mGdprHelper.setFeedConsent(true);
        }
    }

    public void onDismissed() {
        trackPromoEvent("dismissed", true); // Resets interstitial showing time
    }

    public void onExitDialogShown() {
        trackPromoEvent("exit_dialog_shown", false);
    }

    public void onCloseOrRate(boolean isNotFirstRunConsent) {
        // Outside the first-run mode this is a tracked dismissal. In the first-run mode nothing is
        // tracked and the user is sent to the home screen.
        if (isNotFirstRunConsent)
            trackPromoEvent("dismissed", true);// Resets interstitial showing time
        else
            PackageUtils.goToHomeScreen(mContext);
    }

    /**
     * Builds the privacy policy text from HTML, then copies only its plain text into a new
     * builder. That drops every original span. Each URLSpan is then re-added as a
     * PrivacyPolicySpan at the same start and end offsets, so only these custom link spans remain.
     */
    public Spanned buildPrivacyPolicyText(final FragmentActivity activity) {
        final Spanned messageSpanned = HtmlUtils.fromHtml(activity.getString(R.string.interstitial_remove_ads_privacy_policy,
                LegalUrls.formatLink(LegalUrls.getPrivacyPolicyUrl(activity), activity.getResources().getString(R.string.eula_agreement_link2))));

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(messageSpanned.toString());
        for (URLSpan span : messageSpanned.getSpans(0, messageSpanned.length(), URLSpan.class)) {
            PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(span.getURL(), activity);
            int start = messageSpanned.getSpanStart(span);
            int end = messageSpanned.getSpanEnd(span);
            spannableBuilder.setSpan(privacyPolicySpan, start, end, 0);
        }

        return spannableBuilder;
    }

    /**
     * The event is always tracked with the campaign id; the show time is reset only when asked.
     */
    private void trackPromoEvent(String event, boolean resetInterstitialsTime) {
        mTracker.track(new RemoveAdsInterstitialEvent(event, mCampaignId));
        if (resetInterstitialsTime) {
            mAppSettings.getInterstitialSettings().resetShowTime();
        }
    }

    /**
     * Non-static so it can reach the helper's burger and promo trackers. It holds the activity
     * reference it was created with.
     */
    private class PrivacyPolicySpan extends URLSpan {

        private FragmentActivity mActivity;

        public PrivacyPolicySpan(@NonNull String url, @NonNull FragmentActivity activity) {
            super(url);
            mActivity = activity;
        }

        @Override
        public void onClick(View widget) {
            // Opens the URL through the default span handling when custom tabs are available, and
            // otherwise shows the privacy-policy agreement dialog. Both paths are tracked the same
            // way.
            if (ChromeTabsHelper.isAvailable(mActivity)) {
                super.onClick(widget);
            } else {
                AgreementDialogFragment.show(mActivity, AgreementDialogFragment.AgreementType.PP);
            }
            mBurgerLazy.get().addEvent(new IndexedTemplateEvent(mActivity, 2));
            mPromoTracker.track("promo_pp_tapped");
        }
    }
}
