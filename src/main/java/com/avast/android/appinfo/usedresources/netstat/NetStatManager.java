/*
 * Per-app network traffic since a given time, from the system's network stats (Android 6 and
 * later; none before): Wi-Fi and mobile bytes received and sent, summed over each app's uid and
 * keyed by its package names. NetStatFetchService fetches the figures ahead of a scan; a scan
 * asking for the same start time gets those.
 */
package com.avast.android.appinfo.usedresources.netstat;

import android.annotation.TargetApi;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.SparseArray;

import com.avast.analytics.proto.blob.appinfo.NetworkInfo;
import com.obvivik.tablet.billing.UsedResourcesLogs;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NetStatManager {

    private final Context context;
    private long fetchedSince = -1L;
    private Map<String, NetworkInfo> fetched;

    public NetStatManager(Context context) {
        this.context = context;
    }

    /** Reads and keeps the figures since the given time, for the scan that follows. */
    public synchronized void fetch(long since) {
        fetched = query(since);
        fetchedSince = since;
    }

    public synchronized Map<String, NetworkInfo> getNetworkStats(long since) {
        if (fetched != null && fetchedSince == since) {
            Map<String, NetworkInfo> result = fetched;
            fetched = null;
            return result;
        }
        return query(since);
    }

    private Map<String, NetworkInfo> query(long since) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Collections.emptyMap();
        }
        return queryStats(since);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private Map<String, NetworkInfo> queryStats(long since) {
        NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        if (manager == null) {
            return Collections.emptyMap();
        }
        long now = System.currentTimeMillis();
        // per uid: wifi rx, wifi tx, mobile rx, mobile tx
        SparseArray<long[]> byUid = new SparseArray<>();
        try {
            add(byUid, manager.querySummary(ConnectivityManager.TYPE_WIFI, null, since, now), 0);
            add(byUid, manager.querySummary(ConnectivityManager.TYPE_MOBILE, null, since, now), 2);
        } catch (Exception e) {
            // no usage access or no such network: the figures read so far are kept
            UsedResourcesLogs.SCAN.warn("Network stats not readable: " + e.getMessage());
        }
        Map<String, NetworkInfo> result = new HashMap<>();
        for (int i = 0; i < byUid.size(); i++) {
            String[] packages = context.getPackageManager().getPackagesForUid(byUid.keyAt(i));
            if (packages == null) {
                continue;
            }
            long[] bytes = byUid.valueAt(i);
            NetworkInfo info = new NetworkInfo.Builder().wifi_rx_bytes(bytes[0]).wifi_tx_bytes(bytes[1])
                    .mobile_rx_bytes(bytes[2]).mobile_tx_bytes(bytes[3]).build();
            for (String packageName : packages) {
                result.put(packageName, info);
            }
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static void add(SparseArray<long[]> byUid, NetworkStats stats, int offset) {
        if (stats == null) {
            return;
        }
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        while (stats.hasNextBucket()) {
            stats.getNextBucket(bucket);
            long[] bytes = byUid.get(bucket.getUid());
            if (bytes == null) {
                bytes = new long[4];
                byUid.put(bucket.getUid(), bytes);
            }
            bytes[offset] += bucket.getRxBytes();
            bytes[offset + 1] += bucket.getTxBytes();
        }
        stats.close();
    }
}
