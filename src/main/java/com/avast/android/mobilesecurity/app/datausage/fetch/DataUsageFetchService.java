/*
 * Records per-app and per-interface network traffic into the data-usage database, on Android
 * versions before M only. scheduleFetch sets a repeating alarm that starts this IntentService
 * every five minutes, and each run reads counters through DataUsageReader, trying files first and
 * falling back to TrafficStats. The counters are compared with the stored entries for yesterday
 * and today from the same boot, giving one new or updated entry per app or interface for today.
 * Pruning of entries older than a year and all inserts and updates happen in one database
 * transaction, and mDao must be injected in onCreate before any intent is handled.
 */
package com.avast.android.mobilesecurity.app.datausage.fetch;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.obvivik.tablet.billing.DataUsageDateUtils;
import com.obvivik.tablet.billing.FeatureTags;
import android.support.v4.util.ArrayMap;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.datausage.loader.DataUsageLabels;
import com.avast.android.mobilesecurity.datausage.db.model.DataUsageEntry;
import com.avast.android.mobilesecurity.service.BaseIntentService;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DataUsageFetchService extends BaseIntentService {

    /**
     * Period of the repeating alarm set by scheduleFetch: 300,000 ms.
     */
    private static final long FETCH_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(5);

    @Inject
    com.avast.android.mobilesecurity.datausage.db.dao.DataUsageDao mDao;

    public static void scheduleFetch(Context context) {
        // From API 23 (M) nothing is scheduled, matching onHandleIntent, which also returns at
        // once on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) return;

        long now = System.currentTimeMillis();
        FeatureTags.dataUsage.debug("DataUsageFetchService: scheduling periodic fetch: " + new Date(now).toString()
                + " and every " + FETCH_INTERVAL_MILLIS + " millis.");

        Intent intent = new Intent(context, DataUsageFetchService.class);
        // Request code 0 with FLAG_UPDATE_CURRENT gives every call the same PendingIntent, so
        // calling scheduleFetch again replaces the existing alarm instead of adding another.
        PendingIntent alarmIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // RTC alarms do not wake the device, so fetches are delayed while it sleeps; the first run
        // is due immediately.
        alarmManager.setRepeating(AlarmManager.RTC, now, FETCH_INTERVAL_MILLIS, alarmIntent);
    }

    public DataUsageFetchService() {
        super(DataUsageFetchService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injects mDao; IntentService runs onCreate before onHandleIntent, so the DAO is ready for
        // every intent.
        MobileSecurityApplication.get(this).getComponent().inject(this);
    }


    @Override
    @SuppressLint("SimpleDateFormat")
    protected void onHandleIntent(Intent intent) {

        // Returns unless isKillSwitchOff() reports true, before any reading or database work.
        if (!isKillSwitchOff()) {
            FeatureTags.killSwitch.debug("DataUsageFetchService is disabled by a killswitch.");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }

        List<PackageInfo> packages = PackageUtils.getInstalledPackages(getBaseContext());
        // Without installed packages there are no uids to attribute traffic to, so nothing is
        // written.
        if (packages == null || packages.isEmpty()) return;

        // Its keys decide which uids are read and which app entries can be written.
        ArrayMap<Integer, String> packageNamesByUid = DataUsageLabels.mapUidToPackage(packages);
        SparseArray<UidStats> uidStats = readTrafficStats(packageNamesByUid.keySet());
        // Null means neither the stats file nor TrafficStats on a connected mobile network gave
        // data; the whole run, interface summaries included, is skipped.
        if (uidStats == null) {
            FeatureTags.dataUsage.debug("DataUsageFetchService: Can't fetch traffic stats.");
            return;
        }

        // Get a Unix timestamp of the time of device reboot rounded down to minutes.
        long bootTimestamp = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        // Example: a boot time of 125,000 ms gives 125,000 % 60,000 = 5,000 and becomes 120,000;
        // rounding lets runs in the same boot usually compute the same key despite the small gap
        // between the two clock reads.
        bootTimestamp -= bootTimestamp % TimeUnit.MINUTES.toMillis(1);

        PackageManager pm = getPackageManager();

        // Generate date for today's and yesterday's snapshot to be used as an id in database.
        String todayDate = DataUsageDateUtils.formatDate(System.currentTimeMillis());
        // These date strings act as day keys; getEntries is called with false for per-app entries
        // here and with true for interface summaries further down.
        String yesterdayDate = DataUsageDateUtils.formatDate(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));

        // Read yesterday's snapshots, turned into counters since boot.
        List<DataUsageEntry> yesterdayUsageEntries = mDao.getEntries(bootTimestamp, yesterdayDate, false);
        addEarlierDays(yesterdayUsageEntries, bootTimestamp, false);

        // Read today's snapshots only
        List<DataUsageEntry> todayUsageEntries = mDao.getEntries(bootTimestamp, todayDate, false);

        // New and updated entries are collected first and written together in the transaction at
        // the end.
        final List<DataUsageEntry> newEntries = new ArrayList<>(packageNamesByUid.size() - todayUsageEntries.size());
        final List<DataUsageEntry> updatedEntries = new ArrayList<>(todayUsageEntries.size());

        // Indexing by uid lets each lookup below search a SparseArray instead of scanning the
        // list.
        SparseArray<DataUsageEntry> yesterdayUsageEntriesByUid = new SparseArray<>(yesterdayUsageEntries.size());
        for (DataUsageEntry yesterdayUsageEntry : yesterdayUsageEntries) {
            yesterdayUsageEntriesByUid.put(yesterdayUsageEntry.getUID(), yesterdayUsageEntry);
        }

        SparseArray<DataUsageEntry> todayUsageEntriesByUid = new SparseArray<>(todayUsageEntries.size());
        for (DataUsageEntry todayUsageEntry : todayUsageEntries) {
            todayUsageEntriesByUid.put(todayUsageEntry.getUID(), todayUsageEntry);
        }

        // Store traffic statistics for each application.
        for (Map.Entry<Integer, String> packageNameByUid : packageNamesByUid.entrySet()) {

            UidStats stats = uidStats.get(packageNameByUid.getKey());
            // Uids with no reading, or with an empty label, are skipped and get no entry.
            if (stats == null) continue;

            String appName = DataUsageLabels.getAppLabel(getBaseContext(), pm, packageNameByUid.getKey());
            if (TextUtils.isEmpty(appName)) continue;

            // uid stats can contain negative values, so clamp them to zero
            long rxBytes = Math.max(stats.getRxBytes(), 0);
            long txBytes = Math.max(stats.getTxBytes(), 0);
            // Zero traffic in both directions writes nothing, so idle apps create no entries.
            if (rxBytes != 0 || txBytes != 0) {
                DataUsageEntry yesterdayUsageEntry = yesterdayUsageEntriesByUid.get(packageNameByUid.getKey());
                DataUsageEntry todayUsageEntry = todayUsageEntriesByUid.get(packageNameByUid.getKey());

                // Without a yesterday entry the current counters are stored as today's values;
                // with one, today's value is the current counter minus yesterday's, e.g. rx 900
                // now and 600 yesterday store 300. An existing today entry is updated in place, a
                // missing one is created.
                if (yesterdayUsageEntry == null) {
                    if (todayUsageEntry == null) {
                        // Both yesterday's and today's data missing, so we save data as is.
                        newEntries.add(new DataUsageEntry(
                                packageNameByUid.getKey(),
                                packageNameByUid.getValue(),
                                appName,
                                rxBytes,
                                txBytes,
                                bootTimestamp,
                                todayDate));
                    } else {
                        // Today's data exist so let's take them and update them.
                        todayUsageEntry.setName(appName);
                        // Overwrites the stored values with the latest reading, so repeated runs
                        // on one day do not add up.
                        todayUsageEntry.setRxBytes(rxBytes);
                        todayUsageEntry.setTxBytes(txBytes);
                        updatedEntries.add(todayUsageEntry);
                    }
                } else {
                    if (todayUsageEntry == null) {
                        // Let's calculate traffic for today as difference between today's and yesterday's snapshot.
                        newEntries.add(new DataUsageEntry(
                                packageNameByUid.getKey(),
                                packageNameByUid.getValue(),
                                appName,
                                rxBytes - yesterdayUsageEntry.getRxBytes(),
                                txBytes - yesterdayUsageEntry.getTxBytes(),
                                bootTimestamp,
                                todayDate));
                    } else {
                        // Today's stats exist. All we need to do is to update the db entry with new traffic stats.
                        todayUsageEntry.setName(appName);
                        todayUsageEntry.setRxBytes(rxBytes - yesterdayUsageEntry.getRxBytes());
                        todayUsageEntry.setTxBytes(txBytes - yesterdayUsageEntry.getTxBytes());
                        updatedEntries.add(todayUsageEntry);
                    }
                }
            }
        }

        // Interface totals follow the same logic as apps, keyed by interface name instead of uid.
        SparseArray<InterfaceStats> interfaceSummaries = readSummaries();

        // true selects the stored interface summary entries, which are then matched by name.
        List<DataUsageEntry> lastInterfaceSummaryEntries = mDao.getEntries(bootTimestamp, yesterdayDate, true);
        addEarlierDays(lastInterfaceSummaryEntries, bootTimestamp, true);
        List<DataUsageEntry> currentInterfaceSummaryEntries = mDao.getEntries(bootTimestamp, todayDate, true);

        ArrayMap<String, DataUsageEntry> lastInterfaceSummaryEntriesByName =
                new ArrayMap<>(lastInterfaceSummaryEntries.size());
        for (DataUsageEntry interfaceSummary : lastInterfaceSummaryEntries) {
            lastInterfaceSummaryEntriesByName.put(interfaceSummary.getName(), interfaceSummary);
        }

        ArrayMap<String, DataUsageEntry> currentInterfaceSummaryEntriesByName =
                new ArrayMap<>(currentInterfaceSummaryEntries.size());
        for (DataUsageEntry interfaceSummary : currentInterfaceSummaryEntries) {
            currentInterfaceSummaryEntriesByName.put(interfaceSummary.getName(), interfaceSummary);
        }

        for (int i = 0; i < interfaceSummaries.size(); i++) {
            InterfaceStats summary = interfaceSummaries.valueAt(i);
            String interfaceName = summary.getName();

            // stats can contain negative values, so clamp them to zero
            long rxBytes = Math.max(summary.getRxBytes(), 0);
            long txBytes = Math.max(summary.getTxBytes(), 0);
            // As with apps, an interface with zero traffic both ways is not written.
            if (rxBytes != 0 || txBytes != 0) {
                DataUsageEntry lastSummary =
                        lastInterfaceSummaryEntriesByName.get(interfaceName);
                DataUsageEntry currentSummary =
                        currentInterfaceSummaryEntriesByName.get(interfaceName);

                // Same cases as for apps: raw counters without a yesterday summary, differences
                // against it otherwise; an existing today summary is updated, a missing one
                // created.
                if (lastSummary == null) {
                    if (currentSummary == null) {
                        newEntries.add(new DataUsageEntry(
                                interfaceName,
                                rxBytes,
                                txBytes,
                                bootTimestamp,
                                todayDate));
                    } else {
                        currentSummary.setRxBytes(rxBytes);
                        currentSummary.setTxBytes(txBytes);
                        updatedEntries.add(currentSummary);
                    }
                } else {
                    if (currentSummary == null) {
                        newEntries.add(new DataUsageEntry(
                                interfaceName,
                                rxBytes - lastSummary.getRxBytes(),
                                txBytes - lastSummary.getTxBytes(),
                                bootTimestamp,
                                todayDate));
                    } else {
                        currentSummary.setRxBytes(rxBytes - lastSummary.getRxBytes());
                        currentSummary.setTxBytes(txBytes - lastSummary.getTxBytes());
                        updatedEntries.add(currentSummary);
                    }
                }
            }
        }

        // The transaction applies pruning, inserts and updates together; an SQLException is only
        // logged, not rethrown.
        try {
            TransactionManager.callInTransaction(mDao.getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // Before insert new entries, remove old data. Keep data only for last year.
                    Calendar yearBack = Calendar.getInstance();
                    yearBack.add(Calendar.YEAR, -1);
                    // Entries dated more than one year before now are removed before the new ones
                    // are inserted.
                    mDao.deleteOlderThan(DataUsageDateUtils.formatDate(yearBack.getTimeInMillis()));

                    mDao.createEntries(newEntries);
                    // Updated entries are the objects returned by getEntries with new byte counts,
                    // so they are written back as existing entries.
                    mDao.updateEntries(updatedEntries);

                    return null;
                }
            });
        } catch (SQLException e) {
            FeatureTags.dataUsage.error(e, "Cannot update Data Usage entries.");
        }
    }

    /**
     * Returns per-uid counters, or null when no source gave data; the uids are used only by the
     * TrafficStats fallback.
     */
    private SparseArray<UidStats> readTrafficStats(final Collection<Integer> uids) {
        // First try to read stats from file.
        FeatureTags.dataUsage.info("DataUsageFetchService: Read stats from file...");
        SparseArray<UidStats> sparseArray = DataUsageReader.readQtaguidStats();

        // If stats cannot be read from file, use TrafficStats API instead.
        if (sparseArray.size() == 0) {

            FeatureTags.dataUsage.info("DataUsageFetchService: Read stats from file failed, proceed to read from TrafficStats API");

            // The fallback runs only with a connected mobile network; a missing manager, no active
            // network, a non-mobile type or an empty result all return null.
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return null;
            }
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                // No connected network, skip this fetch entirely.
                return null;
            }

            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Reads counters only for the given uids, those of the installed packages.
                sparseArray = DataUsageReader.readTrafficStatsForUids(uids);
                // no data has been read
                if (sparseArray.size() == 0) {
                    return null;
                }
            } else {
                return null;
            }
        }
        return sparseArray;
    }

    /**
     * Turns yesterday's entries into counters since boot by adding the entries of the days before
     * it, back to the first day of an unbroken run of daily entries from the same boot.
     */
    private void addEarlierDays(List<DataUsageEntry> entries, long bootTimestamp, boolean summary) {
        List<DataUsageEntry> targets = entries;
        List<DataUsageEntry> previous = entries;
        long day = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2);
        while (!targets.isEmpty()) {
            ArrayMap<String, DataUsageEntry> earlierByKey = new ArrayMap<>();
            for (DataUsageEntry e : mDao.getEntries(bootTimestamp, DataUsageDateUtils.formatDate(day), summary)) {
                earlierByKey.put(summary ? e.getName() : String.valueOf(e.getUID()), e);
            }
            List<DataUsageEntry> nextTargets = new ArrayList<>();
            List<DataUsageEntry> nextPrevious = new ArrayList<>();
            for (int i = 0; i < targets.size(); i++) {
                DataUsageEntry p = previous.get(i);
                DataUsageEntry earlier = earlierByKey.get(summary ? p.getName() : String.valueOf(p.getUID()));
                if (earlier == null) continue;
                DataUsageEntry target = targets.get(i);
                target.setRxBytes(target.getRxBytes() + earlier.getRxBytes());
                target.setTxBytes(target.getTxBytes() + earlier.getTxBytes());
                nextTargets.add(target);
                nextPrevious.add(earlier);
            }
            targets = nextTargets;
            previous = nextPrevious;
            day -= TimeUnit.DAYS.toMillis(1);
        }
    }

    /**
     * File-based interface totals are used when present; otherwise a single mobile total from
     * DataUsageReader.readMobileStats is stored under key 0.
     */
    private SparseArray<InterfaceStats> readSummaries() {
        // First try to read summaries from file.
        FeatureTags.dataUsage.info("DataUsageFetchService: Read summaries from file...");
        SparseArray<InterfaceStats> sparseArray = DataUsageReader.readInterfaceStats();

        if (sparseArray.size() == 0) {
            FeatureTags.dataUsage.info("DataUsageFetchService: Read stats from file failed, proceed to read from TrafficStats API");

            // File does not exist or stats cannot be read, use TrafficStats API instead.
            InterfaceStats mobileSummaryStats = DataUsageReader.readMobileStats();

            // Key 0 is only a slot; onHandleIntent walks the array by index and uses each
            // summary's own name.
            sparseArray.put(0, mobileSummaryStats);
        }

        return sparseArray;
    }

}
