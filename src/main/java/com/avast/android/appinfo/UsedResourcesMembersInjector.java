/*
 * Fills the six @Inject fields of UsedResources from providers. Three dependencies are resolved at
 * injection time, while the storage helper, CPU aggregator and CPU evaluator are wrapped with
 * DoubleCheck.lazy, so their provider runs on the first get() and that instance is then reused.
 */
package com.avast.android.appinfo;

import com.obvivik.tablet.billing.ConsumptionSubscriber;
import com.obvivik.tablet.billing.PackageSizeProvider;
import com.obvivik.tablet.billing.UsedResourcesSettings;
import com.avast.android.appinfo.usedresources.netstat.NetStatManager;
import com.avast.android.appinfo.usedresources.scanner.consumption.CpuUsageConsumptionTimeEvaluator;
import com.avast.android.appinfo.usedresources.scanner.cpu.CpuMeasurementAggregator;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UsedResourcesMembersInjector implements MembersInjector {
    private Provider<PackageSizeProvider> storageStatsHelperProvider;
    private Provider<CpuMeasurementAggregator> cpuMeasurementAggregatorProvider;
    private Provider<ConsumptionSubscriber> consumptionSubscriberProvider;
    private Provider<NetStatManager> netStatManagerProvider;
    private Provider<UsedResourcesSettings> settingsProvider;
    private Provider<CpuUsageConsumptionTimeEvaluator> cpuUsageEvaluatorProvider;

    public UsedResourcesMembersInjector(
            Provider<PackageSizeProvider> storageStatsHelperProvider,
            Provider<CpuMeasurementAggregator> cpuMeasurementAggregatorProvider,
            Provider<ConsumptionSubscriber> consumptionSubscriberProvider,
            Provider<NetStatManager> netStatManagerProvider,
            Provider<UsedResourcesSettings> settingsProvider,
            Provider<CpuUsageConsumptionTimeEvaluator> cpuUsageEvaluatorProvider) {
        this.storageStatsHelperProvider = storageStatsHelperProvider;
        this.cpuMeasurementAggregatorProvider = cpuMeasurementAggregatorProvider;
        this.consumptionSubscriberProvider = consumptionSubscriberProvider;
        this.netStatManagerProvider = netStatManagerProvider;
        this.settingsProvider = settingsProvider;
        this.cpuUsageEvaluatorProvider = cpuUsageEvaluatorProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Because of the cast, passing any object other than a UsedResources makes injectMembers
        // throw ClassCastException.
        this.injectFields((UsedResources) instance);
    }

    /**
     * Order does not matter here, since each setter writes a separate field and no injected value
     * is used during injection.
     */
    public void injectFields(UsedResources instance) {
        setConsumptionSubscriber(instance, consumptionSubscriberProvider.get());
        setCpuMeasurementAggregator(instance, DoubleCheck.lazy(cpuMeasurementAggregatorProvider));
        setCpuUsageConsumptionTimeEvaluator(instance, DoubleCheck.lazy(cpuUsageEvaluatorProvider));
        setNetStatManager(instance, netStatManagerProvider.get());
        setSettings(instance, settingsProvider.get());
        setStorageStatsHelper(instance, DoubleCheck.lazy(storageStatsHelperProvider));
    }

    /**
     * The static setters write package-private fields directly, which is why this class sits in
     * the same package as UsedResources.
     */
    public static void setConsumptionSubscriber(UsedResources instance, ConsumptionSubscriber consumptionSubscriber) {
        instance.mConsumptionSubscriber = consumptionSubscriber;
    }

    public static void setCpuMeasurementAggregator(UsedResources instance, Lazy<CpuMeasurementAggregator> cpuMeasurementAggregator) {
        instance.mCpuMeasurementAggregator = cpuMeasurementAggregator;
    }

    public static void setCpuUsageConsumptionTimeEvaluator(UsedResources instance, Lazy<CpuUsageConsumptionTimeEvaluator> cpuUsageConsumptionTimeEvaluator) {
        instance.mCpuUsageConsumptionTimeEvaluator = cpuUsageConsumptionTimeEvaluator;
    }

    public static void setNetStatManager(UsedResources instance, NetStatManager netStatManager) {
        instance.mNetStatManager = netStatManager;
    }

    public static void setSettings(UsedResources instance, UsedResourcesSettings settings) {
        instance.mSettings = settings;
    }

    public static void setStorageStatsHelper(UsedResources instance, Lazy<PackageSizeProvider> storageStatsHelper) {
        instance.mStorageStatsHelper = storageStatsHelper;
    }
}
