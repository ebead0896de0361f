/*
 * The app's side of the AV engine: scans installed packages and files, asks for the engine and VPS
 * status, reports false positives and applies threat actions, all through EngineFacade with the
 * application context. Callers reach it through a Single (VanillaAntiVirusEngineModule) that
 * initializes the engine first.
 */
package com.avast.android.mobilesecurity.scanner.engine;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.util.VpsDates;
import com.avast.android.sdk.engine.AppScanResult;
import com.avast.android.sdk.engine.EngineFacade;
import com.avast.android.sdk.engine.EngineStatus;
import com.avast.android.sdk.engine.FileScanResult;
import com.avast.android.sdk.engine.FileSubmit;
import com.avast.android.sdk.engine.ProgressListener;
import com.avast.android.sdk.engine.ResultCode;
import com.avast.android.sdk.engine.ScanSession;
import com.avast.android.sdk.engine.ThreatAction;

import com.avast.android.urlinfo.UrlInfoResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AntiVirusEngine {

    /**
     * Definitions older than this count as outdated.
     */
    static final long VPS_OUTDATED_AFTER_MS = TimeUnit.DAYS.toMillis(7);

    private final Context context;

    @Inject
    public AntiVirusEngine(@Application Context context) {
        this.context = context.getApplicationContext();
    }

    public EngineStatus getEngineStatus() {
        return EngineFacade.getStatus(context, null);
    }

    public EngineStatus getStatus() {
        return getEngineStatus();
    }

    /**
     * The VPS is outdated when its date (the first six characters of its version, yyMMdd) lies
     * more than seven days back; without a VPS it is outdated too.
     */
    public boolean isVpsOutdated() {
        EngineStatus status = getEngineStatus();
        if (status == null || status.getVpsVersion() == null) {
            return true;
        }
        try {
            long vpsDate = VpsDates.parseVpsDate(status.getVpsVersion()).getTime();
            return System.currentTimeMillis() - vpsDate > VPS_OUTDATED_AFTER_MS;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * The installed definitions as the add-on scan sees them (its detections ship in the VPS):
     * when they changed and the engine's algo version (what AddonScannerService stores after a scan);
     * null without a VPS.
     */
    public VpsInformation getVpsInformation() {
        EngineStatus status = getEngineStatus();
        if (status == null || status.getVpsVersion() == null) {
            return null;
        }
        return new VpsInformation(status.vpsModified > 0 ? status.getVpsModifiedDate() : null,
                status.getAlgoVersion());
    }

    public static class VpsInformation {

        private final Date adsLastModifiedTimestamp;

        private final long adsVersion;

        VpsInformation(Date adsLastModifiedTimestamp, long adsVersion) {
            this.adsLastModifiedTimestamp = adsLastModifiedTimestamp;
            this.adsVersion = adsVersion;
        }

        public Date getAdsLastModifiedTimestamp() {
            return adsLastModifiedTimestamp;
        }

        public long getAdsVersion() {
            return adsVersion;
        }
    }

    /**
     * Scans the package's APK; the flags choose how deep the scan goes and are kept for the
     * engine's cloud part.
     */
    public List<FileScanResult> scanPackage(PackageInfo packageInfo, long flags) {
        File apk = packageInfo.applicationInfo != null && packageInfo.applicationInfo.sourceDir != null
                ? new File(packageInfo.applicationInfo.sourceDir) : null;
        return EngineFacade.scanFile(context, null, apk, packageInfo, 0);
    }

    public List<FileScanResult> scanFile(File file) {
        return EngineFacade.scanFile(context, null, file, null, 0);
    }

    public Map<String, AppScanResult> scanApplications(List<ApplicationInfo> applications, long flags) {
        return EngineFacade.scanApps(context, null, applications, null, flags);
    }

    /**
     * What the package asks for: its requested permissions.
     */
    public PackageScanSummary scanPackagePermissions(PackageInfo packageInfo) {
        String[] permissions = packageInfo.requestedPermissions != null
                ? packageInfo.requestedPermissions.clone() : new String[0];
        return new PackageScanSummary(packageInfo.packageName, permissions);
    }

    public ResultCode reportFalsePositive(File file, PackageInfo packageInfo, FileScanResult result, FileSubmit fileSubmit, ProgressListener listener) {
        return EngineFacade.scanPackage(context, file, packageInfo, result, fileSubmit, listener);
    }

    /**
     * Updates the virus definitions now and tells how it went.
     */
    public ScanSession.UpdateResult updateVirusDatabase() {
        return EngineFacade.updateVps(context, null).getResult();
    }

    public void recordAction(Integer internalFlags, String guid, String data, ThreatAction action) {
        EngineFacade.applyAction(context, internalFlags, guid, data, action);
    }

    /**
     * Tells the engine that the user allows the URL despite its warning (reported as a false
     * positive with an OK result).
     */
    public void whitelistUrl(String url) {
        EngineFacade.submitUrlReport(context, null, url, new UrlInfoResult(UrlInfoResult.ResultCode.RESULT_OK), true, false);
    }

    /**
     * Reports the result a URL got (for example the typo-squatting verdict the user acted on) to
     * the engine.
     */
    public void scanUrl(Integer internalFlags, String url, UrlInfoResult result, boolean isReportingFalsePositive, boolean showToast) {
        EngineFacade.submitUrlReport(context, internalFlags, url, result, isReportingFalsePositive, showToast);
    }
}
