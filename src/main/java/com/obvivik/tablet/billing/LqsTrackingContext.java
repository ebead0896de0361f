/*
 * A tracking context that carries a list of keys, starting with the single key it was given.
 * getKeys returns the live, mutable list rather than a copy, so additions to it are seen by every
 * later use.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.tracking.BillingTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LqsTrackingContext extends TrackingContext {

    protected List<String> keys;

    public LqsTrackingContext(BillingTracker tracker, String key) {
        super(tracker);
        this.keys = new ArrayList<>(Arrays.asList(key));
    }

    public List<String> getKeys() {
        return keys;
    }

}
