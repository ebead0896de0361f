/*
 * Records whether the app icon badge was visible when the tracker was created, hides it, and adds
 * that fact as a label to the next landing event it tracks.
 */
package com.obvivik;

import android.content.Context;

import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.ui.badge.BadgeManager;
import com.ixvozo.ui.badge.BadgeProviderFactory;

public class LandingBadgeTracker {

	private final BadgeManager badgeManager;
	private boolean showBadge = false;
	private Context context;
	
	public LandingBadgeTracker(Context context) {
		this.context = context.getApplicationContext();
		badgeManager = new BadgeManager(context, 
				 					(new BadgeProviderFactory()).createDefaultProviders(context), 
				 					(new BadgeItemProvider()).getBadgeItems());
		// If the store reports the badge as visible, the flag is set and the badge is hidden at
		// once. A tracker created afterwards therefore sees it hidden and keeps its flag false.
		if (isBadgeEnabled()) {
			showBadge = true;
			badgeManager.getBadgeStore().setBadgeVisible(false);
		}
	}

	public boolean isBadgeEnabled() {
		return badgeManager.getBadgeStore().isBadgeVisible();
	}

	/**
	 * Only the first call after a visible badge sends the label app_icon_badge. The flag is then
	 * cleared, so later calls send a null label. The value sent is always 0.
	 */
	public void trackLandingAction(String action) {
		String showBadgeAction = null;
		if (showBadge) {
			showBadgeAction = "app_icon_badge";
			showBadge = false;
		}
		ModuleManager.INSTANCE.getFeatureModule().trackEvent(
                        "category_app_landing", action, showBadgeAction, 0);
		
	}


}
