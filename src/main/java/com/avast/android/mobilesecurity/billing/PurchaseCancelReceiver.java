/*
 * Hears the billing library's purchase-cancel broadcast (sent when a purchase screen is left
 * without buying, with the session, campaign, origin and forceNative extras) and, for a user
 * without a licence after the EULA, opens the exit overlay (counted as the day's dashboard popup): the app's exit
 * overlay theme and menu, the exit overlay screen the UI provider picks, launched through the
 * billing provider. The start registers it.
 */
package com.avast.android.mobilesecurity.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.BillingUiProvider;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.avast.android.billing.AbstractBillingProviderImpl;
import com.avast.android.billing.api.model.menu.IMenuExtensionConfig;
import com.avast.android.billing.ui.ExitOverlayConfig;
import com.avast.android.billing.ui.ExitOverlayScreenTheme;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.Lazy;

public class PurchaseCancelReceiver extends BroadcastReceiver {

    public static final String ACTION_PURCHASE_CANCEL = "com.avast.android.billing.action.PURCHASE_CANCEL";

    private final Context context;
    private final Lazy<AppSettings> settings;
    private final Lazy<BillingScreenApi> billingScreenApi;
    private final Lazy<ExitOverlayScreenTheme> exitOverlayTheme;
    private final Lazy<IMenuExtensionConfig> menuExtensionConfig;
    private final Lazy<LicenseStatus> licenseStatus;
    private final Lazy<BillingUiProvider> billingUiProvider;
    private final Lazy<DashboardPopupManager> popupManager;

    public PurchaseCancelReceiver(Context context, Lazy<AppSettings> settings, Lazy<BillingScreenApi> billingScreenApi,
                                  Lazy<ExitOverlayScreenTheme> exitOverlayTheme, Lazy<IMenuExtensionConfig> menuExtensionConfig,
                                  Lazy<LicenseStatus> licenseStatus, Lazy<BillingUiProvider> billingUiProvider,
                                  Lazy<DashboardPopupManager> popupManager) {
        this.context = context.getApplicationContext();
        this.settings = settings;
        this.billingScreenApi = billingScreenApi;
        this.exitOverlayTheme = exitOverlayTheme;
        this.menuExtensionConfig = menuExtensionConfig;
        this.licenseStatus = licenseStatus;
        this.billingUiProvider = billingUiProvider;
        this.popupManager = popupManager;
    }

    public void register() {
        context.registerReceiver(this, new IntentFilter(ACTION_PURCHASE_CANCEL));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || !settings.get().getEulaSettings().isEulaAccepted()) {
            return;
        }
        LicenseStatus status = licenseStatus.get();
        if (status.isLicensed()) {
            return;
        }
        ExitOverlayConfig config = ExitOverlayConfig.fromBundle(extras)
                .setScreenTheme(exitOverlayTheme.get())
                .setMenuExtensionConfig(menuExtensionConfig.get())
                .setNativeUiProvider(billingUiProvider.get().getExitOverlayClassName(status.isInTrial(), false))
                .build();
        // The overlay counts as the day's dashboard popup, so the dashboard does not show another one.
        popupManager.get().markPopupShown();
        // The app's billing provider is the billing library's; its exit overlays take ExitOverlayConfig.
        ((AbstractBillingProviderImpl) billingScreenApi.get().getMenu()).initExitOverlay(this.context, config, extras);
    }
}
