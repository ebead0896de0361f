/*
 * Load listener used by OverlayActivity.showCampaign for a visible load. On a successful load with
 * a web view present, it schedules LayoutRunnable to size and reveal the view. It then sets the
 * shared OcmController.isOverlayShown flag, marks the campaign shown and clears its cache. An
 * error or a failed load closes the overlay instead.
 */
package com.ixvozo.ui.ocm;

import android.os.Bundle;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ads.ocm.OcmController;
import com.ixvozo.toolkit.ads.ocm.OverlayLoadListener;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;

class ShowCallback implements OverlayLoadListener {
    final OverlayActivity activity;
    /**
     * Holds whether the device has a large screen; only then is an orientation label tracked.
     */
    final boolean trackOrientation;
    final boolean isLandscape;

    ShowCallback(OverlayActivity activity, boolean trackOrientation, boolean isLandscape) {
        this.activity = activity;
        this.trackOrientation = trackOrientation;
        this.isLandscape = isLandscape;
    }

    @Override
    public void onError() {
    	activity.closeOverlay();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onLoaded(boolean success) {
        if (success && activity.webView != null) {
            // Dynamically set dimensions according to screen size
            activity.mainLayout.postDelayed(new LayoutRunnable(this), 400);

            // Mark that an overlay is active
            OcmController.isOverlayShown = true;

            OcmController.markCampaignShown(activity.getApplicationContext(), activity._campaign.id);

            OcmController.clearCampaignCache(activity.getApplicationContext(), activity._campaign.id);

            // The service message and analytics are sent only on a first display, not when the
            // campaign is re-shown after a pause or rotation, so a refresh is not counted twice.
            if (!activity.isRefresh) {
                Bundle parameters = new Bundle();
                parameters.putInt("ANALYTICS_INDEX", activity._campaign.id);
                parameters.putBoolean("ANALYTICS_SHOULD_UPDATE_CYC_PARAMETER", true);
                ServiceMessenger.sendMessage(activity, 27000, 1, parameters);
            
                // Send tracking data
                AnalyticsHelper.trackTimedEvent(activity, "OCM", "Overlay", Integer.toString(activity._campaign.id), null);
                if (trackOrientation) {
	                // For example, campaign 42 shown in landscape gives the label land_42.
	                String orientationLabel = ((isLandscape) ? "land_" : "port_") + Integer.toString(activity._campaign.id);
	                AnalyticsHelper.trackTimedEvent(activity, "overlay_state", "orientation", orientationLabel, null);
                }
            }
        } else {
        	// There was an error during load - close the overlay
        	activity.closeOverlay();
        }
    }
}
