/*
 * A bus subscriber: when something counted in the protection status changes (a shield turned on
 * or off, consent, ...), the status report runs again.
 */
package com.avast.android.mobilesecurity.stats;

import com.obvivik.tablet.billing.Subscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MobileSecurityStatusChangeManager {

    @Inject
    public MobileSecurityStatusChangeManager() {
    }

    @Subscribe
    public void onStatsChanged(StatsChangedEvent event) {
        MobileSecurityStatusJob.schedule(true);
    }
}
