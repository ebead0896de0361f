/*
 * Makes SmartScanTask objects (the factory its @AutoFactory names): the scan type, the deep-scan
 * flag and the listener come from the caller, everything else from the graph's providers, asked
 * again on every create.
 */
package com.avast.android.mobilesecurity.scanner;

import android.content.Context;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.ScannerEngine;
import com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessor;
import com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityScannerResultProcessor;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.PackageLister;
import com.obvivik.tablet.billing.Tracker;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ScanTaskFactory {

    private final Provider<Context> contextProvider;
    private final Provider<Single<AntiVirusEngine>> virusEngineProvider;
    private final Provider<PackageLister> packageListerProvider;
    private final Provider<VirusScannerResultDao> virusResultDaoProvider;
    private final Provider<VirusScannerResultProcessor> resultProcessorProvider;
    private final Provider<Single<ScannerEngine>> vulnerabilityScannerProvider;
    private final Provider<VulnerabilityScannerResultProcessor> vulnerabilityResultProcessorProvider;
    private final Provider<AppSettings> settingsProvider;
    private final Provider<Tracker> trackerProvider;
    private final Provider<BurgerEventSink> burgerTrackerProvider;
    private final Provider<EventBus> busProvider;

    @Inject
    public ScanTaskFactory(@Application Provider<Context> contextProvider,
                           Provider<Single<AntiVirusEngine>> virusEngineProvider,
                           Provider<PackageLister> packageListerProvider,
                           Provider<VirusScannerResultDao> virusResultDaoProvider,
                           Provider<VirusScannerResultProcessor> resultProcessorProvider,
                           Provider<Single<ScannerEngine>> vulnerabilityScannerProvider,
                           Provider<VulnerabilityScannerResultProcessor> vulnerabilityResultProcessorProvider,
                           Provider<AppSettings> settingsProvider,
                           Provider<Tracker> trackerProvider,
                           Provider<BurgerEventSink> burgerTrackerProvider,
                           Provider<EventBus> busProvider) {
        this.contextProvider = contextProvider;
        this.virusEngineProvider = virusEngineProvider;
        this.packageListerProvider = packageListerProvider;
        this.virusResultDaoProvider = virusResultDaoProvider;
        this.resultProcessorProvider = resultProcessorProvider;
        this.vulnerabilityScannerProvider = vulnerabilityScannerProvider;
        this.vulnerabilityResultProcessorProvider = vulnerabilityResultProcessorProvider;
        this.settingsProvider = settingsProvider;
        this.trackerProvider = trackerProvider;
        this.burgerTrackerProvider = burgerTrackerProvider;
        this.busProvider = busProvider;
    }

    /**
     * @param scanType 0 for apps and storage (smart scan), 1 for storage only
     */
    public SmartScanTask create(int scanType, boolean deepScan, SmartScanTask.ScanListener listener) {
        return new SmartScanTask(scanType, deepScan, listener, contextProvider.get(), virusEngineProvider.get(),
                packageListerProvider.get(), virusResultDaoProvider.get(), resultProcessorProvider.get(),
                vulnerabilityScannerProvider.get(), vulnerabilityResultProcessorProvider.get(), settingsProvider.get(),
                trackerProvider.get(), burgerTrackerProvider.get(), busProvider.get());
    }
}
