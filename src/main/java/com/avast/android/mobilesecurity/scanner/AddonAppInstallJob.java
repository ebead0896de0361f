/*
 * Rescans one installed package in the background job system and replaces its stored addon
 * results. scheduleScan packs the package name into the extras under "package_name", and onRunJob
 * reads it back and injects the scanner dependencies. It then looks up the PackageInfo, saves and
 * deletes the package's existing rows, scans and summarizes the package with the engine, and feeds
 * both outcomes to mResultProcessor. If processing the scan results throws, restoreResults writes
 * the saved rows back so the package keeps its earlier results.
 */
package com.avast.android.mobilesecurity.scanner;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.obvivik.tablet.billing.BaseKillSwitchJob;
import io.reactivex.Single;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.AddonScannerResult;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.PackageScanSummary;
import com.avast.android.mobilesecurity.scanner.engine.results.AddonScannerResultProcessorException;
import com.avast.android.mobilesecurity.scanner.engine.results.ResultProcessor;
import com.avast.android.sdk.engine.FileScanResult;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

public class AddonAppInstallJob extends BaseKillSwitchJob {

    @Inject
    Single<AntiVirusEngine> mEngine;

    @Inject
    ResultProcessor mResultProcessor;

    @Inject
    AddonScannerResultDao mAddonScannerResultDao;

    /**
     * The "package_name" key must match the one onRunJob reads; a null or empty name is still
     * scheduled, but the job then returns FAILURE without doing any work.
     */
    public static void scheduleScan(String packageName) {
        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putString("package_name", packageName);

        JobRequest.Builder builder = new JobRequest.Builder("AddonAppInstallJob");
        builder.setExtras(extras).startNow().build().schedule();
    }

    @Override
    protected Job.Result onRunJob(Job.Params params) {

        super.onRunJob(params);

        // The @Inject fields are filled only here, not in a constructor, so they stay null until
        // this line runs and nothing earlier in the method may use them.
        MobileSecurityApplication.get(getContext()).getComponent().inject(this);

        // When isBlocked() returns false, the job ends with FAILURE before any package lookup or
        // database work.
        if (!isBlocked()) {
            FeatureTags.common.debug("AddonAppInstallJob is disabled by killswitch.");
            return Job.Result.FAILURE;
        }

        String packageName = params.getExtras().getString("package_name", null);
        if (TextUtils.isEmpty(packageName)) {
            FeatureTags.common.debug("AddonAppInstallJob started with no package name. Nothing to do here. *flies away*");
            return Job.Result.FAILURE;
        }

        PackageInfo packageInfo;
        try {
            // Flags of 0 request only the basic PackageInfo; a package that is no longer installed
            // throws NameNotFoundException, and the job fails without touching stored results.
            packageInfo = getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            FeatureTags.scanner.debug(e, "AddonAppInstallJob can't find package '" + packageName + "'. That sucks.");
            return Job.Result.FAILURE;
        }

        if (packageInfo == null) {
            return Job.Result.SUCCESS;
        }

        List<AddonScannerResult> results;
        try {
            // Rows are read before they are deleted so restoreResults can write them back; if
            // either call throws SQLException, the job fails and no scan runs.
            results = mAddonScannerResultDao.findByPackageName(packageName);
            mAddonScannerResultDao.deleteByPackageName(packageName);
        } catch (SQLException e) {
            FeatureTags.scanner.error(e, "Couldn't backup or delete Addon results.");
            return Job.Result.FAILURE;
        }

        List<FileScanResult> scanResults = mEngine.blockingGet().scanPackage(packageInfo, 64L);
        PackageScanSummary summary = mEngine.blockingGet().scanPackagePermissions(packageInfo);

        try {
            mResultProcessor.processScanResults(packageInfo, scanResults);
        } catch (AddonScannerResultProcessorException e) {
            FeatureTags.scanner.debug(e, "Can't process Addon on-install scan.");
            // Only a failure to process the scan results restores the old rows; a failure in
            // processSummary below is just logged, and the job still returns SUCCESS.
            restoreResults(results);
        }

        try {
            mResultProcessor.processSummary(packageInfo, summary);
        } catch (AddonScannerResultProcessorException e) {
            FeatureTags.scanner.debug(e, "Can't process Addon on-install scan.");
        }

        return Job.Result.SUCCESS;
    }

    /**
     * Re-creates each saved row through the DAO. A null list does nothing, and the first
     * SQLException stops the loop, so any later rows stay unrestored.
     */
    private void restoreResults(List<AddonScannerResult> results) {

        // safety measure
        if (results == null) {
            FeatureTags.scanner.debug("Nothing to restore.");
            return;
        }

        try {
            for (int i = 0, size = results.size(); i < size; i++) {
                AddonScannerResult result = results.get(i);
                mAddonScannerResultDao.create(result);
            }
        } catch (SQLException e) {
            FeatureTags.scanner.debug(e, "Can't restore Addon results.");
        }
    }
}
