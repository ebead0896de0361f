/*
 * Static facade through which the host app reaches the campaigns engine: every method forwards to
 * the CampaignsCore singleton and returns its result unchanged. The methods that check metadata,
 * build purchase or overlay fragments, or query the exit overlay throw RuntimeException on the
 * main looper thread, so callers must run them on a worker thread.
 */
package com.avast.android.campaigns;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.billing.AnalyticsEvent;
import com.obvivik.tablet.billing.BundleProducer;
import com.obvivik.tablet.billing.CampaignsConfig;
import com.avast.android.campaigns.internal.CampaignsCore;

import java.util.ArrayList;
import java.util.List;

public class Campaigns {

    /**
     * The flag returned is whatever the core's init returns, so calling this also runs that
     * initialisation with the given config and bundle producer.
     */
    public static boolean isEligible(CampaignsConfig backendInstallConfig, BundleProducer bundleProducer) {
        return CampaignsCore.getInstance().init(backendInstallConfig, bundleProducer);
    }

    public static String resolveKey(String categoryKey) {
        return CampaignsCore.getInstance().getCampaignId(categoryKey);
    }

    public static List<CampaignKey> getCampaignKeys() {
        return CampaignsCore.getInstance().getCampaigns();
    }

    /**
     * Comparing the current thread with the main looper's thread enforces the off-main-thread
     * rule. The check comes before the core call, so the core does nothing when it fails.
     */
    public static boolean isPurchaseScreenReady(String campaignId) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            throw new RuntimeException("isPurchaseScreenReady running on main thread.");
        }
        return CampaignsCore.getInstance().hasCampaignMetadata(campaignId);
    }

    public static Fragment getPurchaseScreenFragment(ArrayList<SubscriptionOffer> offers, Bundle bundle) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            throw new RuntimeException("getPurchaseScreenFragment running on main thread.");
        }
        return CampaignsCore.getInstance().createPurchaseFragment(offers, bundle);
    }

    public static Fragment getOverlayFragment(Bundle bundle) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            throw new RuntimeException("getOverlayFragment running on main thread.");
        }
        return CampaignsCore.getInstance().createOverlayFragment(bundle);
    }

    /**
     * Unlike getOverlayFragment, this passes the offers along and goes to the core's exit-overlay
     * builder.
     */
    public static Fragment getOverlayFragmentWithOffers(Bundle bundle, ArrayList<SubscriptionOffer> offers) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            throw new RuntimeException("getOverlayFragment running on main thread.");
        }
        return CampaignsCore.getInstance().createExitOverlayFragment(bundle, offers);
    }

    public static boolean hasActiveExitOverlay(Bundle bundle) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            throw new RuntimeException("hasActiveExitOverlay running on main thread.");
        }
        return CampaignsCore.getInstance().hasExitOverlay(bundle);
    }

    /**
     * Has no thread check. The declared IllegalStateException can only come from the core's
     * trackEvent, which this passes straight through.
     */
    public static void register(AnalyticsEvent event) throws IllegalStateException {
        CampaignsCore.getInstance().trackEvent(event);
    }

    public static void registerAll(List<AnalyticsEvent> events) throws IllegalStateException {
        CampaignsCore.getInstance().trackEvents(events);
    }

    public static void setCampaignListener(CampaignListener listener) {
        CampaignsCore.getInstance().setCampaignListener(listener);
    }
}
