/*
 * Decides whether the engine may post a notification. A notification that belongs to a campaign
 * (its SafeGuardInfo names one) is promotional: it is held back while the user has refused
 * promotions (the engine's config says consentDenied). The app's own notifications always pass.
 */
package com.avast.android.notification.safeguard;

import com.avast.android.notification.AppNotification;

public class SafeGuardManager {

    private volatile Boolean consentDenied;

    public SafeGuardManager(Boolean consentDenied) {
        this.consentDenied = consentDenied;
    }

    /** The user's marketing choice changed (the engine's config was updated). */
    public void setConsentDenied(Boolean consentDenied) {
        this.consentDenied = consentDenied;
    }

    public boolean canShow(AppNotification notification) {
        final SafeGuardInfo info = notification.getSafeGuardInfo();
        final boolean promotional = info != null && info.getCampaignId() != null;
        return !(promotional && Boolean.TRUE.equals(consentDenied));
    }
}
