/*
 * Builds and answers the anti-theft requests exchanged with a remote server. The static send
 * methods pack their arguments into a Bundle and pass it to AnalyticsBridge.sendCommand with a
 * command id. Each nested Module subclass claims one of those ids through getCommandId and reads
 * the same Bundle keys back in parseMessage. It then turns them into the info and request JSON
 * objects in buildRequest and reads the server's answer in handleResponse. A caller's Handler
 * travels as a Messenger under "__SAH", so the module that parsed it can post a result Message
 * back, while pending flags such as the GCM token, SIM report and registration state live in
 * AntiTheftPrefs across runs.
 */
package com.zenrilio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.obvivik.telephony.CdmaIdReader;
import com.obvivik.telephony.TelephonyIdentifier;
import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.comm.Module;
import com.ixvozo.toolkit.comm.RequestParams;
import com.ixvozo.toolkit.comm.scheduling.RequestPriority;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.product.ProductManager;
import com.ixvozo.toolkit.zen.session.BaseRemoteAction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own; the nested modules keep only the fields one request needs between
 * parseMessage and buildRequest or handleResponse.
 */
public class AntiTheftRequests {

    /**
     * Sends command 9004, which StatusRequest claims, with no Bundle; StatusRequest.parseMessage
     * returns true without reading msg, so no payload is needed. Any exception is logged and
     * swallowed, so the caller gets no failure signal.
     */
    public static void sendStatusRequest(Context context) {
        try {
            Logger.trace();
            AnalyticsBridge.sendCommand(context, 4000,
                    9004,
                    null);
        } catch (Exception ex) {
            Logger.logException(ex);
        }

    }

    /**
     * Success shortcut: passes an empty description, which AcknowledgmentRequest.buildRequest
     * turns into status "ok" through its TextUtils.isEmpty check.
     */
    public static void sendAcknowledgment(Context context, Bundle antitheftBundle) {
        AntiTheftRequests.sendAcknowledgmentWithError(context, antitheftBundle, "");
    }

    /**
     * Forwards only uaid and error_description under command 9009 to AcknowledgmentRequest; every
     * other key in antitheftBundle is dropped. A null antitheftBundle throws inside the try and is
     * only logged.
     */
    public static void sendAcknowledgmentWithError(Context context, Bundle antitheftBundle, String errorDescription) {
        try {
            Logger.trace();
            // An acknowledgment goes out only when the incoming bundle carries a uaid; otherwise
            // the call ends after a debug log and nothing is sent.
            if (antitheftBundle.containsKey("uaid")) {
                Bundle bundle = new Bundle();
                bundle.putString("uaid", antitheftBundle.getString("uaid"));
                bundle.putString("error_description", errorDescription);
                AnalyticsBridge.sendCommand(context, 4000,
                        9009, bundle);
            } else {
                Logger.debug("No uaid param in bundle no reason to send acknowledgment");
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Asks for command 9012, handled by LockScreenRequest. The Handler is optional here, but
     * LockScreenRequest.parseMessage returns false when "__SAH" is absent, so a null ah gives a
     * request whose parse step fails.
     */
    public static void sendLockScreen(Context context, Handler ah) {
        try {
            Logger.trace();
            Bundle b = new Bundle();
            if (ah != null) {
                b.putParcelable("__SAH", new Messenger(ah));
            }
            AnalyticsBridge.sendCommand(context, 4000,
                    9012, b);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Sends command 9005 to LocationReport. The bundle comes from the provider when one is given;
     * with a null provider it holds only uaid, and LocationReport then reads every coordinate,
     * accuracy and time as 0 because Bundle getDouble and getLong return zero for missing keys.
     */
    public static void sendLocation(Context context, LocationProvider locTracker, String uaid) {
        try {
            Logger.trace();
            Bundle locationBundle;
            if (locTracker != null) {
                locationBundle = locTracker.buildBundle();
            } else {
                locationBundle = new Bundle();
            }

            // uaid is put after buildBundle, so it replaces any uaid the provider's bundle may
            // already hold; LocationReport sends it back to the server in its request.
            locationBundle.putString("uaid", uaid);
            AnalyticsBridge.sendCommand(context, 4000,
                    9005, locationBundle);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Starts a register (registering true) or an unregister (false) under command 9001, read back
     * by RegistrationRequest.parseMessage under the same adminEmail, __SAH and
     * extra_register_state keys. If ah is given, the result arrives there as what 1001 or 1002
     * with a Boolean in obj.
     */
    public static void sendRegistration(boolean registering, Context context,
                                        String adminEmail, Handler ah) {
        try {
            Logger.trace();
            Bundle b = new Bundle();
            if (ah != null) {
                b.putParcelable("__SAH", new Messenger(ah));
            }
            b.putBoolean("isUI", true);
            b.putString("adminEmail", adminEmail);
            b.putBoolean("extra_register_state", registering);
            AnalyticsBridge.sendCommand(context, 4000,
                    9001, b);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Requests the usage status under command 9010 for UsageRequest; the Boolean result reaches
     * aHandler through the Messenger stored under "__SAH".
     */
    public static void sendUsage(Context context, Handler aHandler) {
        try {
            Logger.trace();
            Bundle b = new Bundle();
            b.putParcelable("__SAH", new Messenger(aHandler));
            b.putBoolean("isUI", true);
            AnalyticsBridge.sendCommand(context, 4000,
                    9010, b);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Handles command 9010: sends an AT_USAGE query and forwards the server's status flag to the
     * caller's Messenger.
     */
    public static class UsageRequest extends Module {
        /**
         * Set by parseMessage and used once by sendReply, which clears it afterwards.
         */
        Messenger replyMessenger;

        /**
         * Posts the result with obj set to a Boolean and what left unset, then drops the Messenger
         * so a second call sends nothing. A failed send is logged and the Messenger is still
         * cleared.
         */
        private void sendReply(boolean status) {
            try {
                if (replyMessenger != null) {
                    Message reply = Message.obtain();
                    reply.obj = status;
                    replyMessenger.send(reply);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
            replyMessenger = null;
        }

        @Override
        public boolean parseMessage(Context context, Message msg) {
            boolean ret = true;
            Logger.trace();
            // The cast assumes msg.obj is a Bundle; a missing "__SAH" leaves replyMessenger null,
            // which sendReply tolerates, so parsing still succeeds.
            if (msg != null && msg.obj != null) {
                Bundle data = (Bundle)msg.obj;
                replyMessenger = (Messenger)data.get("__SAH");
            } else {
                Logger.debug("msg or msg.obj is null!!!");
                ret = false;
            }
            return ret;
        }

        @Override
        public int getCommandId() {
            return 9010;
        }

        @Override
        public boolean shouldResend(Context context) {
            return false;
        }

        /**
         * Server id 10 is shared with LockScreenRequest; the other modules here use 11 or 17.
         */
        @Override
        public int getServerId() {
            return 10;
        }

        @Override
        public boolean shouldPersist(Context context) {
            return false;
        }

        /**
         * A non-JSON response replies false yet returns true; a JSON response replies with and
         * returns its status flag, so a false or missing status reports failure both ways.
         */
        @Override
        public boolean handleResponse(Context context, Object response) {
            boolean registered = false;
            Logger.trace();
            boolean ret = true;
            if (!(response instanceof JSONObject)) {
                sendReply(false);
            } else {
                JSONObject jret = (JSONObject) response;
                try {
                    registered = jret.optBoolean("status", false);
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
                sendReply(registered);
                ret = registered;
            }

            return ret;
        }

        /**
         * The selected params go into info and a fixed type marker into request; when
         * addSelectedParams fails, both stay unassigned and false is returned.
         */
        @Override
        public boolean buildRequest(Context context, JSONArray permission) {
            boolean ret = false;
            JSONObject json = new JSONObject();

            if (RequestParams.addSelectedParams(context, json, false, false, true, false, false, false, true)) {
                info = json;
                ret = true;
                JSONObject json2 = new JSONObject();

                try {
                    json2.put("type", "AT_USAGE");
                } catch (JSONException ex) {
                    Logger.logException(ex);
                    return false;
                }

                request = json2;
            }

            return ret;
        }

        @Override
        @Deprecated
        public String getServerUrl() {
            return null;
        }

        @Override
        public RequestPriority getPriority() {
            return RequestPriority.ASAP;
        }

    }

    /**
     * Handles command 9011: sends the stored config version and saves the group and version the
     * server returns; isPending always returns true.
     */
    public static class VersionSyncRequest extends Module {

        @Override
        public boolean isPending(Context context) {
            return true;
        }

        @Override
        public boolean parseMessage(Context context, Message msg) {
            return true;
        }

        @Override
        public int getCommandId() {
            return 9011;
        }

        @Override
        public boolean shouldResend(Context context) {
            return false;
        }

        @Override
        public int getServerId() {
            return 17;
        }

        @Override
        public boolean shouldPersist(Context context) {
            return false;
        }

        /**
         * Both keys are read before AntiTheftPrefs is touched, so a reply lacking gr or cver
         * throws JSONException, stores neither value and returns false. A non-JSON response is
         * ignored and still counts as handled.
         */
        @Override
        public boolean handleResponse(Context context, Object response) {
            boolean ret = true;
            Logger.trace();
            if (response instanceof JSONObject) {
                try {
                    JSONObject json = (JSONObject) response;
                    String gr = json.getString("gr");
                    int cver = json.getInt("cver");
                    AntiTheftPrefs prefs = new AntiTheftPrefs(context.getApplicationContext());
                    prefs.setGroup(gr);
                    prefs.setConfigVersion(cver);
                } catch (Exception ex) {
                    ret = false;
                    Logger.logException(ex);
                }
            }
            return ret;
        }

        /**
         * Reports action 4 with the stored cver, the value handleResponse last saved; for example,
         * after a reply with cver 7, the next request carries cver 7. info uses the same param
         * selection as UsageRequest.
         */
        @Override
        public boolean buildRequest(Context context, JSONArray permission) {
            boolean ret = false;
            JSONObject json = new JSONObject();

            if (RequestParams.addSelectedParams(context, json, false, false, true, false, false, false, true)) {
                info = json;
                ret = true;
                JSONObject json2 = new JSONObject();

                try {
                    AntiTheftPrefs prefs = new AntiTheftPrefs(context.getApplicationContext());
                    json2.put("action", 4);
                    json2.put("cver", prefs.getConfigVersion());
                } catch (JSONException ex) {
                    Logger.logException(ex);
                    return false;
                }

                request = json2;
            }

            return ret;
        }

        @Override
        @Deprecated
        public String getServerUrl() {
            return null;
        }

        @Override
        public RequestPriority getPriority() {
            return RequestPriority.REGULAR;
        }
    }

    /**
     * Handles command 9006: uploads a GCM token and keeps it pending through the isSendGcm flag
     * until the server confirms. parseMessage sets the flag and stores the token, handleResponse
     * clears the flag on a true status, and isPending and shouldResend both read it, so an
     * unconfirmed token stays pending across runs.
     */
    public static class GcmRegistrationRequest extends Module {
        /**
         * Token carried from isPending or parseMessage into buildRequest and handleResponse; it
         * keeps its value between calls on the same instance.
         */
        private String gcmToken = null;

        /**
         * Reloads the stored token only while the send flag is set, so buildRequest has the saved
         * token for a pending upload.
         */
        @Override
        public boolean isPending(Context context) {
            AntiTheftPrefs prefs = new AntiTheftPrefs(context);
            if (prefs.isSendGcm()) {
                gcmToken = prefs.getGcmRegId();
            }
            return prefs.isSendGcm();
        }

        @Override
        public boolean parseMessage(Context context, Message msg) {
            // check for registration_id
            Bundle data = (Bundle) msg.obj;
            // A registration_id in the bundle replaces any token loaded earlier; without one, the
            // earlier token, if any, is kept and saved again below.
            if (data != null && data.containsKey("registration_id")) {
                gcmToken = data.getString("registration_id");
            }

            boolean ret = true;
            // Fails when the token is null or empty at this point, including when the bundle
            // carried an empty registration_id, which overwrote any earlier token.
            if (!TextUtils.isEmpty(gcmToken)) {
                AntiTheftPrefs prefs = new AntiTheftPrefs(context);
                Logger.debug("C2DMRecevier registered");
                prefs.setSendGcm(true);
                prefs.setGcmRegId(gcmToken);
            } else {
                ret = false;
                Logger.error("UpdateGCM commclient: regID was not supplied by the sender! and was not saved to prefs");
            }
            return ret;
        }

        @Override
        public int getCommandId() {
            return 9006;
        }

        /**
         * Mirrors the flag read by isPending, so a resend is wanted for as long as the upload is
         * unconfirmed.
         */
        @Override
        public boolean shouldResend(Context context) {
            AntiTheftPrefs prefs = new AntiTheftPrefs(context);
            return prefs.isSendGcm();
        }

        @Override
        public int getServerId() {
            return 11;
        }

        @Override
        public boolean shouldPersist(Context context) {
            return false;
        }

        /**
         * Only a JSON reply with status true clears the send flag and saves the token; a non-JSON
         * reply keeps the flag set but returns true, while a false status returns false.
         */
        @Override
        public boolean handleResponse(Context context, Object response) {
            boolean ret = true;
            if (!(response instanceof JSONObject)) {
                Logger.debug("bad response");
            } else {
                JSONObject response_json = (JSONObject) response;
                if (response_json.optBoolean("status", false)) {
                    AntiTheftPrefs prefs = new AntiTheftPrefs(context);
                    prefs.setSendGcm(false);
                    prefs.setGcmRegId(gcmToken);
                } else {
                    ret = false;
                }
            }

            return ret;
        }

        /**
         * info holds only the product id; an exception from ProductManager returns false before
         * request is built. The token goes into request with the GCM protocol marker.
         */
        @Override
        public boolean buildRequest(Context context, JSONArray permission) {
            boolean ret = false;
            JSONObject json = new JSONObject();

            try {
                json.put("pid", ProductManager.getInstance().getProductId());
            } catch (Exception ex) {
                Logger.logException(ex);
                return ret;
            }

            info = json;
            JSONObject json2 = new JSONObject();

            try {
                json2.put("protocol", "GCM");
                json2.put("token", gcmToken);
                ret = true;
            } catch (JSONException ex) {
                Logger.logException(ex);
                return false;
            }

            request = json2;
            return ret;
        }

        @Override
        @Deprecated
        public String getServerUrl() {
            return null;
        }

        @Override
        public RequestPriority getPriority() {
            return RequestPriority.ASAP;
        }

    }

    /**
     * Handles command 9001: registers or unregisters for the given admin email, then reports the
     * result to the caller, to broadcast listeners and as an event.
     */
    public static class RegistrationRequest extends Module {
        protected String adminEmail;
        /**
         * Read by parseMessage from extra_register_state; it selects the action code, the reply
         * what code, the stored registered value and the event name.
         */
        private boolean registering;

        Messenger replyMessenger;

        /**
         * Runs for every handled response, success or not: posts what 1001 for register or 1002
         * for unregister with the Boolean result, clears the Messenger, broadcasts
         * antitheft_registration_ended and reports the event. The broadcast and event go out even
         * when no Messenger was supplied.
         */
        private void notifyResult(boolean success, Context context) {
            try {
                if (replyMessenger != null) {
                    Message reply = Message.obtain();
                    reply.what = registering ? 1001 : 1002;
                    reply.obj = success;
                    replyMessenger.send(reply);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }

            replyMessenger = null;

            Intent reg = new Intent();
            reg.setAction("antitheft_registration_ended");
            context.sendBroadcast(reg);

            // Report whether a registration or an unregistration was done
            BaseRemoteAction.reportEvent(context, registering ? "ANtiTheftRegister" : "ANtiTheftUnRegister");

        }

        @Override
        public boolean isPending(Context context) {
            return false;
        }

        @Override
        public boolean parseMessage(Context context, Message msg) {
            Logger.trace();
            boolean ret = true;
            // All three values come from the bundle built by sendRegistration; a missing
            // extra_register_state reads as false, which makes this an unregister.
            if (msg != null && msg.obj != null) {
                adminEmail = ((Bundle)msg.obj).getString("adminEmail");
                replyMessenger = (Messenger)((Bundle)msg.obj).get("__SAH");
                registering = ((Bundle)msg.obj).getBoolean("extra_register_state");
            } else {
                Logger.debug("msg or msg.obj is null!!!");
                ret = false;
            }
            return ret;
        }

        @Override
        public int getCommandId() {
            return 9001;
        }

        @Override
        public boolean shouldResend(Context context) {
            return false;
        }

        @Override
        public int getServerId() {
            return 11;
        }

        @Override
        public boolean shouldPersist(Context context) {
            return false;

        }

        /**
         * optBoolean without a default treats a missing status as false. On success the stored
         * registered flag takes the direction just done, true after register and false after
         * unregister; on failure prefs are left unchanged.
         */
        @Override
        public boolean handleResponse(Context context, Object response) {
            boolean registered = false;
            Logger.trace();
            if (!(response instanceof JSONObject)) {
                Logger.debug("bad response");
            } else {
                Logger.debug("getting register success status");

                JSONObject jret = (JSONObject) response;
                registered = jret.optBoolean("status");
            }

            AntiTheftPrefs prefs = new AntiTheftPrefs(context);
            if (registered) {
                prefs.setRegistered(registering);
                // Cleared only on success, so a failed attempt keeps the email in this instance.
                adminEmail = null;
            }

            notifyResult(registered, context);
            return registered;
        }

        /**
         * Global params from addGlobalParams go into info with pver 1; action is 1 to register and
         * 2 to unregister. info and request are assigned together only after every put succeeds,
         * so a JSONException leaves both untouched and returns false.
         */
        @Override
        public boolean buildRequest(Context context, JSONArray permission) {
            JSONObject json = new JSONObject();
            boolean ret = RequestParams.addGlobalParams(context, json);
            if (!ret) {
                Logger.error("unable to add global params, aborting request");
            } else {
                try {
                    json.put("pver", 1);
                    JSONObject json2 = new JSONObject();
                    json2.put("action", registering ? 1
                            : 2);
                    json2.put("email", adminEmail);
                    info = json;
                    request = json2;
                } catch (JSONException ex) {
                    Logger.logException(ex);
                    ret = false;
                }
            }
            return ret;
        }

        @Override
        public String getServerUrl() {
            return null;
        }

        @Override
        public RequestPriority getPriority() {
            return RequestPriority.ASAP;
        }

    }

    /**
     * Handles command 9005: carries the gps, network and fused fixes from the bundle built by
     * sendLocation, plus a tower string, to the server.
     */
    public static class LocationReport extends Module {
        /**
         * Coordinates, accuracies and times for the three sources are copied from the bundle by
         * parseMessage; absent keys leave 0.
         */
        private double gpsLongitude;
        private double gpsLatitude;
        private double networkLongitude;
        private double networkLatitude;
        private double fusedLongitude;
        private double fusedLatitude;

        private double gpsAccuracy;
        private double networkAccuracy;
        private double fusedAccuracy;

        private long gpsTime;
        private long networkTime;
        private long fusedTime;

        /**
         * Taken from the bundle and echoed to the server in the request.
         */
        private String uaid;

        // Out-of-range latitudes are reported as 0
        private double clampLatitude(double lat) {
            double retValue = lat;
            // Example: 95.0 becomes 0, while 90.0 and -90.0 pass unchanged. NaN fails both
            // comparisons and passes through.
            if (lat < -90.0 || lat > 90.0) {
                retValue = 0;
            }
            return retValue;
        }

        // Out-of-range longitudes are reported as 0
        private double clampLongitude(double lng) {
            double retValue = lng;
            // Example: -181.0 becomes 0, while 180.0 stays; the bounds are inclusive.
            if (lng < -180.0 || lng > 180.0) {
                retValue = 0;
            }
            return retValue;
        }

        /**
         * Passes straight through to TelephonyIdentifier.getPhoneIdentifier; the result is sent as
         * tower.str.
         */
        private String getTowerInfo(Context context) {
            return TelephonyIdentifier.getPhoneIdentifier(context);
        }

        /**
         * Missing keys read as 0 through Bundle defaults, so a bundle holding only uaid still
         * parses and yields zero coordinates.
         */
        @Override
        public boolean parseMessage(Context context, Message msg) {
            boolean ret;
            if (msg != null && msg.obj != null) {
                ret = true;
                Bundle data = (Bundle)msg.obj;
                gpsLongitude = data.getDouble("gpslng");
                gpsLatitude = data.getDouble("gpslat");
                networkLongitude = data.getDouble("netlng");
                networkLatitude = data.getDouble("netlat");
                fusedLongitude = data.getDouble("fusedlng");
                fusedLatitude = data.getDouble("fusedlat");
                gpsAccuracy = data.getDouble("gpsacc");
                gpsTime = data.getLong("gpstim");
                networkAccuracy = data.getDouble("netacc");
                networkTime = data.getLong("nettim");
                fusedAccuracy = data.getDouble("fusedacc");
                fusedTime = data.getLong("fusedtim");
                uaid = data.getString("uaid");
            } else {
                Logger.debug("msg or msg.obj is null!!!");
                ret = false;
            }
            return ret;
        }

        @Override
        public int getCommandId() {
            return 9005;
        }

        @Override
        public boolean shouldResend(Context context) {
            return false;
        }

        @Override
        public int getServerId() {
            return 17;
        }

        @Override
        public boolean shouldPersist(Context context) {
            return false;
        }

        /**
         * Any response, JSON or not, counts as handled.
         */
        @Override
        public boolean handleResponse(Context context, Object response) {
            return true;
        }

        /**
         * request holds action 2, uaid, three objects gps, wifi and fused built the same way, and
         * a tower object; the network fix is sent under the wifi key.
         */
        @Override
        public boolean buildRequest(Context context, JSONArray permission) {
            boolean ret = false;
            JSONObject json = new JSONObject();
            try {
                json.put("pid", ProductManager.getInstance().getProductId());
            } catch (Exception ex) {
                Logger.logException(ex);
                return ret;
            }
            info = json;
            JSONObject json2 = new JSONObject();
            JSONObject location = new JSONObject();
            ret = true;
            try {
                json2.put("action", 2);
                json2.put("uaid", uaid);

                // add gps location json
                location.put("lat", clampLatitude(gpsLatitude));
                location.put("lon", clampLongitude(gpsLongitude));
                // Accuracy and time are sent as parsed, without range checks; only the coordinates
                // go through the clamps.
                location.put("acc", gpsAccuracy);
                location.put("ts", gpsTime);
                json2.put("gps", location);

                // add network location json
                location = new JSONObject();
                location.put("lat", clampLatitude(networkLatitude));
                location.put("lon", clampLongitude(networkLongitude));
                location.put("acc", networkAccuracy);
                location.put("ts", networkTime);
                json2.put("wifi", location);

                // add fused location
                location = new JSONObject();
                location.put("lat", clampLatitude(fusedLatitude));
                location.put("lon", clampLongitude(fusedLongitude));
                location.put("acc", fusedAccuracy);
                location.put("ts", fusedTime);
                json2.put("fused", location);
            } catch (JSONException ex) {
                // JSONObject.put rejects NaN and infinite doubles with JSONException, so a NaN
                // coordinate that passes the clamps makes buildRequest return false.
                Logger.logException(ex);
                return false;
            }

            // The tower block is built in its own try; its timestamp is the build time, not the
            // time of any fix.
            location = new JSONObject();
            try {
                location.put("str", getTowerInfo(context));
                location.put("ts", System.currentTimeMillis());
                json2.put("tower", location);
            } catch (JSONException ex) {
                Logger.logException(ex);
                return false;
            }

            request = json2;

            return ret;
        }

        @Override
        @Deprecated
        public String getServerUrl() {
            return null;
        }

        @Override
        public RequestPriority getPriority() {
            return RequestPriority.ASAP;
        }

    }

    /**
     * Handles command 9012: sends a LOCK_SCREEN request and returns the server's status to the
     * caller as a message with what 2001.
     */
    public static class LockScreenRequest extends Module {

        private Messenger replyMessenger;

        private void sendReply(boolean status) {
            try {
                if (replyMessenger != null) {
                    Message reply = Message.obtain();
                    reply.what = 2001;
                    reply.obj = status;
                    replyMessenger.send(reply);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }

            replyMessenger = null;
        }

        /**
         * Succeeds only when a reply Messenger is present, so a request sent without a Handler
         * fails at this step.
         */
        @Override
        public boolean parseMessage(Context context, Message msg) {
            boolean ret = true;
            if (msg != null && msg.obj != null) {
                replyMessenger = (Messenger)((Bundle)msg.obj).get("__SAH");
                ret = replyMessenger != null;
            } else {
                Logger.debug("msg or msg.obj is null!!!");
                ret = false;
            }
            return ret;
        }

        @Override
        public int getCommandId() {
            return 9012;
        }

        @Override
        public boolean shouldResend(Context context) {
            return false;
        }

        @Override
        public int getServerId() {
            return 10;
        }

        @Override
        public boolean shouldPersist(Context context) {
            return false;
        }

        /**
         * Always returns true, even on a false status; a non-JSON response sends no reply and
         * leaves replyMessenger set.
         */
        @Override
        public boolean handleResponse(Context context, Object response) {
            if (!(response instanceof JSONObject)) {
                Logger.error("response from server is not JSONObject!");
            } else {
                boolean status = ((JSONObject) response).optBoolean("status", false);
                if (!status) {
                    Logger.error("operation failed with bad response from server");
                }

                sendReply(status);
            }

            return true;
        }

        /**
         * info gets the global params and request carries the type marker with pver 1. If
         * addGlobalParams fails, false is returned with nothing assigned.
         */
        @Override
        public boolean buildRequest(Context context, JSONArray permission) {
            boolean ret = false;
            JSONObject json = new JSONObject();

            if (RequestParams.addGlobalParams(context, json)) {
                info = json;
                ret = true;
                JSONObject json2 = new JSONObject();

                try {
                    json2.put("type", "LOCK_SCREEN");
                    json2.put("pver", 1);
                } catch (JSONException ex) {
                    Logger.logException(ex);
                    return false;
                }

                request = json2;
            }

            return ret;
        }

        @Override
        @Deprecated
        public String getServerUrl() {
            return null;
        }

        @Override
        public RequestPriority getPriority() {
            return RequestPriority.ASAP;
        }

    }

    /**
     * Handles command 9004 from sendStatusRequest: sends action 3 with the product id and accepts
     * any response.
     */
    public static class StatusRequest extends Module {

        @Override
        public boolean parseMessage(Context context, Message msg) {
            return true;
        }

        @Override
        public int getCommandId() {
            return 9004;
        }

        @Override
        public boolean shouldResend(Context context) {
            return false;
        }

        @Override
        public int getServerId() {
            return 17;
        }

        @Override
        public boolean shouldPersist(Context context) {
            return false;
        }

        @Override
        public boolean handleResponse(Context context, Object response) {
            return true;
        }

        @Override
        public boolean buildRequest(Context context, JSONArray permission) {
            boolean ret = false;
            JSONObject json = new JSONObject();

            try {
                json.put("pid", ProductManager.getInstance().getProductId());
            } catch (Exception ex) {
                Logger.logException(ex);
                return ret;
            }

            info = json;
            JSONObject json2 = new JSONObject();
            ret = true;

            try {
                json2.put("action", 3);
            } catch (JSONException ex) {
                Logger.logException(ex);
                return false;
            }
            request = json2;
            return ret;
        }

        @Override
        @Deprecated
        public String getServerUrl() {
            return null;
        }

        @Override
        public RequestPriority getPriority() {
            return RequestPriority.ASAP;
        }

    }

    /**
     * Handles command 9007: reports the network operator name and IMSI while the isSendSim flag is
     * set, and clears the flag once the server confirms with status true.
     */
    public static class SimInfoRequest extends Module {

        @Override
        public boolean isPending(Context context) {
            return (new AntiTheftPrefs(context)).isSendSim();
        }

        @Override
        public boolean parseMessage(Context context, Message msg) {
            return true;
        }

        @Override
        public int getCommandId() {
            return 9007;
        }

        @Override
        public boolean shouldResend(Context context) {
            return false;
        }

        @Override
        public int getServerId() {
            return 11;
        }

        @Override
        public boolean shouldPersist(Context context) {
            return false;
        }

        /**
         * Returns true in every case; only a JSON status of true clears the flag, so after any
         * other outcome isPending still reports the SIM report as pending.
         */
        @Override
        public boolean handleResponse(Context context, Object response) {
            boolean status = false;
            if (response instanceof JSONObject) {
                JSONObject json = (JSONObject) response;
                status = json.optBoolean("status", false);
            }

            if (status) {
                new AntiTheftPrefs(context).setSendSim(false);
            }

            return true;
        }

        /**
         * info holds only the product id. The operator name comes from TelephonyManager and the
         * IMSI from CdmaIdReader, whose load(context) is called before getImsi is read.
         */
        @Override
        public boolean buildRequest(Context context, JSONArray permission) {
            boolean ret = false;
            JSONObject json = new JSONObject();

            try {
                json.put("pid", ProductManager.getInstance().getProductId());
            } catch (Exception ex) {
                Logger.logException(ex);
                return ret;
            }

            info = json;
            CdmaIdReader cdmaIdReader = new CdmaIdReader();
            cdmaIdReader.load(context);
            TelephonyManager manager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String operator = manager.getNetworkOperatorName();
            JSONObject json2 = new JSONObject();

            try {
                json2.put("oper", operator);
                json2.put("imsi", cdmaIdReader.getImsi());
                ret = true;
            } catch (JSONException ex) {
                Logger.logException(ex);
                return false;
            }

            request = json2;
            return ret;
        }

        @Override
        @Deprecated
        public String getServerUrl() {
            return null;
        }

        @Override
        public RequestPriority getPriority() {
            return RequestPriority.ASAP;
        }

    }

    /**
     * Handles command 9009: tells the server whether the command with the given uaid succeeded,
     * adding the description on error.
     */
    public static class AcknowledgmentRequest extends Module {
        private String uaid;
        private String errorDescription;

        @Override
        public boolean parseMessage(Context context, Message msg) {
            boolean ret;
            if (msg != null && msg.obj != null) {
                ret = true;
                Bundle data = (Bundle)msg.obj;
                // Both keys come from sendAcknowledgmentWithError; a missing error_description
                // reads as null, which buildRequest treats as success.
                uaid = data.getString("uaid");
                errorDescription = data.getString("error_description");
            } else {
                Logger.debug("msg or msg.obj is null!!!");
                ret = false;
            }

            return ret;
        }

        @Override
        public int getCommandId() {
            return 9009;
        }

        @Override
        public boolean shouldResend(Context context) {
            return false;
        }

        @Override
        public int getServerId() {
            return 17;
        }

        @Override
        public boolean shouldPersist(Context context) {
            return false;
        }

        @Override
        public boolean handleResponse(Context context, Object response) {
            return true;
        }

        /**
         * Example: an errorDescription of "timeout" gives action 1, the uaid, status "error" and
         * the description; a null or empty one gives status "ok" with no description key.
         */
        @Override
        public boolean buildRequest(Context context, JSONArray permission) {
            boolean ret = false;
            JSONObject json = new JSONObject();

            try {
                json.put("pid", ProductManager.getInstance().getProductId());
            } catch (Exception ex) {
                Logger.logException(ex);
                return ret;
            }
            info = json;
            JSONObject json2 = new JSONObject();
            ret = true;

            try {
                json2.put("action", 1);
                json2.put("uaid", uaid);
                json2.put("status", TextUtils.isEmpty(errorDescription) ? "ok" : "error");
                if (!TextUtils.isEmpty(errorDescription)) {
                    json2.put("desc ", errorDescription);
                }
            } catch (JSONException ex) {
                Logger.logException(ex);
                return false;
            }

            request = json2;

            return ret;
        }

        @Override
        @Deprecated
        public String getServerUrl() {
            return null;
        }

        @Override
        public RequestPriority getPriority() {
            return RequestPriority.ASAP;
        }

    }
}
