/*
 * From API 24, replaces the inherited five-minute polling with NetworkStatsManager usage
 * callbacks. It refreshes when mobile traffic for one of the reader's subscriber ids crosses a
 * threshold. On Samsung devices it keeps the inherited polling. The same NetworkUsageReader serves
 * the queries and the subscriber ids.
 */
package com.avast.android.mobilesecurity.app.datausage.loader;

import android.annotation.TargetApi;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.NetworkUsageReader;

@TargetApi(24)
public class NetworkStatsDataUsageLoader extends PackageDataUsageLoader {

    private final NetworkStatsManager networkStatsManager;

    private final AppSettings settings;
    private final NetworkUsageReader subscriberIds;
    private final NetworkStatsManager.UsageCallback usageCallback;
    private final List<NetworkStatsManager.UsageCallback> registeredCallbacks = new ArrayList<>();

    public NetworkStatsDataUsageLoader(Context context, AppSettings settings, NetworkUsageReader subscriberIds) {
        super(context, settings, subscriberIds);
        this.networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        this.settings = settings;
        this.subscriberIds = subscriberIds;
        // Type 0 is ConnectivityManager.TYPE_MOBILE. A callback refreshes only if its subscriber
        // id is in the reader's current list.
        this.usageCallback = new NetworkStatsManager.UsageCallback() {
            @Override
            public void onThresholdReached(int networkType, String subscriberId) {
                if (networkType == 0
                        && NetworkStatsDataUsageLoader.this.subscriberIds.getSubscriberIds(0).contains(subscriberId)) {
                    refresh();
                }
            }
        };
    }

    @Override
    void startUpdates() {
        // Samsung devices use the update timer instead of the system usage callbacks.
        final long limit = settings.getDataUsage().getLimit() / 100;
        if ("Samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            super.startUpdates();
        } else {
            FeatureTags.dataUsage.debug("Live updates V24 used.");
            // One registration is made per subscriber id, each with its own callback delegating to
            // usageCallback, with calls delivered on the main looper.
            for (String subscriberId : subscriberIds.getSubscriberIds(0)) {
                NetworkStatsManager.UsageCallback callback = new NetworkStatsManager.UsageCallback() {
                    @Override
                    public void onThresholdReached(int networkType, String id) {
                        usageCallback.onThresholdReached(networkType, id);
                    }
                };
                registeredCallbacks.add(callback);
                networkStatsManager.registerUsageCallback(
                        0,
                        subscriberId,
                        Math.min(5 * 1024 * 1024, limit), // max: 5 MB
                        callback,
                        new Handler(Looper.getMainLooper()));
            }
        }

    }

    @Override
    void stopUpdates() {
        // The same manufacturer test as startUpdates decides the branch, so stop undoes whichever
        // mechanism start used.
        if ("Samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            super.stopUpdates();
        } else {
            for (NetworkStatsManager.UsageCallback callback : registeredCallbacks) {
                networkStatsManager.unregisterUsageCallback(callback);
            }
            registeredCallbacks.clear();
        }
    }

}
