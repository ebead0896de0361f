/*
 * From API 23, loads per-app and total usage for the current cycle from NetworkUsageReader, and
 * re-polls every five minutes while any listener is registered. queryUsageList maps installed
 * packages to UIDs and joins them with the bytes used per UID, keeping apps that have a label and
 * positive usage. The Handler is bound to the Looper of the thread that constructs the loader, so
 * it must be constructed on a Looper thread, and poll refreshes run there.
 */
package com.avast.android.mobilesecurity.app.datausage.loader;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import com.obvivik.tablet.billing.AppDataUsage;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DataUsagePeriods;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.NetworkUsageReader;
import android.support.v4.util.ArrayMap;
import com.avast.android.mobilesecurity.util.PackageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@TargetApi(23)
public class PackageDataUsageLoader extends AbstractDataUsageLoader {

    /**
     * 5 minutes is 300000 ms between polls.
     */
    private static final long UPDATE_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);

    private final Context context;
    private final AppSettings settings;
    private final PackageManager packageManager;
    private final NetworkUsageReader statsProvider;

    // Update timer, rescheduled after every refresh while updates are running.
    private final Handler handler = new Handler();
    /**
     * After each refresh the runnable posts itself again, so polling keeps going until stopUpdates
     * removes it.
     */
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            refresh();
            handler.postDelayed(pollRunnable, UPDATE_INTERVAL_MS);
        }
    };

    public PackageDataUsageLoader(Context context, AppSettings settings, NetworkUsageReader statsProvider) {
        this.context = context;
        this.settings = settings;
        this.packageManager = this.context.getPackageManager();
        this.statsProvider = statsProvider;
    }

    @Override
    List<AppDataUsage> queryUsageList() {
        List<PackageInfo> installedApps = PackageUtils.getInstalledPackages(context);
        // With no installed packages an immutable empty list is returned, without querying stats.
        if (installedApps == null || installedApps.isEmpty()) {
            return Collections.emptyList();
        }

        final long start = DataUsagePeriods.getPeriodStart(settings.getDataUsage().getCycleStart());
        final long end = DataUsagePeriods.getPeriodEnd(settings.getDataUsage().getCycleStart());
        final long limit = settings.getDataUsage().getLimit();

        final Map<Integer, Long> stats = statsProvider.getUsedBytesByUid(0, start, end);
        if (stats.isEmpty()) {
            return new ArrayList<>();
        }

        ArrayMap<Integer, String> packageNames = DataUsageLabels.mapUidToPackage(installedApps);

        List<AppDataUsage> result = new ArrayList<>(packageNames.size());

        // Each UID maps to one package. Example: UID 10050 with 4096 bytes and a non-empty label
        // gives AppDataUsage(10050, its package, label, 4096, limit), while a UID with no stats or
        // 0 bytes is left out.
        for (Map.Entry<Integer, String> entry : packageNames.entrySet()) {
            Long value = stats.get(entry.getKey());
            final String label = DataUsageLabels.getAppLabel(context, packageManager, entry.getKey());
            // value > 0 if user used any app with some data
            if (value != null && value > 0 && !TextUtils.isEmpty(label)) {
                result.add(new AppDataUsage(entry.getKey(), entry.getValue(), label, value, limit));
            }
        }
        return result;
    }

    @Override
    long queryPeriodTotal() {
        final long start = DataUsagePeriods.getPeriodStart(settings.getDataUsage().getCycleStart());
        final long end = DataUsagePeriods.getPeriodEnd(settings.getDataUsage().getCycleStart());
        return statsProvider.getUsedBytes(0, start, end);
    }

    @Override
    long queryTodayTotal() {
        // The window is getTodayStart plus 86400000 ms (one day).
        long start = DataUsagePeriods.getTodayStart();
        long end = start + TimeUnit.DAYS.toMillis(1);
        return statsProvider.getUsedBytes(0, start, end);
    }

    @Override
    void startUpdates() {
        FeatureTags.dataUsage.debug("Live updates V23 used.");
        // The first poll comes only after a full interval; until then listeners have the cached
        // values they got on registration.
        handler.postDelayed(pollRunnable, UPDATE_INTERVAL_MS);
    }

    @Override
    void stopUpdates() {
        handler.removeCallbacks(pollRunnable);
    }

}
