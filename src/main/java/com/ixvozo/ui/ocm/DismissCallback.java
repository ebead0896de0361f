/*
 * Load listener used by OverlayActivity.loadCampaign for a hidden load; the overlay closes whether
 * the load fails or finishes.
 */
package com.ixvozo.ui.ocm;

import com.ixvozo.toolkit.ads.ocm.OverlayLoadListener;

class DismissCallback implements OverlayLoadListener {
    final OverlayActivity activity;

    DismissCallback(OverlayActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onError() {
		activity.closeOverlay();
	}

	@Override
	public void onLoaded(boolean success) {
		// The overlay closes even on success, because a load-only request never displays anything.
		activity.closeOverlay();
	}

	
}
