/*
 * Gathers device-wide and per-package resource data into an AppInfoRawResources message when a
 * scan job asks for it. Either start or the first collectRawResources builds the dependency
 * component once, injects the fields, publishes the component to a shared holder, subscribes the
 * consumption subscriber to the event bus, and starts monitors. collectRawResources then records
 * API level, uptime and permission state, plus installer, storage, network and CPU figures for
 * each requested package. It uses the lastScanTimestamp setting as the start of the measured
 * period and moves it to the current time when done.
 */
package com.avast.android.appinfo;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.obvivik.tablet.billing.ConsumptionSubscriber;
import com.obvivik.tablet.billing.LegacyPackageSize;
import com.obvivik.tablet.billing.PackageSize;
import com.obvivik.tablet.billing.PackageSizeProvider;
import com.obvivik.tablet.billing.UsageAccessUtils;
import com.obvivik.tablet.billing.PermissionUtils3;
import com.obvivik.tablet.billing.StorageStatsItemApi26;
import com.obvivik.tablet.billing.UsedResourcesLogs;
import com.obvivik.tablet.billing.UsedResourcesSettings;
import com.avast.analytics.proto.blob.appinfo.AppInfoRawResources;
import com.avast.analytics.proto.blob.appinfo.AppInfoStats;
import com.avast.analytics.proto.blob.appinfo.BatteryInfo;
import com.avast.analytics.proto.blob.appinfo.NetworkInfo;
import com.avast.analytics.proto.blob.appinfo.Permissions;
import com.avast.analytics.proto.blob.appinfo.StorageInfo;
import com.avast.analytics.proto.blob.appinfo.StorageInfoV26;
import com.avast.android.appinfo.usedresources.dagger.UsedResourcesComponent;
import com.avast.android.appinfo.usedresources.dagger.UsedResourcesComponentBuilder;
import com.avast.android.appinfo.usedresources.dagger.UsedResourcesComponentHolder;
import com.avast.android.appinfo.usedresources.dagger.UsedResourcesModule;
import com.avast.android.appinfo.usedresources.netstat.NetStatManager;
import com.avast.android.appinfo.usedresources.netstat.fetch.NetStatFetchService;
import com.avast.android.appinfo.usedresources.receiver.PowerReceiver;
import com.avast.android.appinfo.usedresources.scanner.consumption.CpuUsageConsumptionTimeEvaluator;
import com.avast.android.appinfo.usedresources.scanner.consumption.CpuUsageSnapshot;
import com.avast.android.appinfo.usedresources.scanner.cpu.CpuMeasurementAggregator;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class UsedResources implements AppInfoCallback {
    /**
     * The Lazy wrappers delay creating the storage, CPU aggregator and CPU evaluator objects until
     * a scan first calls get().
     */
    @Inject
    Lazy<PackageSizeProvider> mStorageStatsHelper;
    @Inject
    Lazy<CpuMeasurementAggregator> mCpuMeasurementAggregator;
    @Inject
    ConsumptionSubscriber mConsumptionSubscriber;
    @Inject
    NetStatManager mNetStatManager;
    @Inject
    UsedResourcesSettings mSettings;
    @Inject
    Lazy<CpuUsageConsumptionTimeEvaluator> mCpuUsageConsumptionTimeEvaluator;

    /**
     * Null until initComponent runs; the null check there makes the component get built at most
     * once per instance.
     */
    private UsedResourcesComponent component;

    /**
     * Repeated calls build the component once but call NetStatFetchService.start every time.
     */
    public void start(Context context) {
        initComponent(context);
        NetStatFetchService.start(context);
    }

    private synchronized void initComponent(Context context) {
        if(component == null) {
            component = UsedResourcesComponentBuilder.builder().usedResourcesModule(new UsedResourcesModule(context)).build();
            // Injection must come before the subscribe call below, because mConsumptionSubscriber
            // is null until then.
            component.inject(this);
            UsedResourcesComponentHolder.setComponent(component);
            mConsumptionSubscriber.subscribe(component.getEventBus());
            // The power receiver is registered only on API 24 and above.
            if(Build.VERSION.SDK_INT >= 24) {
                IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_OKAY");
                filter.addAction("android.intent.action.BATTERY_LOW");
                IntentFilter powerFilter = new IntentFilter("android.intent.action.ACTION_POWER_CONNECTED");
                powerFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
                PowerReceiver receiver = new PowerReceiver();
                // The receiver gets its dependencies from the same component before it is
                // registered for power connect and disconnect.
                component.inject(receiver);
                context.registerReceiver(receiver, powerFilter);
            }

            component.getConnectivityMonitor().start(context);
        }
    }

    @Override
    public void applySettings(Bundle bundle) {
        // mSettings is null until injection, so bundles that arrive before the component is built
        // are dropped, not applied.
        if(mSettings != null) {
            mSettings.applyConfig(bundle);
        }

    }

    /**
     * synchronized keeps two scans from interleaving their reads and writes of lastScanTimestamp
     * on this singleton.
     */
    @Override
    public synchronized AppInfoRawResources collectRawResources(ScanJob scanJob, Set<String> packages) {
        if(UsedResourcesLogs.isLoggingEnabled()) {
            UsedResourcesLogs.SCAN.debug("scanJob");
        }

        // A job canceled before the scan starts yields null and leaves the timestamp untouched.
        if(scanJob.isCanceled()) {
            if(UsedResourcesLogs.isLoggingEnabled()) {
                UsedResourcesLogs.SCAN.debug("scanJob.canceled");
            }

            return null;
        } else {
            // A missing component means start was never called, so it is built here from the job
            // context to make the injected fields usable.
            if(component == null) {
                UsedResourcesLogs.SCAN.warn("Init wasn't called before job start, the data gather will be incomplete.");
                this.initComponent(scanJob.getContext());
            }

            AppInfoRawResources.Builder builder = new AppInfoRawResources.Builder();
            // last_check carries the previous scan time, read before the update below; up_time is
            // milliseconds since boot, including deep sleep.
            builder.api_level(Build.VERSION.SDK_INT).last_check(mSettings.getLong("lastScanTimestamp")).up_time(Long.valueOf(SystemClock.elapsedRealtime()));
            this.addPermissions(scanJob.getContext(), builder);
            // An empty package set skips all per-app and current-consumption figures, but the
            // timestamp still advances.
            if(!packages.isEmpty()) {
                this.addAppStats(scanJob, packages, builder);
            }

            // Written after every scan that was not canceled at the start, including one whose
            // package loop was cut short by cancellation, so the next scan measures from now.
            mSettings.putLong("lastScanTimestamp", Long.valueOf(System.currentTimeMillis()));
            if(UsedResourcesLogs.isLoggingEnabled()) {
                UsedResourcesLogs.SCAN.debug("scanJob.finished");
            }

            return builder.build();
        }
    }

    @TargetApi(16)
    private void addPermissions(Context context, AppInfoRawResources.Builder builder) {
        // Usage-stats access counts as granted only when it is both available and not restricted.
        builder.permissions(new Permissions.Builder().package_usage_stats(Boolean.valueOf(UsageAccessUtils.isUsageStatsAvailable(context) && !UsageAccessUtils.isUsageStatsRestricted(context))).read_phone_state(Boolean.valueOf(PermissionUtils3.hasPermission(context, "android.permission.READ_PHONE_STATE"))).read_storage(Boolean.valueOf(PermissionUtils3.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE"))).build());
    }

    private void addAppStats(ScanJob scanJob, Set<String> packages, AppInfoRawResources.Builder builder) {
        // Still the previous scan time, because collectRawResources updates it only after this
        // method returns; network and CPU figures are both taken since that time.
        long lastCheck = mSettings.getLong("lastScanTimestamp");
        PackageSizeProvider provider = mStorageStatsHelper.get();
        Map<String, NetworkInfo> networkUsages = mNetStatManager.getNetworkStats(lastCheck);
        List<AppInfoStats> appStats = new ArrayList<>();
        // Device-wide current values are taken once per scan, before the per-package loop.
        CpuUsageSnapshot cpuUsage = mCpuUsageConsumptionTimeEvaluator.get().evaluate();
        builder.cpu_current(cpuUsage.getCpuCurrent()).wifi_current(cpuUsage.getWifiCurrent()).radio_current(cpuUsage.getRadioCurrent());

        PackageManager packageManager = scanJob.getContext().getPackageManager();
        Map<String, Long> cpuUsageMap = mCpuMeasurementAggregator.get().getCpuUsage(lastCheck);
        Iterator<String> iterator = packages.iterator();

        while(iterator.hasNext()) {
            String packageName = iterator.next();
            // Cancellation is checked per package; stats already built stay in the result and the
            // remaining packages are dropped.
            if(scanJob.isCanceled()) {
                if(UsedResourcesLogs.isLoggingEnabled()) {
                    UsedResourcesLogs.APP_STATS.debug("scanJob.canceled");
                }
                break;
            }

            AppInfoStats.Builder appStatsBuilder = new AppInfoStats.Builder();
            // The installer name comes straight from PackageManager, which returns null when no
            // installer is recorded.
            appStatsBuilder.package_name(packageName).source_package(packageManager.getInstallerPackageName(packageName));
            this.addStorageStats(packageName, provider, appStatsBuilder);
            // Network and CPU entries are optional; a package missing from a map simply gets no
            // such field.
            if(networkUsages.containsKey(packageName)) {
                appStatsBuilder.network_stats = networkUsages.get(packageName);
            }

            if(cpuUsageMap.containsKey(packageName)) {
                appStatsBuilder.battery_stats(new BatteryInfo.Builder().cpu_usage(cpuUsageMap.get(packageName)).build());
            }

            appStats.add(appStatsBuilder.build());
        }

        builder.app_info_raw(appStats);
    }

    /**
     * Only two PackageSize kinds are mapped: legacy sizes fill storage_stats and API 26 stats fill
     * storage_stats_v26, while any other result, or null, leaves both unset.
     */
    private void addStorageStats(String packageName, PackageSizeProvider provider, AppInfoStats.Builder builder) {
        PackageSize size = provider.getPackageSize(packageName);
        if(size instanceof LegacyPackageSize) {
            LegacyPackageSize legacySize = (LegacyPackageSize)size;
            builder.storage_stats(new StorageInfo.Builder().code_size(Long.valueOf(legacySize.getCodeSize())).data_size(Long.valueOf(legacySize.getDataSize())).cache_size(Long.valueOf(legacySize.getCacheSize())).ext_code_size(Long.valueOf(legacySize.getExternalCodeSize())).ext_data_size(Long.valueOf(legacySize.getExternalDataSize())).ext_cache_size(Long.valueOf(legacySize.getExternalCacheSize())).ext_media_size(Long.valueOf(legacySize.getExternalMediaSize())).ext_obb_size(Long.valueOf(legacySize.getExternalObbSize())).build());
        } else if(size instanceof StorageStatsItemApi26) {
            StorageStatsItemApi26 statsV26 = (StorageStatsItemApi26)size;
            builder.storage_stats_v26(new StorageInfoV26.Builder().code_bytes(Long.valueOf(statsV26.getCodeBytes())).data_bytes(Long.valueOf(statsV26.getDataBytes())).cache_bytes(Long.valueOf(statsV26.getCacheBytes())).build());
        }

    }
}
