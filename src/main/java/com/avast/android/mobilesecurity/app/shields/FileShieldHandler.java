/*
 * Handles FileShieldResultEvent by picking the highest scan result under the configured result
 * filter. Unless that result is null, clean or an error, it opens VirusScannerShieldDialogActivity
 * for the file path. The path is first checked against ignored results in the lazily created
 * IgnoredResultDao, and a database failure counts as not ignored. FileShieldScanEvent is
 * subscribed to but triggers no work.
 */
package com.avast.android.mobilesecurity.app.shields;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.FileShieldResultEvent;
import com.obvivik.tablet.billing.FileShieldScanEvent;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.IgnoredResult;
import com.avast.android.mobilesecurity.scanner.engine.results.ScanResultClassifier;
import com.avast.android.sdk.engine.FileScanResult;

import dagger.Lazy;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileShieldHandler {

    private final Context context;
    private final Lazy<IgnoredResultDao> ignoredResultDao;
    private final AppSettings scannerConfig;

    @Inject
    public FileShieldHandler(@Application Context context,
                             Lazy<IgnoredResultDao> ignoredResultDao,
                             AppSettings scannerConfig) {

        this.context = context;
        this.ignoredResultDao = ignoredResultDao;
        this.scannerConfig = scannerConfig;
    }

    /**
     * Receives scan events but performs no action.
     */
    @Subscribe
    public void onFileShieldScan(FileShieldScanEvent event) {
        //empty
    }

    @Subscribe
    public void onFileShieldResult(FileShieldResultEvent event) {
        handleFileShieldResult(event);
    }

    private void handleFileShieldResult(FileShieldResultEvent event) {
        final FileScanResult.ScanResult scanResult = ScanResultClassifier.selectHighestResult(event.getScanResults(),
                scannerConfig.getScannerSettings().getResultFilter());

        if (scanResult == null
                || scanResult == FileScanResult.ScanResult.RESULT_OK
                || ScanResultClassifier.isErrorResult(scanResult)) {
            return; // nothing to report
        }
        // Ignored paths are dropped with no further step, unlike ignored APKs, which go on to
        // install. The final false is the same flag AppInstallShieldHandler passes for installed
        // apps.
        if (!isResultIgnored(event.getPath())) {
            VirusScannerShieldDialogActivity.start(context, event.getPath(), scanResult, event.getScanResults(), false);
        }
    }

    /**
     * Returns true only when a row for the path is found. A SQLException is logged and read as not
     * ignored, so the dialog still appears.
     */
    boolean isResultIgnored(String canonicalPath) {
        IgnoredResult ignoredResult = null;
        try {
            ignoredResult = ignoredResultDao.get().findByPath(canonicalPath);
        } catch (SQLException e) {
            FeatureTags.shield.error(e, "Failed to get IgnoredResult item.");
        }
        return ignoredResult != null;
    }

}
