// Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics): the served 8.4.0 library can't start
// beside play-services-basement 17, and the analytics service can't be had here. Trackers hand their hits to the
// local store here; dispatching empties it. Only the members the code calls.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final List<Map<String, String>> localHits = new ArrayList<>();
    private boolean appOptOut;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    public synchronized void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
        if (optOut) {
            localHits.clear();
        }
    }

    public synchronized void dispatchLocalHits() {
        localHits.clear();
    }

    synchronized void store(Map<String, String> hit) {
        if (!appOptOut) {
            localHits.add(hit);
        }
    }
}
