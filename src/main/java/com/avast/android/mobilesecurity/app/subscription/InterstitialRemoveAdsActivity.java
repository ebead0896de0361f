/*
 * Hosts InterstitialRemoveAdsFragment and hands it the purchase origin taken from the intent
 * extras. The static helpers decide whether the interstitial may be shown and start it from any
 * context. shouldShowInterstitial uses a 30-day interval shared with startForOrigin. The activity
 * registers on the EventBus for its whole lifetime. Licensed users are sent to the main screen
 * instead.
 */
package com.avast.android.mobilesecurity.app.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class InterstitialRemoveAdsActivity extends SinglePaneActivity {

    /**
     * These keys serve twice: as intent extras in start and as fragment argument keys in
     * createFragment.
     */
    public static final String ARG_PURCHASE_ORIGIN = "arg_purchase_origin";
    public static final String ARG_PURCHASE_ORIGIN_DYNAMIC = "arg_purchase_origin_dynamic";

    /**
     * How much time will need to pass before another interstitial ads will be shown to the user.
     */
    private static final long interval = TimeUnit.DAYS.toMillis(30);

    /**
     * Both fields stay null unless createFragment finds the matching extras.
     */
    private String purchaseOrigin;
    private String purchaseOriginDynamic;
    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    EventBus mBus;

    /**
     * Starts the interstitial activity, with dynamic origin support.
     *
     * @param context               The {@link Context} from which the interstitial will be
     *                              triggered.
     * @param purchaseOrigin        Origin of the purchase, passed on to the fragment.
     * @param purchaseOriginDynamic Optional dynamic part of the purchase origin, passed on to the
     *                              fragment.
     */
    public static void start(@NonNull Context context, @Nullable String purchaseOrigin, @Nullable String purchaseOriginDynamic) {
        final Intent intent = new Intent(context, InterstitialRemoveAdsActivity.class);
        // A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
        // is required there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Null values are left out entirely, so createFragment's hasExtra checks see no extra at
        // all.
        if (purchaseOrigin != null)
            intent.putExtra(ARG_PURCHASE_ORIGIN, purchaseOrigin);

        if (purchaseOriginDynamic != null)
            intent.putExtra(ARG_PURCHASE_ORIGIN_DYNAMIC, purchaseOriginDynamic);

        context.startActivity(intent);
    }

    /**
     * Starts the interstitial remove ads screen with the specified purchase origin. For the day
     * origin, the interval in days is passed as the dynamic origin.
     *
     * @param context        The context from which the call is invoked.
     * @param purchaseOrigin The purchase origin for this call.
     */
    public static void startForOrigin(@NonNull final Context context, @NonNull final String purchaseOrigin) {
        // Only the day origin gets a dynamic part: 30 days in milliseconds converted back with
        // toDays gives "30".
        if ("PURCHASE_INTERSTITIAL_DAY_".equals(purchaseOrigin)) {
            start(context, purchaseOrigin, String.valueOf(TimeUnit.MILLISECONDS.toDays(interval)));
        } else {
            start(context, purchaseOrigin, null);
        }
    }

    /**
     * Returns true only for unlicensed users for whom at least the full interval has passed since
     * both the last interstitial and the last offer screen. For example, an offer shown 10 days
     * ago blocks it even if the interstitial was never shown.
     */
    public static boolean shouldShowInterstitial(String screenName, AppSettings appSettings, LicenseStatus licenseCheckHelper) {
        // never show interstitial to paying users
        if (licenseCheckHelper.isLicensed()) {
            return false;
        }

        // show it to free users only if neither the interstitial nor the offer screen was shown within the interval
        long now = System.currentTimeMillis();
        long timeSinceInterstitialShown = now - appSettings.getInterstitialSettings().getLastShownTime();
        return timeSinceInterstitialShown >= interval && now - appSettings.getOfferSettings().getLastShownTime() >= interval;
    }

    public static boolean hasActiveSubscription(LicenseStatus licenseCheckHelper) {
        // Counts either a license or access (a license or a trial) as a subscription.
        return licenseCheckHelper.isLicensed() || licenseCheckHelper.hasAccess();
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy. Both happen on every instance,
        // including one that finishes at once for a licensed user.
        mBus.register(this);

        if (mLicenseCheckHelper.isLicensed()) {
            // Licensed users are sent to the main screen and this activity is closed.
            MainActivityV2.start(this);
            finish();
        }
    }

    @Override
    protected Fragment createFragment() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(ARG_PURCHASE_ORIGIN))
                purchaseOrigin = intent.getStringExtra(ARG_PURCHASE_ORIGIN);

            if (intent.hasExtra(ARG_PURCHASE_ORIGIN_DYNAMIC))
                purchaseOriginDynamic = intent.getStringExtra(ARG_PURCHASE_ORIGIN_DYNAMIC);
        }

        InterstitialRemoveAdsFragment fragment = new InterstitialRemoveAdsFragment();
        Bundle args = new Bundle();
        // The origin may be null here, which the fragment reads as not being the first-run
        // consent. The dynamic part is passed only when non-empty.
        args.putString(ARG_PURCHASE_ORIGIN, purchaseOrigin);

        if (!TextUtils.isEmpty(purchaseOriginDynamic)) {
            args.putString(ARG_PURCHASE_ORIGIN_DYNAMIC, purchaseOriginDynamic);
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBus.unregister(this);
    }

    @Override
    protected void showAdConsentIfNeeded() {
        // not needed for this activity
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
