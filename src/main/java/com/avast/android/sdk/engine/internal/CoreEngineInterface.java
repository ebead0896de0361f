/*
 * The one engine instance behind EngineFacade. It keeps the configuration, scans files and
 * packages through the VPS bridge, filters the raw findings (ResultFilter) and caches them per
 * file and per package (ListCache), reports the engine status, and carries out the actions on a
 * threat. Cloud lookups are answered with null ("no cloud answer"), so callers fall back to the
 * VPS scan.
 */
package com.avast.android.sdk.engine.internal;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.content.pm.PackageInfo;

import com.avast.android.sdk.engine.AppScanResult;
import com.avast.android.sdk.engine.EngineConfig;
import com.avast.android.sdk.engine.EngineStatus;
import com.avast.android.sdk.engine.ErrorCodeProvider;
import com.avast.android.sdk.engine.FileScanResult;
import com.avast.android.sdk.engine.FileSubmit;
import com.avast.android.sdk.engine.InvalidConfigException;
import com.avast.android.sdk.engine.ProgressListener;
import com.avast.android.sdk.engine.ResultCode;
import com.avast.android.sdk.engine.ScanSession;
import com.avast.android.sdk.engine.ThreatAction;
import com.avast.android.urlinfo.UrlInfoResult;
import com.avast.android.urlinfo.UrlScanOptions;
import com.avast.android.sdk.engine.internal.vps.update.diff.VpsUpdater;
import com.obvivik.tablet.billing.DirectVpsUpdater;
import com.obvivik.tablet.billing.EngineConfigHolder;
import com.obvivik.tablet.billing.HttpDownloader;
import com.obvivik.tablet.billing.PayloadKeys;
import com.obvivik.tablet.billing.ProtectionModules;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoreEngineInterface {

    private static CoreEngineInterface instance;

    EngineConfigHolder mEngineConfigHolder = new EngineConfigHolder();

    MessageScanHelper mMessageScanHelper = new MessageScanHelper();

    UpdateManager mSynchronizer;

    private volatile int mode;

    CoreEngineInterface() {
    }

    public static synchronized CoreEngineInterface getInstance() {
        if (instance == null) {
            instance = new CoreEngineInterface();
        }
        return instance;
    }

    public void setConfig(Context context, EngineConfig config) throws InvalidConfigException {
        if (config == null) {
            throw new InvalidConfigException("Configuration can't be null");
        }
        mEngineConfigHolder.setConfig(config);
        // (re)load the VPS stored now, so the first scan does not pay for it
        VpsRegistry.register(context, null, VpsRegistry.getDefaultVps(context.getApplicationContext()));
        scheduleAutomaticUpdates(context, config);
    }

    public void updateConfig(Context context, EngineConfig config) throws InvalidConfigException {
        if (config == null) {
            throw new InvalidConfigException("Configuration can't be null");
        }
        if (mEngineConfigHolder.getConfig() == null) {
            throw new InvalidConfigException("Engine not configured yet");
        }
        mEngineConfigHolder.setConfig(config);
        scheduleAutomaticUpdates(context, config);
    }

    /**
     * Automatic VPS updates: while they are on (and updates are allowed), the app's update service
     * (the "vps_update_service" component of the config) is started about once a day by an
     * inexact repeating alarm; otherwise that alarm is cancelled.
     */
    private void scheduleAutomaticUpdates(Context context, EngineConfig config) {
        ComponentName service = config.getComponents() != null ? config.getComponents().get("vps_update_service") : null;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (service == null || alarmManager == null) {
            return;
        }
        PendingIntent update = PendingIntent.getService(context, 0, new Intent().setComponent(service), PendingIntent.FLAG_UPDATE_CURRENT);
        if (config.isAutomaticVpsUpdates() && config.isVpsUpdatesAllowed()) {
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR,
                    AlarmManager.INTERVAL_DAY, update);
        } else {
            alarmManager.cancel(update);
        }
    }

    public EngineConfig getConfig() {
        return mEngineConfigHolder.getConfig();
    }

    public boolean isEnabled() {
        return mEngineConfigHolder.getConfig() != null;
    }

    public Integer getVersionCode(Context context) {
        VpsRegistry.Definitions definitions = VpsRegistry.getDefinitions(context);
        return definitions != null ? definitions.algoVersion : null;
    }

    public void setMode(Context context, int mode) {
        this.mode = mode;
    }

    public List<FileScanResult> scanFile(Context context, Integer internalFlags, File file, PackageInfo packageInfo, long timeout) {
        List<FileScanResult> results = VpsBridge.scanFile(context, file);
        if (file != null) {
            ListCache.putLruList(file.getAbsolutePath(), results);
        }
        if (packageInfo != null) {
            ListCache.putList(packageInfo.packageName, results);
        }
        return ResultFilter.filterResults(context, internalFlags, results, file, packageInfo);
    }

    /**
     * No cloud service answers; null tells the caller to scan with the VPS.
     */
    public Map<String, AppScanResult> scanApps(Context context, Integer internalFlags, List<ApplicationInfo> appInfos, List<File> additionalFiles, long priority) {
        return null;
    }

    public EngineStatus getStatus(Context context, Integer internalFlags) {
        HashMap<Short, Object> bundle = new HashMap<>();
        bundle.put(PayloadKeys.Common.STRUCTURE_VERSION_INT_ID.getId(), EngineStatus.getStructureVersion());
        bundle.put(PayloadKeys.Common.CONTEXT_CONTEXT_ID.getId(), context);
        List<EngineStatus> list = EngineStatus.fromBytes((byte[]) VpsBridge.call(context, VpsBridge.Method.GET_VPS_INFORMATION, bundle));
        return list != null && !list.isEmpty() ? list.get(0) : null;
    }

    /**
     * Updates the VPS from the configured servers (diff first where allowed, else full); the
     * session tells the result and the engine status afterwards.
     */
    public ScanSession updateVps(Context context, ProgressListener progressListener) {
        UpdateManager updateManager;
        synchronized (this) {
            if (mSynchronizer == null) {
                ServerManager serverManager = new ServerManager();
                HttpDownloader downloader = new HttpDownloader();
                mSynchronizer = new UpdateManager(serverManager, new DirectVpsUpdater(serverManager, downloader), new VpsUpdater(downloader));
            }
            updateManager = mSynchronizer;
        }
        return updateManager.performUpdate(context.getApplicationContext(), progressListener);
    }

    public ScanSession startScan(Context context, ProgressListener progressListener) {
        ScanSession session = new ScanSession();
        session.engineStatus = getStatus(context, null);
        return session;
    }

    /**
     * Submits a file the user reports as wrongly detected, with its metadata, to the submit
     * address of the configured VPS server ("<server>/submit"). Without a configured server or
     * network connections the report cannot go out.
     */
    public ResultCode scanPackage(Context context, File apkFile, PackageInfo packageInfo, FileScanResult apkFileScanResult, FileSubmit fileSubmit, ProgressListener listener) {
        if (apkFile == null || !apkFile.exists()) {
            return ResultCode.RESULT_ERROR_FILE_NOT_FOUND;
        }
        if (!apkFile.canRead()) {
            return ResultCode.RESULT_ERROR_FILE_NOT_ACCESSIBLE;
        }
        Map<String, String> metadata = SubmitMetadataKey.buildSubmitMetadata(context, apkFile, packageInfo, apkFileScanResult, fileSubmit);
        EngineConfig config = getConfig();
        if (config == null || config.getCustomVpsServer() == null || !config.isNetworkConnectionsEnabled()) {
            return ResultCode.RESULT_ERROR_INTERNET_CONNECTION;
        }
        String url = config.getCustomVpsServer().buildUpon().appendPath("submit").build().toString();
        HttpDownloader.Response response = new HttpDownloader().post(url, metadata, apkFile);
        if (response == null) {
            return ResultCode.RESULT_ERROR_INTERNET_CONNECTION;
        }
        return response.getStatusCode() == 200 ? ResultCode.RESULT_DONE
                : response.getStatusCode() == 429 ? ResultCode.RESULT_ERROR_TOO_MANY_SUBMITS : ResultCode.RESULT_ERROR_UNKNOWN_ERROR;
    }

    public void applyAction(Context context, Integer internalFlags, String guid, String data, ThreatAction action) {
        if (action == ThreatAction.DELETE && data != null) {
            deleteFile(data);
        }
        ProtectionModules.SDK.debug("Action " + action + " applied to " + data);
    }

    public void deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.exists() && !file.delete()) {
            ProtectionModules.SDK.warn("Cannot delete " + filePath);
        }
        ListCache.putLruList(file.getAbsolutePath(), null);
    }

    public ErrorCodeProvider checkFile(Context context, Integer internalFlags, String filePath, File config) {
        final File file = filePath != null ? new File(filePath) : null;
        return new ErrorCodeProvider() {
            @Override
            public int getCode() {
                if (file == null || !file.exists()) {
                    return ResultCode.RESULT_ERROR_FILE_NOT_FOUND.getId();
                }
                return file.canRead() ? ResultCode.RESULT_DONE.getId() : ResultCode.RESULT_ERROR_FILE_NOT_ACCESSIBLE.getId();
            }
        };
    }

    /**
     * URL reputation is asked through UrlInfo (the web shield does); the engine itself has no URL
     * data, so it answers every URL as unknown.
     */
    public List<UrlInfoResult> scanUrls(Context context, Integer internalFlags, String urlString, UrlScanOptions options) {
        return java.util.Collections.singletonList(new UrlInfoResult(UrlInfoResult.ResultCode.RESULT_UNKNOWN_ERROR));
    }

    public void submitUrlReport(Context context, Integer internalFlags, String urlString, UrlInfoResult reportResult, boolean isReportingFalsePositive, boolean showToast) {
        ProtectionModules.WEB_SHIELD.debug("URL report for " + urlString + ": " + reportResult
                + (isReportingFalsePositive ? " (false positive)" : ""));
    }
}
