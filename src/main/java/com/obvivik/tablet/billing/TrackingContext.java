/*
 * A base type that holds the BillingTracker that tracker classes report to. Subclasses such as
 * LqsTrackingContext add the identifying keys.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.tracking.BillingTracker;

public abstract class TrackingContext {

    protected BillingTracker tracker;

    public TrackingContext(BillingTracker tracker) {
        this.tracker = tracker;
    }

    public BillingTracker getTracker() {
        return tracker;
    }

}
