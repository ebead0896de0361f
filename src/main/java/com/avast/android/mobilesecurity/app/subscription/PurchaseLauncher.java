/*
 * Chooses between the in-app purchase flow and an external store page, based on the build flavor.
 * launchPurchase and the intent factories check for a store redirect first and fall back to
 * PurchaseActivity. PurchaseActivity.onStart calls handleStoreRedirect again, so a redirect build
 * that still reaches the activity is sent to the store there.
 */
package com.avast.android.mobilesecurity.app.subscription;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.avast.android.mobilesecurity.util.BuildFlavor;

import javax.inject.Inject;

/**
 * Class responsible for launching and handling In-App-Billing.
 */
public class PurchaseLauncher {

    /**
     * Constructs in app payment handler.
     */
    @Inject
    public PurchaseLauncher() {
        // Empty constructor
    }

    /**
     * Launches the purchase screen with the given extras, unless the build redirects to an external store.
     *
     * @param context Context to be used to launch billing UI.
     */
    public void launchPurchase(Context context, Bundle payload) {
        // When a redirect applies, the store page is already open and PurchaseActivity is never
        // started.
        if (!handleStoreRedirect(context)) {
            PurchaseActivity.start(context, payload);
        }
    }

    /**
     * Opens the external store page for builds that do not purchase in the app.
     *
     * @return true if the external page was opened.
     */
    public boolean handleStoreRedirect(Context context) {
        // The partner-store flavors are checked before the operator build, so a build matching
        // both opens the partner page. All other flavors return false and open nothing.
        if (BuildFlavor.isPartnerStoreFree() || BuildFlavor.isPartnerStoreLatam()) {
            openUrl(context, "http://www.samsungapps.com/appquery/appDetail.as?appId=store.antivirus");
            return true;
        } else if (BuildFlavor.isOperatorBuild()) {
            openUrl(context, "https://operator.example/uk/mm");
            return true;
        }
        return false;
    }

    /**
     * Launch IAB payment precess from Activity.
     *
     * @param context Context to be used to launch billing UI.
     * @param origin  The origin of purchase.
     */
    public void launchPurchaseFromOrigin(Context context, String origin) {
        // No dynamic part is passed, so the origin is tracked exactly as given.
        launchPurchase(context, PurchaseActivity.buildExtras(origin, null));
    }

    public Intent createPurchaseIntent(Context context, String origin) {
        return createPurchaseIntentWithCategory(context, origin, null);
    }

    /**
     * The third argument becomes the dynamic origin part, not a campaign category, so
     * resolveOrigin appends it to the origin.
     */
    public Intent createPurchaseIntentWithCategory(Context context, String origin, String originDynamic) {
        final Intent intent = getStoreRedirectIntent();

        return intent == null ? PurchaseActivity.createIntent(context, origin, originDynamic) : intent;
    }

    public Intent createCampaignIntent(Context context, Bundle campaignExtras) {
        final Intent intent = getStoreRedirectIntent();

        return intent == null ? PurchaseActivity.createCampaignIntent(context, campaignExtras) : intent;
    }

    /**
     * Only the partner-store flavors get a redirect intent here. Operator builds get the
     * PurchaseActivity intent and are redirected by its onStart instead.
     */
    private Intent getStoreRedirectIntent() {
        if (BuildFlavor.isPartnerStoreFree() || BuildFlavor.isPartnerStoreLatam()) {
            return createViewIntent("http://www.samsungapps.com/appquery/appDetail.as?appId=store.antivirus");
        }
        return null;
    }

    /**
     * Unlike openUrl, this adds no flags, so the caller that launches the intent decides them.
     */
    private Intent createViewIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        return intent;
    }

    private void openUrl(Context context, String url) {
        final Uri uri = Uri.parse(url);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets this start from a non-Activity context, and NO_HISTORY keeps the store
        // page out of the back stack once the user leaves it.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(i);
    }
}
