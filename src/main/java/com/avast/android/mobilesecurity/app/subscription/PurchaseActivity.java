/*
 * Turns a purchase request into the billing screen without showing any UI of its own. Callers
 * build an intent or extras with the static helpers, and the activity is injected in onCreate. In
 * onStart it either hands off to an external store through PurchaseLauncher and finishes, or it
 * resolves a tracking origin, records a PurchaseTappedEvent, builds a PurchaseScreenConfig and
 * passes it to BillingScreenApi before finishing. The origin comes from explicit extras when
 * present and otherwise from the intent action. resolveOrigin must run before createScreenConfig,
 * because for the IAB_VPN action it writes the campaign category into the same intent that
 * createScreenConfig reads.
 */
package com.avast.android.mobilesecurity.app.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.BillingUiProvider;
import com.obvivik.tablet.billing.PurchaseTappedEvent;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.billing.api.model.menu.IMenuExtensionConfig;
import com.avast.android.billing.ui.PurchaseScreenConfig;
import com.avast.android.billing.ui.PurchaseScreenTheme;
import com.avast.android.campaigns.tracking.Analytics;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.avast.android.mobilesecurity.billing.LoginMenuHandler;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.subscription.SubscriptionOrigins;

import javax.inject.Inject;
import javax.inject.Named;

public class PurchaseActivity extends AppCompatActivity {

    /**
     * Keys shared by the builders and readers below. Only the purchase origin, dynamic origin,
     * campaign flag and campaign category are ever written here. The other dotted keys are only
     * read, so they arrive only in extras supplied by the caller.
     */
    private static final String EXTRA_PURCHASE_ORIGIN = "extra_purchase_origin";
    private static final String EXTRA_PURCHASE_ORIGIN_DYNAMIC = "extra_purchase_origin_dynamic";
    private static final String EXTRA_PURCHASE_FROM_CAMPAIGN = "extra_purchase_from_campaign";
    private static final String EXTRA_CAMPAIGN_CATEGORY = "com.avast.android.notification.campaign_category";
    private static final String EXTRA_ORIGIN = "com.avast.android.origin";
    private static final String EXTRA_ORIGIN_TYPE = "com.avast.android.origin_type";
    private static final String EXTRA_SESSION = "com.avast.android.session";
    private static final String EXTRA_CARD_ID = "card.id";
    /**
     * DEFAULT_CAMPAIGN_CATEGORY is used when there are no extras or no category key.
     * PURCHASE_UNKNOWN is the origin for an empty or unrecognised action.
     */
    private static final String DEFAULT_CAMPAIGN_CATEGORY = "default";
    private static final String PURCHASE_UNKNOWN = "PURCHASE_UNKNOWN";

    /**
     * The injected fields stay null until onCreate injects them, so onStart depends on onCreate
     * having run first.
     */
    @Inject
    PurchaseLauncher mIabHandler;

    @Inject
    BillingScreenApi mBillingProviderHelper;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    IMenuExtensionConfig mMenuConfig;

    @Inject
    PurchaseScreenTheme mScreenTheme;

    @Inject
    @Named("vpn_enabled_flag")
    Boolean mIsVpnEnabled;

    @Inject
    BillingUiProvider mVariantResolver;

    @Inject
    Tracker mTracker;

    /**
     * A null bundle starts the activity with no extras, so onStart falls back to an origin derived
     * from the action.
     */
    public static void start(Context context, Bundle bundle) {
        final Intent intent = new Intent(context, PurchaseActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // context such as a Service or the Application, and throws otherwise.
        if (!(context instanceof Activity)) {
            // context passed by activity knows its task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        context.startActivity(intent);
    }

    public static Bundle buildExtras(String origin, String originDynamic) {
        return buildExtras(origin, originDynamic, null);
    }

    /**
     * Each value is stored only when non-empty, so a null or "" argument leaves its key absent and
     * readers get null or their default. For example, buildExtras("X", null, null) yields a bundle
     * holding only the purchase origin key.
     */
    public static Bundle buildExtras(String origin, String originDynamic, String campaignCategory) {
        Bundle b = new Bundle();

        if (!TextUtils.isEmpty(origin)) {
            b.putString(EXTRA_PURCHASE_ORIGIN, origin);
        }

        if (!TextUtils.isEmpty(originDynamic)) {
            b.putString(EXTRA_PURCHASE_ORIGIN_DYNAMIC, originDynamic);
        }

        if (!TextUtils.isEmpty(campaignCategory)) {
            b.putString(EXTRA_CAMPAIGN_CATEGORY, campaignCategory);
        }

        return b;
    }

    public static Intent createIntent(Context context, String origin, String originDynamic) {
        return createIntent(context, origin, originDynamic, null);
    }

    /**
     * Uses the same extras as buildExtras, but unlike start it adds no FLAG_ACTIVITY_NEW_TASK, so
     * a caller launching from a non-Activity context must add that flag itself.
     */
    public static Intent createIntent(
        Context context, String origin, String originDynamic, String campaignCategory) {
        Intent i = new Intent(context, PurchaseActivity.class);
        i.putExtras(buildExtras(origin, originDynamic, campaignCategory));
        return i;
    }

    /**
     * The flag makes onStart take the origin from EXTRA_ORIGIN instead of calling resolveOrigin.
     * Only the key's presence is checked, not its value. campaignExtras are merged after the flag,
     * so a bundle carrying the same key replaces it.
     */
    public static Intent createCampaignIntent(Context context, Bundle campaignExtras) {
        Intent i = new Intent(context, PurchaseActivity.class);
        i.putExtra(EXTRA_PURCHASE_FROM_CAMPAIGN, true);
        i.putExtras(campaignExtras);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen here, before onStart reads the injected fields.
        MobileSecurityApplication.get(this).getComponent().inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // For redirect builds handleStoreRedirect has already opened the external page, so the
        // activity closes without tracking anything or showing the billing screen.
        if (mIabHandler.handleStoreRedirect(this)) {
            finish();
            return;
        }

        final Intent intent = getIntent();

        // Campaigns supply their own origin.
        final String origin = intent.hasExtra(EXTRA_PURCHASE_FROM_CAMPAIGN) ?
            intent.getStringExtra(EXTRA_ORIGIN) : resolveOrigin(intent);

        // For a campaign intent without EXTRA_ORIGIN, the tracked origin is null.
        mTracker.track(new PurchaseTappedEvent(origin));

        // The config is built from the same intent that resolveOrigin may have just modified, so
        // any category it added is visible here.
        mBillingProviderHelper.showPurchaseScreen(this, createScreenConfig(intent, origin));

        // The activity always finishes after handing off and never stays on screen.
        finish();
    }

    /**
     * Creates the screen config that is used for launching the purchase screen.
     *
     * @param intent original intent passed to {@link PurchaseActivity}.
     * @return the purchase screen config object.
     */
    private PurchaseScreenConfig createScreenConfig(Intent intent, String origin) {
        PurchaseScreenConfig.PurchaseScreenConfigBuilder builder = PurchaseScreenConfig.builder();

        // Values supplied in the extras take precedence over the ones derived from the action.
        String campaignCategory = DEFAULT_CAMPAIGN_CATEGORY;
        int originType;
        // When extras exist, EXTRA_ORIGIN overrides the origin passed in and EXTRA_ORIGIN_TYPE
        // overrides the type derived from the action. For example, action PUSH_NOTIFICATION_2 with
        // no type extra gives origin type 1.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            campaignCategory =
                extras.getString(EXTRA_CAMPAIGN_CATEGORY, DEFAULT_CAMPAIGN_CATEGORY);
            // for campaigns origin can be also supplied separately
            origin = extras.getString(EXTRA_ORIGIN, origin);
            originType = extras.getInt(EXTRA_ORIGIN_TYPE, getOriginType(intent.getAction()));
            // Analytics are attached only when the session extra is an Analytics instance.
            // Anything else, including a missing value, is ignored.
            final Parcelable analytics = extras.getParcelable(EXTRA_SESSION);
            if (analytics instanceof Analytics) {
                builder.setAnalytics((Analytics) analytics);
            }
        } else {
            originType = getOriginType(intent.getAction());
        }

        // Title, VPN flag and sticky flag use the raw EXTRA_PURCHASE_ORIGIN, not the resolved
        // origin with its suffixes. An origin derived from the action therefore leaves
        // purchaseOrigin null here.
        String purchaseOrigin = intent.getStringExtra(EXTRA_PURCHASE_ORIGIN);
        String titleKey = getTitleForOrigin(purchaseOrigin);
        boolean isVpnOrigin = SubscriptionOrigins.isVpnPromptOrigin(purchaseOrigin);
        boolean isFirstRunOrigin = SubscriptionOrigins.isFirstRunKey(purchaseOrigin);
        // Only first-run origins get a sticky screen. The same flag, together with isVpnOrigin,
        // selects the purchase screen class.
        boolean isStickyScreen = isFirstRunOrigin;
        // The login menu item is toggled on the injected mMenuConfig before that same object is
        // handed to the builder below.
        LoginMenuHandler.toggleLoginMenuItem(mMenuConfig);

        // The injected theme is copied with the resolved title.
        return builder.setMenuExtension(mMenuConfig)
            .setPurchaseScreenTheme(mScreenTheme.toBuilder().setTitle(titleKey).build())
            .setCampaignCategory(campaignCategory)
            .setOrigin(origin)
            .setOriginType(originType)
            .setIntents(mBillingProviderHelper.getSettingsIntents(this))
            .setPurchaseScreenClassName(mVariantResolver.getPurchaseScreenClassName(isStickyScreen, isVpnOrigin))
            .setStickyScreen(isStickyScreen)
            .build();
    }

    /**
     * Uses the upgrade-required title for purchase origins and the best-offers title for
     * everything else, including null.
     */
    private String getTitleForOrigin(@Nullable String origin) {
        if (SubscriptionOrigins.isPurchaseOrigin(origin)) {
            return getString(R.string.iab_title_upgrade_required);
        } else {
            return getString(R.string.iab_title_best_offers);
        }
    }

    /**
     * Builds the tracking origin. It is compounded of:
     * <ul>
     * <li>Origin passed in the intent, or one derived from the intent action (with the card id appended
     * for campaign cards)</li>
     * <li>Variant suffix for first run origins</li>
     * <li>Dynamic origin part passed in the intent (OPTIONAL)</li>
     * </ul>
     */
    private String resolveOrigin(Intent intent) {
        // Example: with no origin extra, action CAMPAIGN_CARD, card.id "42" and dynamic part "_d",
        // the result is "CAMPAIGN_CARD:42_d". An explicit first-run origin gets the provider name
        // appended with no separator.
        String origin = intent.getStringExtra(EXTRA_PURCHASE_ORIGIN);
        final String origDyn = intent.getStringExtra(EXTRA_PURCHASE_ORIGIN_DYNAMIC);

        if (TextUtils.isEmpty(origin)) {
            // As a side effect, getOriginFromAction may write a campaign category into the
            // activity intent, which createScreenConfig reads later.
            origin = getOriginFromAction(getIntent());
            if ("CAMPAIGN_CARD".equals(origin) ||
                "UPGRADE_CARD".equals(origin)) {
                // append campaign id
                String campaignId = getIntent().getStringExtra(EXTRA_CARD_ID);
                // Without a card id the bare action origin is kept, with no colon.
                if (!TextUtils.isEmpty(campaignId)) {
                    origin += (":" + campaignId);
                }
            }
        } else if (SubscriptionOrigins.isFirstRunKey(origin)) {
            // Only explicit origins get the variant suffix; origins derived from an action never
            // do.
            origin += mVariantResolver.getProviderName();
        }

        if (!TextUtils.isEmpty(origDyn)) {
            origin += origDyn;
        }

        return origin;
    }

    /**
     * Known actions map to fixed origin names, and empty or unrecognised actions give
     * PURCHASE_UNKNOWN.
     */
    private String getOriginFromAction(Intent intent) {
        String action = intent.getAction();

        if (TextUtils.isEmpty(action)) {
            return PURCHASE_UNKNOWN;
        }

        switch (action) {
            // Purchase cards.
            case "com.avast.android.mobilesecurity.subscription.PURCHASE_FROM_REMOVE_ADS_CARD":
                return "PURCHASE_REMOVE_ADS_CARD";
            case "com.avast.android.mobilesecurity.subscription.PURCHASE":
                return "PURCHASE_GENERIC_CARD";
            case "com.avast.android.mobilesecurity.subscription.PURCHASE_FROM_SUPPORT_CARD":
                return "PURCHASE_SUPPORT_CARD";
            case "com.avast.android.mobilesecurity.subscription.PURCHASE_FROM_APP_LOCK_CARD":
                return "PURCHASE_APP_LOCKING_CARD";
            // Upgrade cards.
            case "com.avast.android.mobilesecurity.subscription.UPGRADE_CARD_1":
                return "UPGRADE_CARD_1";
            case "com.avast.android.mobilesecurity.subscription.UPGRADE_CARD_2":
                return "UPGRADE_CARD_2";
            case "com.avast.android.mobilesecurity.subscription.UPGRADE_CARD_3":
                return "UPGRADE_CARD_3";
            case "com.avast.android.mobilesecurity.subscription.UPGRADE_CARD_4":
                return "UPGRADE_CARD_4";
            case "com.avast.android.mobilesecurity.subscription.UPGRADE_CARD_5":
                return "UPGRADE_CARD_5";
            case "com.avast.android.mobilesecurity.subscription.UPGRADE_CARD_6":
                return "UPGRADE_CARD_6";
            case "com.avast.android.mobilesecurity.subscription.UPGRADE_CARD_7":
                return "UPGRADE_CARD_7";
            case "com.avast.android.mobilesecurity.subscription.UPGRADE_CARD_8":
                return "UPGRADE_CARD_8";
            case "com.avast.android.mobilesecurity.subscription.UPGRADE_CARD_9":
                return "UPGRADE_CARD_9";
            // Campaign cards.
            case "com.avast.android.mobilesecurity.subscription.CAMPAIGN_CARD":
                return "CAMPAIGN_CARD";
            // Push notifications.
            case "com.avast.android.mobilesecurity.subscription.PUSH_NOTIFICATION_1":
                return "PUSH_NOTIFICATION_1";
            case "com.avast.android.mobilesecurity.subscription.PUSH_NOTIFICATION_2":
                return "PUSH_NOTIFICATION_2";
            case "com.avast.android.mobilesecurity.subscription.PUSH_NOTIFICATION_3":
                return "PUSH_NOTIFICATION_3";
            case "com.avast.android.mobilesecurity.subscription.PUSH_NOTIFICATION_4":
                return "PUSH_NOTIFICATION_4";
            case "com.avast.android.mobilesecurity.subscription.PUSH_NOTIFICATION_5":
                return "PUSH_NOTIFICATION_5";
            // VPN
            case "com.avast.android.mobilesecurity.subscription.IAB_VPN":
                // Remember in intent that it's vpn.
                intent.putExtra(
                    EXTRA_CAMPAIGN_CATEGORY, "vpn_default"
                );
                // For IAB_VPN the card id itself becomes the origin, with no prefix. The
                // "vpn_default" category stored above replaces the default in createScreenConfig,
                // even when no card id is present.
                final String cardId = getIntent().getStringExtra(EXTRA_CARD_ID);
                if (!TextUtils.isEmpty(cardId)) {
                    return cardId;
                }
                return PURCHASE_UNKNOWN;
            // Unknown intent.
            default:
                return PURCHASE_UNKNOWN;
        }
    }

    /**
     * Returns 3 for purchase, upgrade and campaign card actions, 1 for push notification actions,
     * and 4 for everything else, including IAB_VPN and an empty action. It is used only when no
     * EXTRA_ORIGIN_TYPE extra is given.
     */
    private int getOriginType(String action) {
        if (TextUtils.isEmpty(action)) {
            return 4;
        }

        switch (action) {
            case "com.avast.android.mobilesecurity.subscription.PURCHASE":
            case "com.avast.android.mobilesecurity.subscription.PURCHASE_FROM_REMOVE_ADS_CARD":
            case "com.avast.android.mobilesecurity.subscription.PURCHASE_FROM_APP_LOCK_CARD":
            case "com.avast.android.mobilesecurity.subscription.PURCHASE_FROM_SUPPORT_CARD":
            case "com.avast.android.mobilesecurity.subscription.UPGRADE_CARD_1":
            case "com.avast.android.mobilesecurity.subscription.UPGRADE_CARD_2":
            case "com.avast.android.mobilesecurity.subscription.UPGRADE_CARD_3":
            case "com.avast.android.mobilesecurity.subscription.UPGRADE_CARD_4":
            case "com.avast.android.mobilesecurity.subscription.UPGRADE_CARD_5":
            case "com.avast.android.mobilesecurity.subscription.UPGRADE_CARD_6":
            case "com.avast.android.mobilesecurity.subscription.UPGRADE_CARD_7":
            case "com.avast.android.mobilesecurity.subscription.UPGRADE_CARD_8":
            case "com.avast.android.mobilesecurity.subscription.UPGRADE_CARD_9":
            case "com.avast.android.mobilesecurity.subscription.CAMPAIGN_CARD":
                return 3;
            case "com.avast.android.mobilesecurity.subscription.PUSH_NOTIFICATION_1":
            case "com.avast.android.mobilesecurity.subscription.PUSH_NOTIFICATION_2":
            case "com.avast.android.mobilesecurity.subscription.PUSH_NOTIFICATION_3":
            case "com.avast.android.mobilesecurity.subscription.PUSH_NOTIFICATION_4":
            case "com.avast.android.mobilesecurity.subscription.PUSH_NOTIFICATION_5":
                return 1;
            default:
                return 4;
        }
    }
}
