package com.obvivik.tablet.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's analytics tracker. Events and screen views become Google Analytics hits, with the
 * custom dimensions set so far, and wait in the tracker's queue; {@link #flush()} hands them to the
 * analytics library's tracker for the id in {@link TrackingConfig}, which dispatches them. While
 * the user has opted out ({@link TrackingSettings}) nothing is queued or sent.
 */
public class Tracker {

    private static final String TAG = "Tracker";
    /** The hit parameter that names the screen. */
    private static final String SCREEN_NAME = "&cd";

    private final Context context;
    private final TrackingConfig config;
    private final TrackingSettings settings;
    private final Map<Integer, String> customDimensions = new HashMap<>();
    private final List<Map<String, String>> pendingHits = new ArrayList<>();
    private String screenName;
    private com.google.android.gms.analytics.Tracker analyticsTracker;

    public Tracker(Context context, TrackingConfig config, TrackingSettings settings) {
        this.context = context.getApplicationContext();
        this.config = config;
        this.settings = settings;
    }

    public void track(TrackingEvent event) {
        trackEvent(event);
    }

    public void track(String screenName) {
        trackScreen(screenName);
    }

    public void trackEvent(TrackingEvent event) {
        send(event, null, null);
    }

    /**
     * Sends the event with one more custom dimension, which is also kept for later hits.
     */
    public void trackEventWithDimension(TrackingEvent event, int index, String value) {
        setCustomDimension(index, value);
        send(event, index, value);
    }

    public synchronized void setCustomDimension(int index, String value) {
        customDimensions.put(index, value);
    }

    public synchronized void trackScreen(String screenName) {
        this.screenName = screenName;
        if (settings.isOptedOut()) {
            return;
        }
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        for (Map.Entry<Integer, String> dimension : customDimensions.entrySet()) {
            builder.setCustomDimension(dimension.getKey(), dimension.getValue());
        }
        builder.set(SCREEN_NAME, screenName);
        pendingHits.add(builder.build());
    }

    public void trackScreenView(String screenName) {
        trackScreen(screenName);
    }

    public void startScreen(Activity activity, String screenName) {
        trackScreen(screenName);
    }

    public synchronized void stopScreen(Activity activity) {
        screenName = null;
    }

    /**
     * Opting out also drops the hits that wait in the queue.
     */
    public synchronized void setOptOut(Context context, boolean optOut) {
        settings.setOptedOut(optOut);
        if (optOut) {
            pendingHits.clear();
        }
        if (analyticsTracker != null) {
            GoogleAnalytics.getInstance(this.context).setAppOptOut(optOut);
        }
    }

    /**
     * Hands the queued hits to the analytics library and dispatches them.
     */
    public synchronized void flush() {
        if (pendingHits.isEmpty() || settings.isOptedOut()) {
            return;
        }
        com.google.android.gms.analytics.Tracker tracker = getAnalyticsTracker();
        for (Map<String, String> hit : pendingHits) {
            tracker.send(hit);
        }
        pendingHits.clear();
        GoogleAnalytics.getInstance(context).dispatchLocalHits();
    }

    synchronized List<Map<String, String>> getPendingHits() {
        return new ArrayList<>(pendingHits);
    }

    private synchronized void send(TrackingEvent event, Integer index, String value) {
        if (event.isLoggable()) {
            Log.d(TAG, event.toString());
        }
        if (settings.isOptedOut()) {
            return;
        }
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(event.getCategory())
                .setAction(event.getAction())
                .setNonInteraction(!event.isInteractive());
        if (event.getLabel() != null) {
            builder.setLabel(event.getLabel());
        }
        if (event.getValue() != null) {
            builder.setValue(event.getValue());
        }
        for (Map.Entry<Integer, String> dimension : customDimensions.entrySet()) {
            builder.setCustomDimension(dimension.getKey(), dimension.getValue());
        }
        if (index != null) {
            builder.setCustomDimension(index, value);
        }
        if (screenName != null) {
            builder.set(SCREEN_NAME, screenName);
        }
        pendingHits.add(builder.build());
    }

    private com.google.android.gms.analytics.Tracker getAnalyticsTracker() {
        if (analyticsTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
            analytics.setAppOptOut(settings.isOptedOut());
            analyticsTracker = analytics.newTracker(config.getTrackingId());
        }
        return analyticsTracker;
    }
}
