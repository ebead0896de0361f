/*
 * Reports app-landing analytics events and marks the first one sent after a badge was showing. The
 * constructor checks the badge once: if it is visible, it hides it and sets a pending flag that
 * the next trackEvent call uses and clears.
 */
package com.obvivik;

import android.content.Context;

import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.ui.badge.BadgeManager;
import com.ixvozo.ui.badge.BadgeStorageFactory;

/**
 * Utility class for tracking app landing actions and updating badges.
 */
public class AppLandingTracker {
    private Context context;
    private final BadgeManager badgeManager;
    /**
     * This is set only in the constructor and cleared by the first trackEvent, so at most one
     * event per instance carries the badge label.
     */
    private boolean pendingBadge = false;

    public AppLandingTracker(Context context) {
        this.context = context.getApplicationContext();
        badgeManager = new BadgeManager(context, new BadgeStorageFactory().create(context), new BadgeItemsProvider().getBadgeItems());
        if (hasBadge()) {
            pendingBadge = true;
            badgeManager.getState().setVisible(false);
        }
    }

    public void trackEvent(String action) {
        String label = null;
        if (pendingBadge) {
            label = "app_icon_badge";
            pendingBadge = false;
        }
        AnalyticsHelper.trackEvent(context, "category_app_landing", action, label, 0);
    }

    public boolean hasBadge() {
        return badgeManager.getState().isVisible();
    }
}
