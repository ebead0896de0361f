/*
 * Hosts the exit overlay, whose fragment comes from the Campaigns library, through the shared
 * BasePurchaseActivity flow. The caller's launch extras are forwarded into the campaign arguments
 * together with the exit overlay config's native UI provider. The class applies no toolbar
 * styling, sends no campaign intent, and shows an empty options menu.
 */
package com.avast.android.billing.ui;

import com.obvivik.tablet.billing.OfferRepository;
import com.avast.android.billing.BillingController;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;

import com.obvivik.tablet.billing.BillingResources;
import com.obvivik.tablet.billing.BillingLog;
import com.obvivik.tablet.billing.ScreenConfig;
import com.avast.android.billing.dagger.BillingComponent;
import com.avast.android.billing.dagger.ComponentHolder;
import com.avast.android.campaigns.Campaigns;
import com.avast.android.campaigns.SubscriptionOffer;

import java.util.ArrayList;

/**
 * Exit purchase screen implementation that integrates the Campaigns library.
 * <p>
 * Shows the overlay fragment provided by the Campaigns library.
 */
public class ExitOverlayActivity extends BasePurchaseActivity<OfferRepository, BillingController, ExitOverlayConfig, ExitOverlayScreenTheme> {

    @Override
    protected FragmentLoadTask createOffersTask(ArrayList<SubscriptionOffer> arrayList, Bundle bundle) {
        return createFragmentProvider(arrayList, bundle);
    }

    @Override
    ExitOverlayConfig createConfig() {
        // Returns null when mAlphaBilling has no exit overlay config.
        return reattachTasks();
    }

    /**
     * Unlike the purchase screen launcher, this sets no FLAG_ACTIVITY_CLEAR_TOP and forwards the
     * caller's bundle as extras. NEW_TASK is added only for non-Activity contexts, as Android
     * requires.
     */
    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ExitOverlayActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void injectDependencies() {
        BillingComponent component = ComponentHolder.getComponent();
        if (component == null) {
            BillingLog.log.error("Unable to start activity %s", ExitOverlayActivity.class.getSimpleName());
            finish();
        } else {
            component.inject(this);
        }
    }

    /**
     * A non-null config is stored in the view model. A null config is returned without changing
     * the view model.
     */
    ExitOverlayConfig reattachTasks() {
        ExitOverlayConfig config = mAlphaBilling.getExitOverlayConfig();
        if (config != null) {
            mViewModel.setExitOverlayConfig(config);
        }
        return config;
    }

    /**
     * Left empty, so the overlay gets none of the toolbar setup that the purchase screens apply.
     */
    @Override
    protected void onViewsReady() {}

    @Override
    protected int getLayoutResId() {
        return BillingResources.Layouts.exit_overlay_main;
    }

    protected ExitOverlayFragmentProvider createFragmentProvider(ArrayList<SubscriptionOffer> offers, Bundle args) {
        return new ExitOverlayFragmentProvider(this, offers, args);
    }

    @Override
    void putCampaignExtras(Bundle bundle) {
        super.putCampaignExtras(bundle);
        // Launch extras are copied in after the base extras and can overwrite keys with the same
        // name. The native UI provider is written last, so it always wins over an intent extra
        // with that key.
        bundle.putAll(getIntent().getExtras());
        bundle.putString("config.nativeUiProvider", mConfig.getNativeUiProvider());
    }

    @Override
    protected void sendCampaignIntent() {
        // noop
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    private static final class ExitOverlayFragmentProvider extends FragmentLoadTask {

        ExitOverlayFragmentProvider(BasePurchaseActivity activity, ArrayList<SubscriptionOffer> offers, Bundle args) {
            super(activity, offers, args);
        }

        @Override
        public Fragment createFragment() {
            // This Campaigns call takes the arguments before the offers, the reverse of the
            // constructor's order.
            return Campaigns.getOverlayFragmentWithOffers(arguments, offers);
        }
    }

}
