/*
 * Turns an incoming intent into a purchase-screen launch, then closes right away. It shows no UI
 * of its own. onCreate injects dependencies and ends early for licensed users. onStart first gives
 * PurchaseLauncher the chance to redirect to a store. Otherwise it works out the origin and origin
 * type from the intent, builds a PurchaseScreenConfig and passes it to BillingScreenApi.
 */
package com.avast.android.mobilesecurity.app.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.obvivik.tablet.R;
import com.avast.android.billing.api.model.menu.IMenuExtensionConfig;
import com.avast.android.billing.ui.PurchaseScreenConfig;
import com.avast.android.billing.ui.PurchaseScreenTheme;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.settings.SettingsSubscriptionActivity;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.avast.android.mobilesecurity.billing.LoginMenuHandler;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Activity managing the flow of providing direct purchase workflows.
 */
public class DirectPurchaseActivity extends AppCompatActivity {

    @Inject
    PurchaseScreenTheme mScreenTheme;

    @Inject
    IMenuExtensionConfig mMenuConfig;

    @Inject
    BillingScreenApi mBillingProviderHelper;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    PurchaseLauncher mIabHandler;

    @Inject
    @Named("vpn_enabled_flag")
    Boolean mIsVpnEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the license check below, because mLicenseCheckHelper is null
        // until then.
        MobileSecurityApplication.get(this).getComponent().inject(this);

        if (mLicenseCheckHelper.isLicensed()) {
            // When finish() is called inside onCreate, Android skips onStart, so licensed users
            // never reach the purchase screen.
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // If the launcher handled a store redirect, the purchase screen is not built at all.
        if (mIabHandler.handleStoreRedirect(this)) {
            finish();
            return;
        }

        String purchaseOrigin = "";
        Intent intent = getIntent();
        String intentAction =  null;
        // The assignment inside the condition means an explicit "extra_purchase_origin" extra
        // always wins. Only when it is empty or missing is the action used. With a non-empty
        // extra, intentAction stays null, so the origin type below becomes 4. With a null intent,
        // the origin stays "".
        if (intent != null && TextUtils.isEmpty(purchaseOrigin = intent.getStringExtra("extra_purchase_origin"))) {
            intentAction = intent.getAction();
            purchaseOrigin = originForAction(intentAction);
        }

        // The login menu item is toggled on the shared menu config before that same object is
        // handed to the builder.
        LoginMenuHandler.toggleLoginMenuItem(mMenuConfig);

        List<Intent> conversionSteps = new ArrayList<>();
        // The one success intent opens SettingsSubscriptionActivity.
        conversionSteps.add(SettingsSubscriptionActivity.createIntent(this));

        PurchaseScreenConfig.PurchaseScreenConfigBuilder configBuilder = PurchaseScreenConfig.builder();
        configBuilder.setMenuExtension(mMenuConfig)
                .setPurchaseScreenTheme(mScreenTheme)
                .setScreenVariant("default")
                .setOrigin(purchaseOrigin)
                .setOriginType(purchaseTypeForAction(intentAction))
                .setCampaignId(null)
                .setRestoreLicenseHelpUrl(getString(R.string.purchase_restore_help_url))
                .setSuccessIntents(conversionSteps);

        mBillingProviderHelper.showPurchaseScreen(this, configBuilder.build());

        // The activity finishes straight after launching the billing screen, so it never stays on
        // the back stack.
        finish();
    }

    /**
     * Maps the two direct upgrade-card actions to their origin by dropping the package prefix, for
     * example "com.avast.android.mobilesecurity.UPGRADE_CARD_DIRECT_1M_1" becomes
     * "UPGRADE_CARD_DIRECT_1M_1". Null, empty and unknown actions all give "".
     */
    private String originForAction( String action) {
        if (TextUtils.isEmpty(action)) {
            return "";
        }
        switch (action) {
            case "com.avast.android.mobilesecurity.UPGRADE_CARD_DIRECT_12M_1": {
                return "UPGRADE_CARD_DIRECT_12M_1";
            }
            case "com.avast.android.mobilesecurity.UPGRADE_CARD_DIRECT_1M_1": {
                return "UPGRADE_CARD_DIRECT_1M_1";
            }
            default: {
                return "";
            }
        }
    }

    // origin type of the purchase screen: 3 for the direct upgrade card actions, 4 otherwise
    private int purchaseTypeForAction( String action) {
        if (TextUtils.isEmpty(action)) {
            return 4;
        }
        switch (action) {
            case "com.avast.android.mobilesecurity.UPGRADE_CARD_DIRECT_12M_1":
            case "com.avast.android.mobilesecurity.UPGRADE_CARD_DIRECT_1M_1": {
                return 3;
            }
            default: {
                return 4;
            }
        }
    }
}
