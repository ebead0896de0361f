/*
 * Feature 23000 of the toolkit: it gathers app reports from a ReportBuilder and queues report,
 * configuration and alive tasks on service 4000 as actions 23001, 23002 and 23003. Lifecycle calls
 * (onStart, onDailyTask, onNewLicense) and bundles routed to onMessage decide when to send. Those
 * queued tasks go out only while ZenClient reports a Zen connection, and sendReports also checks
 * the OEM flag and the network, setting a restore flag when offline. Through getParams it also
 * supplies Zen and GMS identity headers.
 */
package com.ixvozo.libzenclient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvozo.libzenclient.accountmanager.AccountDataStore;
import com.ixvozo.libzenclient.auth.AliveTask;
import com.ixvozo.libzenclient.auth.AppUpdateTask;
import com.ixvozo.libzenclient.auth.ConfUpdateTask;
import com.ixvozo.libzenclient.connectivity.ConnectivityJobScheduler;
import com.ixvozo.libzenclient.c.ZenGmsAccount;
import com.ixvozo.libzenclient.c.ZenGmsInfo;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.gcm.GcmRegistrar;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseParamSource;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.license.ParamCallback;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.request.NetworkUtils;
import com.ixvozo.toolkit.services.ModuleManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ZenFeatureHandler implements ToolkitFeature, LicenseParamSource {

    /**
     * Set by any constructor and never cleared. getParams adds the Zen header only once this is
     * true.
     */
    private static boolean sInitialized = false;
    private ReportBuilder reporter;
    private ShareLinkProvider linkProvider;
    private Context appContext;
    /**
     * Refreshed from ZenClient on construction and on new prefs; passed to sendReports, where it
     * only decides whether the UPDATE_REPORT broadcast goes out.
     */
    private boolean zenEnabled = false;


    public ZenFeatureHandler(Context appContext, ReportBuilder reporter, ShareLinkProvider linkProvider,
                             GcmRegistrar gcm, ConfigSource configuration, ParamCallback zenCallback) {
        // Keeps the application context rather than the one passed in.
        this.appContext = appContext.getApplicationContext();
        this.reporter = reporter;
        this.linkProvider = linkProvider;
        // Set before onParams, so if onParams calls getParams right away the Zen header is already
        // included.
        sInitialized = true;
        zenCallback.onParams(this);
        if (gcm != null)
            gcm.register(this);
        // Same order as onNewApplicationPrefs: apply the configuration, then re-read zenEnabled.
        ZenClient.applyConfig(appContext, configuration);
        zenEnabled = ZenClient.readZenEnabled(appContext);
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    @Override
    public int getID() {
        return 23000;
    }

    @Override
    public void onStart(boolean isAppOnCreate) {
        // Reports go out only on the start that comes with app creation.
        if (isAppOnCreate) {
            sendReports(zenEnabled, "ZENFeatureOnStart");
        }

        boolean isConnected = ZenClient.isConnectedToZen(appContext);
        boolean hasZenId = AccountDataStore.hasZenId(appContext);
        boolean isResetPending = ZenClient.isResetPending(appContext);

        // A stored Zen id with no Zen connection and no reset already pending is handled by
        // syncing the account and clearing the Zen flags.
        if (!isConnected && hasZenId && !isResetPending) {
            resetAccount();
        }
    }

    private void resetAccount() {
        AccountDataStore.syncAccount(appContext);
        ZenClient.clearZenFlags(appContext);
    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> commSet) {
        // Registers the task classes behind this feature's queued actions, including UaCommClient.
        commSet.add(AppUpdateTask.class);
        commSet.add(ConfUpdateTask.class);
        commSet.add(AliveTask.class);
        commSet.add(UaCommClient.class);
    }

    @Override
    public void onMessage(Bundle data) {
        if (data != null) {
            // -1 when the key is absent, matching no branch, so the bundle is ignored.
            int action = data.getInt("__SAC2", -1);
            if (24001 == action) {
                // 24001 carries a new GCM registration id.
                String gcmToken = data.getString("registration_id");
                handleGcmToken(gcmToken);
            } else if (action == 23001) {
                boolean isLoggedIn = data.getBoolean("is_logged_in", false);
                if (isLoggedIn) {
                    String pkgName = data.getString("package_name");
                    // Logins from this app's own package are skipped here; another app's login
                    // resets the account if Zen is not connected, then sends reports. A missing
                    // package name counts as another app.
                    if (!appContext.getPackageName().equals(pkgName)) {
                        if (!ZenClient.isConnectedToZen(appContext)) {
                            resetAccount();
                        }
                        sendReports(zenEnabled, "GotLoginBroadcast");
                    }
                }

                // Sent for every login action, logged in or not.
                ServiceMessenger.sendMessage(appContext, 5000, 5002, null);

                if (isLoggedIn) {
                    sendConfsUpdate();
                }
            } else if (action == 23002) {
                // 23002 is a report request with an optional trigger name.
                String trigger = data.getString("extra_trigger");
                if (trigger == null) {
                    trigger = "MissingTriggerData";
                }
                sendReports(zenEnabled, trigger);
            } else if (action == 23003) {
                sendConfsUpdate();
            }
        }
    }

    @Override
    public void onAlarm(Bundle alarmIntent) {
    }

    @Override
    public void onDailyTask(License license) {
        sendDailyReport();
    }

    private void sendDailyReport() {
        // Alive first, then reports, then configuration; each does its own connection check.
        sendAliveMessage();

        sendReports(zenEnabled, "ZenFeatureDaily");

        sendConfsUpdate();
    }


    @Override
    public void onNewLicense(License license, boolean isConnectedSession) {
        // Reports on a new license only while connected; isConnectedSession is not consulted.
        if (ZenClient.isConnectedToZen(appContext)) {
            sendReports(zenEnabled, "ZenNewLicense");
        }
    }

    @Override
    public void onNewApplicationPrefs(ConfigSource configuration) {
        ZenClient.applyConfig(appContext, configuration);
        zenEnabled = ZenClient.readZenEnabled(appContext);
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Queues action 23003 on service 4000 carrying the reporter.
     */
    private void sendAliveMessage() {
        if (ZenClient.isConnectedToZen(appContext)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isUI", true);
            bundle.putSerializable("extra_reporter", reporter);
            ServiceMessenger.sendMessage(appContext, 4000, 23003, bundle);
        } else {
            Logger.info("sendAliveMessage not sent. not connected to zen.");
        }
    }

    private void sendReports(boolean useBroadcast, String reason) {
        Object[] reports = reporter.prepareReports(appContext);

        // Only null aborts, taking the broadcast with it; an empty array carries on through the
        // checks below.
        if (reports == null) {
            Logger.info("reportObject is null. We have nothing to report. abort action.");
            return; // The reporter says we have nothing to report
        }

        // The broadcast comes before the OEM, Zen and network checks, so it goes out whenever
        // zenEnabled is true, even when nothing is queued.
        if (useBroadcast) {
            Intent intent = new Intent("com.ixvozo.zen.UPDATE_REPORT");
            Gson gson = ZenGsonFactory.buildGson().create();
            String json = gson.toJson(reports);
            Logger.info("sending reports broadcast: " + json);
            intent.putExtra("report_json", json);
            appContext.sendBroadcast(intent);
        }

        if (!ZenClient.isOemEnabled(appContext)) {
            Logger.info("OEM configuration flag for zen reports is disabled! Aborting app report");
            return; // oem configured to false, don't send reports
        }

        if (!ZenClient.isConnectedToZen(appContext)) {
            Logger.info("Device not connected to ZEN network! Aborting app report");
            return; // The device is not connected to the Zen network
        }

        // This check is for network availability
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            Logger.info("Device not connected to network! setting flag for network restore");
            // This flag is what ZENConnectivityReciever checks to trigger reports when a CONNECTED
            // broadcast arrives.
            ZenClient.setNetworkRestorePending(appContext, true);
            ConnectivityJobScheduler.schedule(appContext);
            return; // Network is not available
        }

        // Action 23001 on service 4000 queues the report task with the reason as its trigger.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUI", true);
        bundle.putString("extra_trigger", reason);
        bundle.putSerializable("extra_reporter", reporter);
        ServiceMessenger.sendMessage(appContext, 4000, 23001, bundle);
    }

    private void sendConfsUpdate() {
        if (ZenClient.isConnectedToZen(appContext)) {
            String gcmToken = ZenClient.getGcmToken(appContext);
            // Without a saved GCM token nothing is sent and nothing is logged.
            if (!TextUtils.isEmpty(gcmToken)) {
                String applicationId = reporter.getApplicationID();

                Bundle bundle = new Bundle();
                bundle.putBoolean("isUI", true);
                bundle.putString("extra_app_id", applicationId);
                bundle.putString("extra_gcm_token", gcmToken);
                ServiceMessenger.sendMessage(appContext, 4000, 23002, bundle);
            }
        } else {
            Logger.info("sendConfsUpdate check failed. not sending gcm confs to cloud");
        }
    }

    public ReportBuilder getReporter() {
        return reporter;
    }

    public ShareLinkProvider getLinkProvider() {
        return linkProvider;
    }

    private void handleGcmToken(String gcmToken) {
        // Null or empty tokens are rejected; a valid one is saved before sendConfsUpdate, which
        // reads it back from ZenClient.
        if (TextUtils.isEmpty(gcmToken)) {
            Logger.info("GCM token is not valid. aborting ZEN gcm token handling");
            return;
        }

        Logger.info("got new GCM ID");

        // saving gcm token
        ZenClient.saveGcmToken(appContext, gcmToken);

        sendConfsUpdate();
    }

    @Override
    public Map<String, String> getParams() {
        // A fresh map each call; it stays empty when no handler has been constructed and GMS info
        // is unavailable.
        Map<String, String> headers = new HashMap<String, String>();

        // Zen specific headers
        if (isInitialized()) {
            Context context = appContext;
            if (ZenClient.isConnectedToZen(context)) {
                int userId = ZenClient.getZenUserId(context);
                int deviceId = ZenClient.getZenDeviceId(context);
                // The value is userId-deviceId-product with 1 for pro and 2 otherwise, so user
                // 1234 on device 56 without pro gives 1234-56-2.
                String bProduct = ZenClient.isZenPro(context) ? "1" : "2";
                String zenHeaderValue = userId + "-" + deviceId + "-" + bProduct;
                headers.put("X-AVG-ZENID", zenHeaderValue);
                Logger.info("X-AVG-ZENID: " + zenHeaderValue);
            } else {
                // put "empty" header
                headers.put("X-AVG-ZENID", "0-0-0");
                Logger.info("adding header: X-AVG-ZENID: 0-0-0");
            }
        }

        // GMS-specific headers
        if (ZenGmsInfo.isAvailable()) {
            int flavor = ZenGmsInfo.getInfo().getFlavor();
            int isGms = ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense().isGmsProduct() ? 1 : 0;

            String gmsAccountId = "0";
            String gmsAccountBHash = "0";

            if (ZenGmsAccount.hasGmsAccount(appContext)) {
                gmsAccountId = ZenGmsAccount.getGmsAccountId(appContext);
                gmsAccountBHash = ZenGmsAccount.getGmsAccountHash(appContext);
            }

            // Locale.ENGLISH keeps %d in ASCII digits; flavor 3 with no GMS account on a GMS
            // product gives 3-0-0-1.
            String header = String.format(Locale.ENGLISH, "%d-%s-%s-%d", flavor, gmsAccountId, gmsAccountBHash, isGms);

            headers.put("X-AVG-GMS", header);
            Logger.info("adding header: X-AVG-GMS: " + header);
        }

        return headers;
    }
}
