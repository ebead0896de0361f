/*
 * Declares the injection entry points of the billing graph: each inject method takes an activity,
 * job, task or billing provider that already exists and fills its fields from BillingModule,
 * LibModule and SettingsModule. The inject methods return nothing, so callers keep using their own
 * reference to the filled object. The @Singleton scope matches the DoubleCheck caching in the
 * implementation, so objects injected through one component share instances.
 */
package com.avast.android.billing.dagger;

import com.avast.android.billing.AbstractBillingProviderImpl;
import com.avast.android.billing.LicenseRefreshJob;
import com.avast.android.billing.OffersRefreshJob;
import com.avast.android.billing.tasks.AlphaActivateLegacyVoucherAsyncTask;
import com.avast.android.billing.tasks.AlphaActivateVoucherAsyncTask;
import com.avast.android.billing.tasks.AlphaActivateWalletKeyAsyncTask;
import com.avast.android.billing.tasks.AlphaOffersAsyncTask;
import com.avast.android.billing.tasks.AlphaUnlinkWalletKeyAsyncTask;
import com.avast.android.billing.tasks.PurchaseTask;
import com.avast.android.billing.tasks.RestoreLicenseTask;
import com.avast.android.billing.ui.CampaignsPurchaseActivity;
import com.avast.android.billing.ui.ExitOverlayActivity;
import com.avast.android.billing.ui.NativeExitOverlayActivity;
import com.avast.android.billing.ui.NativePurchaseActivity;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Scoped bindings live as long as a component instance, not the process; a second component built
 * from the Builder has its own copies.
 */
@Singleton
@Component(modules = {BillingModule.class, LibModule.class, SettingsModule.class})
public interface BillingComponent {
    void inject(ExitOverlayActivity exitOverlayActivity);

    void inject(CampaignsPurchaseActivity campaignsPurchaseActivity);

    void inject(NativeExitOverlayActivity exitOverlayActivity);

    void inject(NativePurchaseActivity purchaseActivity);

    void inject(AbstractBillingProviderImpl abstractBillingProvider);

    void inject(LicenseRefreshJob licenseRefreshJob);

    void inject(OffersRefreshJob offersRefreshJob);

    void inject(AlphaActivateVoucherAsyncTask activateVoucherTask);

    void inject(AlphaActivateLegacyVoucherAsyncTask activateLegacyVoucherTask);

    void inject(AlphaActivateWalletKeyAsyncTask alphaActivateWalletKeyAsyncTask);

    void inject(AlphaUnlinkWalletKeyAsyncTask unlinkWalletKeyTask);

    void inject(AlphaOffersAsyncTask offersTask);

    void inject(PurchaseTask purchaseTask);

    void inject(RestoreLicenseTask restoreLicenseTask);

}
