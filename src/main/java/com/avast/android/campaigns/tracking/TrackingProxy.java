/*
 * Hands the campaigns library's tracking events on to the app's campaign trackers (the tracking
 * listeners of the campaigns config).
 */
package com.avast.android.campaigns.tracking;

import java.util.ArrayList;
import java.util.List;

public class TrackingProxy {

    private final List<Object> listeners;

    public TrackingProxy(List<?> listeners) {
        this.listeners = listeners != null ? new ArrayList<Object>(listeners) : new ArrayList<Object>();
    }

    public List<Object> getListeners() {
        return listeners;
    }
}
