/*
 * Handles remote management push messages for scans and database updates. onMessage reads a
 * request code from the extras, announces the action through sendActionList, registers a one-shot
 * ScanController callback, then asks the service to start the job. When the job finishes or is
 * cancelled, the callback reports the outcome with sendAction and unregisters itself.
 * onActionResponse turns a JSON list of pending action ids into service messages carrying the same
 * request codes. Any other code goes to the base RemoteManagerFeature.
 */
package com.obvivik.zen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.obvivik.core.scanners.ScanEvents;
import com.obvivik.core.scanners.ScanFrequency;
import com.obvivik.core.scanners.results.message.LongScanResultsMessage;
import com.obvivik.scanning.ScanController;
import com.obvivik.scan.ScanOrigin;
import com.obvivik.zen.ZenRemoteActions.RemoteActionType;
import com.obvivik.zen.pojo.FinishScanRemoteAction;
import com.obvivik.zen.pojo.FinishUpdateDBRemoteAction;
import com.ixvozo.libzenclient.ReportBuilder;
import com.ixvozo.libzenclient.pojo.RemoteAction;
import com.ixvozo.libzenclient.pojo.RemoteFinishedAction;
import com.ixvozo.libzenclient.remoteaction.RemoteManagerFeature;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.gcm.GcmRegistrar;
import com.ixvozo.toolkit.log2.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZenRemoteMessageHandler extends RemoteManagerFeature {

    ScanController scanController;
    private Context appContext;

    /**
     * The application context is stored and used for every later service message, broadcast and
     * action built here.
     */
    public ZenRemoteMessageHandler(Context context, ScanController scanController, GcmRegistrar gcmRegistrar, ReportBuilder reportBuilder) {
        super(context, gcmRegistrar, reportBuilder);
        this.scanController = scanController;
        appContext = context.getApplicationContext();
    }

    @Override
    public void onMessage(Bundle extras) {

        if (extras != null) {
            // A missing code reads as -1, which matches neither case and falls through to the base
            // handler.
            int clientMessageCode = extras.getInt("__SAC2", -1);
            Bundle data = new Bundle();
            switch (clientMessageCode) {

                // remote full scan request
                case 36010:
                    sendActionList(new String[]{RemoteActionType.SCAN.getLabel()});
                    // The callback is added before the scan is started, so it is already in place
                    // when the scan's events arrive. It removes itself after its first FINISHED or
                    // CANCEL result.
                    scanController.addCallback(ScanFrequency.LONG, new ActionResultCallback() {
                        @Override
                        protected void onActionResult(Message message, boolean success) {
                            sendScanFinished(message, success);
                            scanController.removeCallback(ScanFrequency.LONG, this);
                        }
                    });
                    data.putSerializable("ScanType", ScanFrequency.LONG);
                    data.putString("origScreen", ScanOrigin.Remote.getValue());
                    // Sends the LONG scan type and the remote origin to the service. The local
                    // broadcast then tells in-app listeners that a remote scan was requested.
                    ServiceMessenger.sendMessage(appContext, 2000, 1, data);
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("remote_action_scan"));
                    break;

                // remote database update request
                case 36020:
                    sendActionList(new String[]{RemoteActionType.UPDATE.getLabel()});
                    scanController.addCallback(ScanFrequency.DB_UPDATE, new ActionResultCallback() {
                        @Override
                        protected void onActionResult(Message message, boolean success) {
                            sendUpdateFinished(success);
                            scanController.removeCallback(ScanFrequency.DB_UPDATE, this);
                        }
                    });
                    // The update request is flagged with isUi set to true before it is sent to the
                    // service.
                    data.putBoolean("isUi", true);
                    ServiceMessenger.sendMessage(appContext, 2000, 8, data);
                    break;
                default:
                    super.onMessage(extras);
            }
        }
    }

    @Override
    public void onNewApplicationPrefs(ConfigSource newPrefs) {

    }

    @Override
    protected void onActionResponse(String pendingActions) {
        try {
            // Expects an object such as {"pending":[{"id":"scan"},{"id":"update"}]}. Each known id
            // is re-sent as request code 36010 or 36020, and unknown ids are skipped.
            JSONObject json = new JSONObject(pendingActions);
            JSONArray pending = json.getJSONArray("pending");

            for (int i = 0; i < pending.length(); i++) {
                JSONObject actionObj = pending.getJSONObject(i);
                String actionId = actionObj.getString("id");
                if (RemoteActionType.SCAN.getLabel().equals(actionId)) {
                    ServiceMessenger.sendMessage(appContext, 36000, 36010, null);
                } else if (RemoteActionType.UPDATE.getLabel().equals(actionId)) {
                    ServiceMessenger.sendMessage(appContext, 36000, 36020, null);
                }
            }
        } catch (JSONException e) {
            // A parse error stops the loop, but entries dispatched before the bad one have already
            // been sent.
            Logger.error("failed parsing remote action json. cannot proceed.");
        }
    }

    private void sendUpdateFinished(boolean success) {
        RemoteAction action = ZenRemoteActions.createAction(appContext, RemoteActionType.UPDATE);
        FinishUpdateDBRemoteAction finishUpdate = new FinishUpdateDBRemoteAction(action);
        FinishUpdateDBRemoteAction.Params params = new FinishUpdateDBRemoteAction.Params();
        params.result = FinishUpdateDBRemoteAction.parseSuccessFactor(success);
        // Update results always carry severity "0", unlike scan results, whose severity depends on
        // the threat count.
        params.severity = "0";
        finishUpdate.params = params;

        RemoteFinishedAction finishedAction = new RemoteFinishedAction(finishUpdate);
        sendAction(finishedAction);
    }

    private void sendScanFinished(Message message, boolean success) {
        RemoteAction action = ZenRemoteActions.createAction(appContext, RemoteActionType.SCAN);
        FinishScanRemoteAction finishScan = new FinishScanRemoteAction(action);
        FinishScanRemoteAction.Params params = new FinishScanRemoteAction.Params();
        params.result = FinishScanRemoteAction.parseSuccessFactor(success);
        // If the results are missing, the threat count stays 0, so the report shows no issue.
        LongScanResultsMessage scanResults = message.getData().getParcelable("results");

        int threatsCount = 0;
        if (scanResults != null) {
            threatsCount = scanResults.getThreatCount();
        }

        params.severity = FinishScanRemoteAction.parseSeverityFactor(threatsCount);
        // For example, 3 threats give reportAsIssue true and threatsFound "3"; 0 threats give
        // false and "0".
        params.reportAsIssue = (threatsCount != 0);
        params.threatsFound = "" + threatsCount;
        finishScan.params = params;
        RemoteFinishedAction finishedAction = new RemoteFinishedAction(finishScan);
        sendAction(finishedAction);
    }

    /**
     * Turns ScanController messages into a success flag for onActionResult: FINISHED maps to true
     * and CANCEL to false.
     */
    abstract class ActionResultCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message message) {
            Bundle data = message.getData();
            // Returning false leaves unhandled any message without data, without an action, or
            // with an action other than FINISHED or CANCEL, so the callback stays registered.
            if (data == null) {
                return false;
            }

            ScanEvents.ScanEventAction action = (ScanEvents.ScanEventAction) data.getSerializable("action");
            if (action == null) {
                Logger.error("Intent arrive without action extra. Unable to proceed with update");
                return false;
            }
            switch (action) {
                case FINISHED:
                    onActionResult(message, true);
                    return true;
                case CANCEL:
                    onActionResult(message, false);
                    return true;
            }
            return false;
        }

        protected abstract void onActionResult(Message message, boolean success);
    }
}
