/*
 * Exposes the engine as static methods that forward their arguments unchanged to the single
 * CoreEngineInterface instance and return its result. setConfig, isEnabled, getConfig,
 * updateConfig and getStatus are static synchronized, so they share the EngineFacade class lock
 * and run one at a time. The scan, report, delete and action methods take no lock and may run
 * alongside those calls and each other. The facade keeps no state of its own.
 */
package com.avast.android.sdk.engine;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.avast.android.sdk.engine.internal.CoreEngineInterface;
import com.avast.android.urlinfo.UrlInfoResult;
import com.avast.android.urlinfo.UrlScanOptions;

import java.io.File;
import java.util.List;
import java.util.Map;

public class EngineFacade {

    /**
     * Holds the class lock, so it cannot overlap updateConfig, getConfig, isEnabled or getStatus;
     * an InvalidConfigException from the engine passes straight to the caller.
     */
    public static synchronized void setConfig(Context context, EngineConfig config) throws InvalidConfigException {
        CoreEngineInterface.getInstance().setConfig(context, config);
    }

    /**
     * Returns <b>true</b> if the Engine has been enabled, <b>false</b> if not
     * 
     * @return <b>true</b> if the Engine has been enabled, <b>false</b> if not
     * @see #getStatus
     */
    public static synchronized boolean isEnabled() {
        return CoreEngineInterface.getInstance().isEnabled();
    }

    /**
     * Returns an EngineConfig.
     * 
     * @return config for this engine instance
     * @throws IllegalStateException the engine has not been configured yet
     */
    public static synchronized EngineConfig getConfig() {
        EngineConfig config = CoreEngineInterface.getInstance().getConfig();
        if (config == null) {
            throw new IllegalStateException("Engine is not configured");
        }
        return config;
    }

    /**
     * Forwards to the engine's own updateConfig rather than setConfig, under the same class lock
     * and with the same checked exception.
     */
    public static synchronized void updateConfig(Context context, EngineConfig config) throws InvalidConfigException {
        CoreEngineInterface.getInstance().updateConfig(context, config);
    }

    /**
     * Get version code of currently registered algorithm.
     * 
     * @return version code of registered algorithm
     */
    public static Integer getVersionCode(Context context) {
        // Not synchronized, so it does not wait for a configuration call that holds the class
        // lock.
        return CoreEngineInterface.getInstance().getVersionCode(context);
    }

    /**
     * The mode is passed through as a plain int with no checking here.
     */
    public static void setMode(Context context, int mode) {
        CoreEngineInterface.getInstance().setMode(context, mode);
    }

    /**
     * Scan a file for threats synchronously
     * 
     * @param file the file to be scanned
     * @param packageInfo information about the package in which the file resides
     * @return the {@link FileScanResult}s associated with the {@link File} scanned
     */
    public static List<FileScanResult> scanFile(Context context, Integer internalFlags, File file, PackageInfo packageInfo, long timeout) {
        // The flags and timeout are forwarded as given; the call takes no lock, so a long scan
        // does not block the configuration methods.
        return CoreEngineInterface.getInstance().scanFile(context, internalFlags, file, packageInfo, timeout);
    }

    /**
     * All URLs arrive as one string, and the engine's list of UrlInfoResult is returned as is.
     */
    public static List<UrlInfoResult> scanUrls(Context context, Integer internalFlags, String urlString, UrlScanOptions options) {
        return CoreEngineInterface.getInstance().scanUrls(context, internalFlags, urlString, options);
    }

    public static void deleteFile(String filePath) {
        CoreEngineInterface.getInstance().deleteFile(filePath);
    }

    public static void submitUrlReport(Context context, Integer internalFlags, String urlString, UrlInfoResult reportResult, boolean isReportingFalsePositive, boolean showToast) {
        // Both boolean flags are forwarded untouched, and nothing is returned to the caller.
        CoreEngineInterface.getInstance().submitUrlReport(context, internalFlags, urlString, reportResult, isReportingFalsePositive, showToast);
    }

    /**
     * Returns state of the Engine
     * 
     * @return state of the Engine
     * @see #isEnabled()
     */
    public static synchronized EngineStatus getStatus(Context context, Integer internalFlags) {
        // Synchronized like isEnabled, so reading the status cannot interleave with setConfig or
        // updateConfig.
        return CoreEngineInterface.getInstance().getStatus(context, internalFlags);
    }

    /**
     * Updates the virus definitions now; progress goes out of 100 to the listener (may be null).
     */
    public static ScanSession updateVps(Context context, ProgressListener progressListener) {
        return CoreEngineInterface.getInstance().updateVps(context, progressListener);
    }

    /**
     * Starts a new scan session.
     * 
     * @param progressListener {@link ProgressListener} where scan progress will be delivered
     * @return {@link ScanSession} to be used for scan execution
     */
    public static ScanSession startScan(Context context, ProgressListener progressListener) {
        return CoreEngineInterface.getInstance().startScan(context, progressListener);
    }

    public static ResultCode scanPackage(Context context, File apkFile, PackageInfo packageInfo, final FileScanResult apkFileScanResult, FileSubmit fileSubmit, ProgressListener listener) {
        // The final modifier on apkFileScanResult applies only inside this method; the object is
        // handed to the engine as is.
        return CoreEngineInterface.getInstance().scanPackage(context, apkFile, packageInfo, apkFileScanResult, fileSubmit, listener);
    }

    /**
     * @param action {@link ThreatAction} to be applied
     *        IGNORE (0x0001) - ignore threat
     *        DELETE (0x0002) - delete file
     *        FP_REPORT (0x0003) - report false positive
     */
    @Deprecated
    public static void applyAction(Context context, Integer internalFlags, String guid, String data, ThreatAction action) {
        // The ThreatAction goes over as the enum itself, not its short id.
        CoreEngineInterface.getInstance().applyAction(context, internalFlags, guid, data, action);
    }

    /**
     * Checks the provided file.
     * 
     * @param filePath the path of the file to check
     * @return error code provider with result
     */
    public static ErrorCodeProvider checkFile(Context context, Integer internalFlags, String filePath, File config) {
        return CoreEngineInterface.getInstance().checkFile(context, internalFlags, filePath, config);
    }

    /**
     * Scans the given applications and additional files.
     * 
     * @return app packages and their corresponding scan results
     */
    public static Map<String, AppScanResult> scanApps(Context context, Integer internalFlags, List<ApplicationInfo> appInfos, List<File> additionalFiles, long priority) {
        // Both lists and the priority are forwarded as given, and the map comes straight from the
        // engine.
        return CoreEngineInterface.getInstance().scanApps(context, internalFlags, appInfos, additionalFiles, priority);
    }
}
