/*
 * Produces CleanupCheckResult values that say whether junk on the device is worth a notification.
 * observe() merges five sources: an interval with a 0 ms start and the 12-hour
 * REFRESH_INTERVAL, and four bus event streams. Two of those streams are narrowed by
 * isCleanerEvent, and evaluate is passed as the last step of the chain. evaluate returns early
 * when a package with the checked name is installed or storage permission is missing. Otherwise
 * scanJunk starts the shared scanner, blocks until its listener reports, and writes the totals to
 * the same junk stats that CleanupScanService fills.
 */
package com.avast.android.mobilesecurity.cleanup.rx;

import android.content.Context;

import com.obvivik.tablet.billing.AppInstalledEvent;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.AppUninstalledEvent;
import com.obvivik.tablet.billing.BusEvents;
import com.obvivik.tablet.billing.CleanupScanFinishedEvent;
import com.obvivik.tablet.billing.CleanupStateChangedEvent;
import com.obvivik.tablet.billing.DiskWasteGroup;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.FileSizeFormatter;
import com.obvivik.tablet.billing.LargeItemGroup;
import com.obvivik.tablet.billing.SharedFoldersGroup;
import com.obvivik.tablet.billing.UnusedApkGroup;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.cleanercore.scanner.ScanResult;
import com.avast.android.cleanercore.scanner.service.ScannerService;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.util.PermissionUtils;

import dagger.Lazy;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

public class CleanupObservables {

    private static final long REFRESH_INTERVAL = TimeUnit.HOURS.toMillis(12);

    private final Context context;
    /**
     * Lazy so the bus is resolved only when observe() first calls get(); the same instance is then
     * reused for all four event sources.
     */
    private final Lazy<EventBus> eventBus;
    private final AppSettings settings;


    @Inject
    public CleanupObservables(@Application Context context, Lazy<EventBus> eventBus, AppSettings settings) {
        this.context = context;
        this.eventBus = eventBus;
        this.settings = settings;
    }

    public Observable<CleanupCheckResult> observe() {
        return Observable.mergeArray(
                Observable.interval(0L, REFRESH_INTERVAL, TimeUnit.MILLISECONDS)
                        .cast(Object.class),

                BusEvents.observeBusEvents(eventBus.get(), CleanupScanFinishedEvent.class)
                        .cast(Object.class),

                BusEvents.observeBusEvents(eventBus.get(), CleanupStateChangedEvent.class)
                        .cast(Object.class),

                BusEvents.observeBusEvents(eventBus.get(), AppInstalledEvent.class)
                        .filter(evt -> isCleanerEvent(evt))
                        .cast(Object.class),

                BusEvents.observeBusEvents(eventBus.get(), AppUninstalledEvent.class)
                        .filter(evt -> isCleanerEvent(evt))
                        .cast(Object.class))
                .observeOn(Schedulers.io())
                .map(this::evaluate);
    }


    private static boolean isCleanerEvent(AppInstalledEvent evt) throws Exception {
        // A prefix match, so any package name that starts with this string, including one with a
        // suffix appended, also counts.
        return evt.getPackageName().startsWith("com.avast.android.cleaner");
    }


    private static boolean isCleanerEvent(AppUninstalledEvent evt) throws Exception {
        return evt.getPackageName().startsWith("com.avast.android.cleaner");
    }

    private CleanupCheckResult evaluate(Object tick) throws Exception {
        // When that package is present, a default CleanupCheckResult is returned without scanning.
        if (PackageUtils.isPackageOrDebugInstalled(context, "com.avast.android.cleaner")) {
            return new CleanupCheckResult();
        }

        if (PermissionUtils.hasStoragePermissions(context)) {
            return scanJunk();
        }
        // The third argument is true only on this no-permission path, which reports zero size and
        // no notification.
        return new CleanupCheckResult(false, 0, true);
    }

    @SuppressFBWarnings("RV_RETURN_VALUE_IGNORED")
    private CleanupCheckResult scanJunk() {
        // The listener may run on another thread, so the result is handed back through an
        // AtomicReference, and the semaphore release signals the wait below.
        AtomicReference<CleanupCheckResult> result = new AtomicReference<>();
        final Semaphore sem = new Semaphore(0);

        ScannerService.ScanListener listener = new ScannerService.ScanListener() {
            @Override
            public void onScanFinished(ScanResult scannerResult) {
                // Same sum as CleanupScanService.finishCleanup: large items are stored but not
                // counted in the junk total.
                long totalSize = scannerResult.getGroup(DiskWasteGroup.class).getTotalSize() +
                    scannerResult.getGroup(SharedFoldersGroup.class).getTotalSize() +
                    scannerResult.getGroup(UnusedApkGroup.class).getTotalSize();

                long largeItemsSize = scannerResult.findGroup(LargeItemGroup.class).getTotalSize();
                settings.getJunkStats().setLargeItemsSize(largeItemsSize);
                settings.getJunkStats().setJunkSize(totalSize);

                FeatureTags.microFeature.debug("Junk scan complete. Cleanable junk size: %s",
                    FileSizeFormatter.formatSize(totalSize));

                // notify only from 10 MB of junk
                boolean showNotification = totalSize >= 10485760L;

                result.set(new CleanupCheckResult(showNotification, totalSize, false));
                sem.release();
            }

            @Override public void onScanProgress(int progress) { /* not implemented */ }
        };
        ScannerService.addListener(listener);
        ScannerService.startScan(context);

        try {
            // Waits at most ten minutes and ignores the boolean result. On timeout the result
            // stays null and the fallback below is returned.
            sem.tryAcquire(10, TimeUnit.MINUTES);

        } catch (InterruptedException e) {
            FeatureTags.microFeature.debug(e, "Waiting for CleanupScanService result failed.");

        } finally {
            // Always unregisters, whether the scan finished, timed out or the wait was
            // interrupted, so the listener never outlives this call.
            ScannerService.removeListener(listener);
        }

        // Null means no scan finished in time or the wait was interrupted; a default
        // CleanupCheckResult is returned in that case.
        return result.get() != null ? result.get(): new CleanupCheckResult();
    }
}
