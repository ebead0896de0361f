/*
 * Sends anti-theft requests to a background service and defines the tasks that turn those requests
 * into JSON server calls and handle the replies. Each static helper packs its arguments into a
 * Bundle and posts it with ServiceMessenger.send under a numeric code, and that same code is
 * returned by getRetryCount of the matching nested BaseTask. A task copies the Bundle into its
 * fields in handleMessage, builds the request body from those fields in toJson, and reads the
 * server response in handleResult, so on one instance these must run in that order. Results go
 * back through a Messenger stored under "__SAH", through a broadcast, and through
 * AntiTheftSettings, which several tasks read and write to decide whether they still need to run.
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

import com.obvivik.cell.CellInfoProvider;
import com.obvivik.cell.SubscriberInfo;
import com.ixvozo.libzenclient.auth.AuthResult;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.product.ProductRegistry;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.request.CommClientType.CommPriority;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static senders and static nested task classes, so the outer class keeps no state of
 * its own.
 */
public class AntiTheftCommands {

    /**
     * Asks the service to register the admin e-mail (rs true) or unregister it (rs false).
     * AdminRegister reads the same three keys back. When a handler is given, it is wrapped in a
     * Messenger under "__SAH" so AdminRegister can reply with what 1001 or 1002 and a Boolean
     * result. With a null handler, only the broadcast and report from AdminRegister remain.
     * Exceptions are logged and swallowed, so the caller gets no failure signal here.
     */
    public static void registerAdmin(boolean rs, Context context, String adminEmail, Handler handler) {
        Logger.debug("AntiTheftComm", "register, adminMail = " + adminEmail);
        try {
            Logger.trace();

            Bundle bundle = new Bundle();
            if (handler != null) {
                bundle.putParcelable("__SAH", new Messenger(handler));
            }
            bundle.putString("adminEmail", adminEmail);
            bundle.putBoolean("isUI", true);
            // The key must match the one AdminRegister.handleMessage reads, because an absent
            // boolean reads back as false and would turn the request into an unregister.
            bundle.putBoolean("extra_register_state", rs);

            // Code 9001 is the value AdminRegister.getRetryCount returns.
            ServiceMessenger.send(context,
                    4000, 9001, bundle);

        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Requests the report built by UsageReport, which also uses code 9010. The reply reaches the
     * handler as a Message whose obj is a Boolean and whose what stays at 0.
     */
    public static void requestUsageReport(Context context, Handler handler) {
        try {
            Logger.trace();

            Bundle b = new Bundle();
            b.putParcelable("__SAH", new Messenger(handler));
            b.putBoolean("isUI", true);
            ServiceMessenger.send(context,
                    4000, 9010, b);

        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Sends code 9004 with no Bundle. StatusRequest ignores its message, so nothing needs to be
     * passed and there is no reply path.
     */
    public static void requestStatus(Context context) {
        try {
            Logger.trace();

            ServiceMessenger.send(context,
                    4000, 9004, null);

        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Forwards location fixes for LocationReport, which uses code 9005. With a null locInfo only
     * "uaid" is sent. LocationReport then reads every coordinate, accuracy and timestamp as 0,
     * because Bundle getters return zero for absent keys.
     */
    public static void sendLocationReport(Context context, LocationProvider locInfo, String uaid) {

        try {
            Logger.trace();

            Bundle bundle;
            if (locInfo != null) {
                bundle = locInfo.buildBundle();
            } else {
                bundle = new Bundle();
            }

            // Written after buildBundle, so it replaces any value that Bundle already held under
            // "uaid".
            bundle.putString("uaid", uaid);

            ServiceMessenger.send(context,
                    4000, 9005, bundle);

        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Uses an empty error string, which makes Acknowledgment send status "ok".
     */
    public static void acknowledge(Context context, Bundle params) {
        acknowledgeWithError(context, params, "");
    }

    /**
     * Sends code 9009, handled by Acknowledgment, for the command named by params' "uaid". Without
     * that key nothing is sent and only a debug line is logged. A null params raises a
     * NullPointerException inside the try, which is only logged.
     */
    public static void acknowledgeWithError(Context context, Bundle params, String error) {
        try {
            Logger.trace();

            if (params.containsKey("uaid")) {
                Bundle bundle = new Bundle();
                bundle.putString("uaid", params.getString("uaid"));
                // Null or empty text here yields status "ok" in Acknowledgment.toJson. Any other
                // text yields "error" with the text attached.
                bundle.putString("error_description", error);

                ServiceMessenger.send(context,
                        4000, 9009, bundle);
            } else {
                Logger.debug("No uaid param in bundle no reason to send acknowledgment");
            }

        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Requests code 9012, handled by LockScreen. LockScreen.handleMessage returns false for a
     * Bundle without "__SAH", so with a null handler the task refuses the request.
     */
    public static void requestLockScreen(Context context, Handler handler) {
        Logger.debug("AntiTheftComm", "sendPasswordByEmail");
        try {
            Logger.trace();
            Bundle bundle = new Bundle();
            if (handler != null) {
                bundle.putParcelable("__SAH", new Messenger(handler));
            }
            ServiceMessenger.send(context,
                    4000, 9012, bundle);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    //
    // Administrator register/unregister communication
    //
    // /////////////////////////////////////////////////////////////////////////
    public static class AdminRegister extends BaseTask {

        /**
         * Caller's reply channel taken from "__SAH". It is cleared after the single reply in
         * notifyRegistrationEnded.
         */
        Messenger replyMessenger;
        /**
         * Address sent to the server; set to null after a successful response.
         */
        protected String adminEmail;
        /**
         * true means register (action 1, reply what 1001), false means unregister (action 2, reply
         * what 1002).
         */
        private boolean registerState;

        /**
         * Copies the three values sent by registerAdmin out of the Bundle. It returns false only
         * when the message or its payload is null. msg.obj must be a Bundle, or the cast throws.
         */
        @Override
        public boolean handleMessage(Context ctx, Message msg) {
            Logger.trace();
            if (msg == null || msg.obj == null) {
                Logger.debug("msg or msg.obj is null!!!");
                return false;
            }
            adminEmail = ((Bundle) msg.obj).getString("adminEmail");
            replyMessenger = (Messenger) ((Bundle) msg.obj).get("__SAH");
            registerState = ((Bundle) msg.obj).getBoolean("extra_register_state");
            return true;
        }

        @Override
        public JSONObject toJson(Context ctx) {
            JSONObject json = new JSONObject();
            try {
                // Example: registerState true gives {"action":1,"email":...} and false gives
                // action 2. A null adminEmail drops the "email" key, because JSONObject.put
                // removes a key when given null.
                json.put("action", registerState ? 1 : 2);
                json.put("email", adminEmail);

            } catch (JSONException e) {
                Logger.error(e);
            }

            return json;
        }

        @Override
        public boolean handleResult(Context ctx, Object jsonObject) {
            Logger.trace();
            boolean success = false;
            if (jsonObject instanceof JSONObject == false) {
                Logger.debug("bad response");
            } else {
                Logger.debug("getting register success status");
                success = ((JSONObject) jsonObject).optBoolean("status");
            }

            AntiTheftSettings settings = new AntiTheftSettings(ctx);
            if (success) {
                // Stores the requested direction, so a successful unregister stores false.
                settings.setRegistered(registerState);
                adminEmail = null;
            }

            notifyRegistrationEnded(success, ctx);

            return success;
        }

        /**
         * Reports the outcome in this order: a Message to the caller's Messenger if one was
         * supplied, a broadcast, then an AuthResult report named after the direction. A failure
         * sending the Message is logged and does not stop the broadcast or the report.
         */
        private void notifyRegistrationEnded(boolean success, Context context) {
            try {
                if (replyMessenger != null) {
                    Message m = Message.obtain();
                    m.what = registerState ? 1001 : 1002;
                    m.obj = success;
                    replyMessenger.send(m);
                }
            } catch (Exception e) {
                Logger.error(e);
            }

            // Cleared after one use, so a second call finds null and messages no one.
            replyMessenger = null;

            Intent intent = new Intent();
            intent.setAction("antitheft_registration_ended");
            // The broadcast carries only the action and no extras, so receivers learn that the
            // attempt ended but not whether it succeeded.
            context.sendBroadcast(intent);

            AuthResult.report(context, this.registerState ? "ANtiTheftRegister" : "ANtiTheftUnRegister");
        }

        @Override
        public CommPriority getType() {
            return CommPriority.ASAP;
        }

        @Override
        public int getRetryCount() {
            return 9001;
        }

        @Override
        public boolean canRun(Context ctx) {
            // Returns a fixed false, unlike OperatorReport and GcmRegistration, which consult
            // settings.
            return false;
        }

        @Override
        public boolean shouldRetry(Context context) {
            return false;
        }

        @Override
        public int getPriority() {
            return 11;
        }

        @Override
        public boolean execute(Context context) {
            return false;
        }

        @Override
        public String getLegacyKey() {
            return null;
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    //
    // Location report communication
    //
    // /////////////////////////////////////////////////////////////////////////
    public static class LocationReport extends BaseTask {

        /**
         * Coordinates, accuracies and timestamps for three sources, filled by handleMessage from
         * Bundle keys of the same names. The "net" fields go out under "wifi" in toJson.
         */
        private double gpslng;
        private double gpslat;
        private double gpsacc;
        private double netlng;
        private double netlat;
        private double fusedlat;
        private double fusedlng;
        private long gpstim;
        private long nettim;
        private long fusedtim;
        private double netacc;
        private double fusedacc;
        /**
         * Command id copied into the request body next to "action".
         */
        private String uaid;

        /**
         * Reads every field with Bundle defaults, so an absent key becomes 0 (or null for uaid)
         * instead of failing. Only a null message or payload returns false.
         */
        @Override
        public boolean handleMessage(Context ctx, Message msg) {
            if (msg == null || msg.obj == null) {
                Logger.debug("msg or msg.obj is null!!!");
                return false;
            }

            Bundle data = (Bundle) msg.obj;

            this.gpslng = data.getDouble("gpslng");
            this.gpslat = data.getDouble("gpslat");

            this.netlng = data.getDouble("netlng");
            this.netlat = data.getDouble("netlat");

            this.fusedlng = data.getDouble("fusedlng");
            this.fusedlat = data.getDouble("fusedlat");

            this.gpsacc = data.getDouble("gpsacc");
            this.gpstim = data.getLong("gpstim");

            this.netacc = data.getDouble("netacc");
            this.nettim = data.getLong("nettim");

            this.fusedacc = data.getDouble("fusedacc");
            this.fusedtim = data.getLong("fusedtim");

            this.uaid = data.getString("uaid");

            return true;
        }

        /**
         * Replaces an out-of-range latitude with 0 rather than pinning it to the limit. For
         * example, 95 becomes 0, -45 stays -45, and 90 is kept because the bounds are inclusive.
         * NaN fails both comparisons and passes through unchanged.
         */
        private double clampLatitude(double l) {
            l = l < -90 || l > 90 ? 0 : l;
            return l;
        }

        /**
         * Same rule for longitude with bounds of ±180: 181 becomes 0, while -180 is kept.
         */
        private double clampLongitude(double l) {
            l = l < -180 || l > 180 ? 0 : l;
            return l;
        }

        /**
         * Builds {"action":2,"uaid":...} plus one object each for gps, wifi and fused holding lat,
         * lon, acc and ts, then a "tower" object. Only the coordinates are range-checked; accuracy
         * and timestamps go out as received. Example: gpslat 100 and gpslng 20 give gps lat 0 and
         * lon 20.
         */
        @Override
        public JSONObject toJson(Context ctx) {

            JSONObject json = new JSONObject();
            JSONObject locitem = new JSONObject();

            try {
                json.put("action", 2);
                json.put("uaid", uaid);

                locitem.put("lat", clampLatitude(gpslat));
                locitem.put("lon", clampLongitude(gpslng));
                locitem.put("acc", gpsacc);
                locitem.put("ts", gpstim);
                json.put("gps", locitem);

                // A new object is needed for each source, because the previous one is already
                // stored in json and further puts would change it.
                locitem = new JSONObject();

                locitem.put("lat", clampLatitude(netlat));
                locitem.put("lon", clampLongitude(netlng));
                locitem.put("acc", netacc);
                locitem.put("ts", nettim);
                json.put("wifi", locitem);

                locitem = new JSONObject();

                locitem.put("lat", clampLatitude(fusedlat));
                locitem.put("lon", clampLongitude(fusedlng));
                locitem.put("acc", fusedacc);
                locitem.put("ts", fusedtim);
                json.put("fused", locitem);

            } catch (JSONException e) {
                Logger.error(e);
            }
            // Tower data has its own try block, so a JSON failure in the location part does not
            // stop it. Its ts is the time the request is built, not the time of any cell reading.
            JSONObject cellel = new JSONObject();
            try {
                cellel.put("str", getTowerInfo(ctx));
                cellel.put("ts", System.currentTimeMillis());
                json.put("tower", cellel);
            } catch (JSONException e) {
                Logger.error(e);
            }

            return json;
        }

        private String getTowerInfo(Context context) {
            return CellInfoProvider.getCellInfo(context);
        }

        /**
         * Always returns true, so the response content never changes this task's outcome.
         */
        @Override
        public boolean handleResult(Context ctx, Object jsonObject) {
            boolean resultSuccess = true;

            return resultSuccess;
        }

        @Override
        protected void parseResponse(Context ctx, JSONObject data) {
            try {
                data.put("pid", ProductRegistry.getInstance().getProductId());
            } catch (Exception e) {
                Logger.error(e);
            }
            super.parseResponse(ctx, data);
        }

        @Override
        public CommPriority getType() {
            return CommPriority.ASAP;
        }

        @Override
        public int getRetryCount() {
            // Same code that sendLocationReport posts with, 9005.
            return 9005;
        }

        @Override
        public boolean shouldRetry(Context context) {
            return false;
        }

        @Override
        public int getPriority() {
            return 17;
        }

        @Override
        public boolean execute(Context context) {
            return false;
        }

        @Deprecated
        @Override
        public String getLegacyKey() {
            return null;
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    //
    // Cmd Ack communication
    //
    // /////////////////////////////////////////////////////////////////////////
    public static class Acknowledgment extends BaseTask {

        /**
         * Id of the command being acknowledged, as read from the Bundle.
         */
        private String uaid;
        /**
         * Error text; null or empty means success.
         */
        private String desc;

        @Override
        public boolean handleMessage(Context ctx, Message msg) {
            if (msg == null || msg.obj == null) {
                Logger.debug("msg or msg.obj is null!!!");
                return false;
            }

            Bundle data = (Bundle) msg.obj;
            this.uaid = data.getString("uaid");
            this.desc = data.getString("error_description");

            return true;
        }

        /**
         * Example: desc "" gives {"action":1,"uaid":u,"status":"ok"}. desc "no GPS" gives status
         * "error" and puts the text under the key "desc " exactly as written, trailing space
         * included.
         */
        @Override
        public JSONObject toJson(Context ctx) {
            JSONObject json = new JSONObject();
            try {
                json.put("action", 1);
                json.put("uaid", uaid);
                json.put("status", TextUtils.isEmpty(desc) ? "ok" : "error");
                if (!TextUtils.isEmpty(desc)) {
                    json.put("desc ", desc);
                }

            } catch (JSONException e) {
                Logger.error(e);
            }

            return json;
        }

        @Override
        public boolean handleResult(Context ctx, Object jsonObject) {
            // The response is not inspected here; only parseResponse sees it.
            return true;
        }

        @Override
        public CommPriority getType() {
            return CommPriority.ASAP;
        }

        @Override
        public int getRetryCount() {
            return 9009;
        }

        @Override
        public boolean shouldRetry(Context context) {
            return false;
        }

        @Override
        public int getPriority() {
            return 17;
        }

        @Override
        public boolean execute(Context context) {
            return false;
        }

        @Deprecated
        @Override
        public String getLegacyKey() {
            return null;
        }

        @Override
        protected void parseResponse(Context ctx, JSONObject data) {
            try {
                data.put("pid", ProductRegistry.getInstance().getProductId());
            } catch (Exception e) {
                Logger.error(e);
            }
            super.parseResponse(ctx, data);
        }
    }


    // /////////////////////////////////////////////////////////////////////////
    //
    // Status Request
    //
    // /////////////////////////////////////////////////////////////////////////
    public static class StatusRequest extends BaseTask {

        /**
         * Accepts any message, even null, because the request body needs no input.
         */
        @Override
        public boolean handleMessage(Context ctx, Message msg) {
            return true;
        }

        /**
         * The body is only {"action":3}.
         */
        @Override
        public JSONObject toJson(Context ctx) {
            JSONObject json = new JSONObject();
            try {
                json.put("action", 3);
            } catch (JSONException e) {
                Logger.error(e);
            }
            return json;
        }

        @Override
        public boolean handleResult(Context ctx, Object jsonObject) {
            // The response is not inspected here; parseResponse adds "pid" and passes it to the
            // base class.
            return true;
        }

        @Override
        public CommPriority getType() {
            return CommPriority.ASAP;
        }

        @Override
        public boolean shouldRetry(Context context) {
            return false;
        }

        @Override
        public int getPriority() {
            return 17;
        }

        @Override
        public int getRetryCount() {
            return 9004;
        }

        @Override
        public boolean execute(Context context) {
            return false;
        }

        @Deprecated
        @Override
        public String getLegacyKey() {
            return null;
        }

        @Override
        protected void parseResponse(Context ctx, JSONObject data) {
            try {
                data.put("pid", ProductRegistry.getInstance().getProductId());
            } catch (Exception e) {
                Logger.error(e);
            }
            super.parseResponse(ctx, data);
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    //
    // Operator Report
    //
    // /////////////////////////////////////////////////////////////////////////
    public static class OperatorReport extends BaseTask {

        @Override
        public boolean handleMessage(Context ctx, Message msg) {
            return true;
        }

        /**
         * Builds {"oper": network operator name, "imsi": value loaded by SubscriberInfo}. Both are
         * read when the request is built, since handleMessage stores nothing.
         */
        @Override
        public JSONObject toJson(Context ctx) {
            SubscriberInfo si = new SubscriberInfo();
            si.load(ctx);
            TelephonyManager manager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOperator = manager.getNetworkOperatorName();

            JSONObject json = new JSONObject();
            try {
                json.put("oper", networkOperator);
                json.put("imsi", si.getImsi());
            } catch (JSONException e) {
                Logger.error(e);
            }

            return json;
        }

        /**
         * Clears the operator-report flag only for a JSON response with "status" true. The method
         * returns true in every case, so a failure shows only as the flag staying set, which keeps
         * canRun true.
         */
        @Override
        public boolean handleResult(Context ctx, Object jsonObject) {
            if (jsonObject instanceof JSONObject && ((JSONObject) jsonObject).optBoolean("status", false)) {

                AntiTheftSettings settings = new AntiTheftSettings(ctx);
                settings.setOperatorReportNeeded(false);
            }

            return true;
        }

        @Override
        public CommPriority getType() {
            return CommPriority.ASAP;
        }

        @Override
        public boolean shouldRetry(Context context) {
            return false;
        }

        @Override
        public int getPriority() {
            return 11;
        }

        @Override
        public int getRetryCount() {
            return 9007;
        }

        @Override
        public boolean canRun(Context ctx) {
            // Runs only while settings say a report is still needed; a successful handleResult
            // turns the flag off.
            AntiTheftSettings settings = new AntiTheftSettings(ctx);
            return settings.isOperatorReportNeeded();
        }

        @Override
        public boolean execute(Context context) {
            return false;
        }

        @Deprecated
        @Override
        public String getLegacyKey() {
            return null;
        }

        @Override
        protected void parseResponse(Context ctx, JSONObject data) {
            try {
                data.put("pid", ProductRegistry.getInstance().getProductId());
            } catch (Exception e) {
                Logger.error(e);
            }
            super.parseResponse(ctx, data);
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    //
    // Register to GCM
    //
    // /////////////////////////////////////////////////////////////////////////
    public static class GcmRegistration extends BaseTask {

        /**
         * Set either from the incoming message or, in canRun, from the stored value. It stays null
         * until one of them supplies it.
         */
        private String token = null;

        /**
         * Stores a non-empty "registration_id" as the token and marks an update as needed, which
         * keeps canRun and shouldRetry true until the server confirms. With no id and no token
         * left from an earlier call, it returns false and leaves settings untouched.
         */
        @Override
        public boolean handleMessage(Context ctx, Message msg) {
            boolean resultSuccess = false;
            Bundle data = (Bundle) msg.obj;

            if (data != null && data.containsKey("registration_id")) {
                this.token = data.getString("registration_id");
            }

            // Tests the field rather than the Bundle, so a token kept from an earlier message on
            // this instance still counts.
            if (TextUtils.isEmpty(token) == false) {
                resultSuccess = true;
                AntiTheftSettings settings = new AntiTheftSettings(ctx);
                Logger.debug("C2DMRecevier registered");
                settings.setGcmUpdateNeeded(true);
                settings.setGcmToken(token);
            } else {
                Logger.error("UpdateGCM commclient: regID was not supplied by the sender! and was not saved to prefs");
            }

            return resultSuccess;
        }

        /**
         * The body is {"protocol":"GCM","token":...}. A null token drops the "token" key.
         */
        @Override
        public JSONObject toJson(Context ctx) {
            JSONObject json = new JSONObject();
            try {
                json.put("protocol", "GCM");
                json.put("token", this.token);
            } catch (JSONException e) {
                Logger.error(e);
            }
            return json;
        }

        /**
         * Only a JSON response with "status" true clears the update flag and calls
         * onGcmTokenUpdated. A non-JSON response is logged and returns true but leaves the flag
         * set, so canRun and shouldRetry still report pending work.
         */
        @Override
        public boolean handleResult(Context ctx, Object jsonObject) {
            boolean resultSuccess = true;
            if (jsonObject instanceof JSONObject == false) {
                Logger.debug("bad response");
            } else {
                resultSuccess = ((JSONObject) jsonObject).optBoolean("status", false);

                if (resultSuccess) {
                    AntiTheftSettings settings = new AntiTheftSettings(ctx);
                    settings.setGcmUpdateNeeded(false);
                    settings.onGcmTokenUpdated();
                }
            }

            return resultSuccess;
        }

        @Override
        public CommPriority getType() {
            return CommPriority.ASAP;
        }

        @Override
        public int getPriority() {
            return 11;
        }

        @Override
        public int getRetryCount() {
            return 9006;
        }

        @Override
        public boolean shouldRetry(Context context) {
            // Keeps retrying as long as the stored flag says the token has not been accepted.
            return new AntiTheftSettings(context).isGcmUpdateNeeded();
        }

        /**
         * Reloads the token from settings whenever an update is pending. A run that started
         * without a fresh message therefore still sends the saved token.
         */
        @Override
        public boolean canRun(Context ctx) {
            AntiTheftSettings settings = new AntiTheftSettings(ctx);
            if (settings.isGcmUpdateNeeded()) {
                this.token = settings.getGcmToken();
            }
            return settings.isGcmUpdateNeeded();
        }

        @Override
        public boolean execute(Context context) {
            return false;
        }

        @Deprecated
        @Override
        public String getLegacyKey() {
            return null;
        }

        @Override
        protected void parseResponse(Context ctx, JSONObject data) {
            try {
                data.put("pid", ProductRegistry.getInstance().getProductId());
            } catch (Exception e) {
                Logger.error(e);
            }
            super.parseResponse(ctx, data);
        }
    }

    /**
     * Sends the stored config version and saves the group and version the server returns.
     */
    public static class RegistrationSync extends BaseTask {

        @Override
        public boolean handleMessage(Context ctx, Message msg) {
            // Nothing to handle
            return true;
        }

        @Override
        public JSONObject toJson(Context ctx) {
            JSONObject json = new JSONObject();
            try {
                // Settings are opened on the application context here and in handleResult.
                AntiTheftSettings settings = new AntiTheftSettings(ctx.getApplicationContext());

                json.put("action", 4);
                json.put("cver", settings.getConfigVersion());
            } catch (JSONException e) {
                Logger.error(e);
            }

            return json;
        }

        /**
         * Reads both "gr" and "cver" before storing anything, so a response missing either throws,
         * returns false and leaves settings unchanged. Example: {"gr":"A","cver":7} stores group A
         * and version 7, while {"gr":"A"} stores nothing. A response that is not a JSONObject
         * returns true with no changes.
         */
        @Override
        public boolean handleResult(Context ctx, Object jsonObject) {
            Logger.trace();
            boolean success = true;
            if (jsonObject instanceof JSONObject) {
                JSONObject data = (JSONObject) jsonObject;
                try {
                    String gr = data.getString("gr");
                    int rv = data.getInt("cver");

                    AntiTheftSettings settings = new AntiTheftSettings(ctx.getApplicationContext());
                    settings.setGroup(gr);
                    settings.setConfigVersion(rv);
                } catch (Exception e) {
                    Logger.error(e);
                    success = false;
                }

            }

            return success;
        }

        @Override
        public CommPriority getType() {
            // The only task here with REGULAR type; every other task returns ASAP.
            return CommPriority.REGULAR;
        }

        @Override
        public int getRetryCount() {
            return 9011;
        }

        @Override
        public boolean shouldRetry(Context context) {
            return false;
        }

        @Override
        public int getPriority() {
            return 17;
        }

        @Override
        public boolean canRun(Context ctx) {
            // Always allowed to run, with no settings check.
            return true;
        }

        @Override
        public boolean execute(Context context) {
            return false;
        }

        @Deprecated
        @Override
        public String getLegacyKey() {
            return null;
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    //
    // Usage report
    //
    // /////////////////////////////////////////////////////////////////////////
    public static class UsageReport extends BaseTask {

        /**
         * Reply channel from "__SAH", cleared after one reply in sendReply.
         */
        Messenger replyMessenger;

        @Override
        public boolean handleMessage(Context ctx, Message msg) {
            Logger.trace();
            if (msg == null || msg.obj == null) {
                Logger.debug("msg or msg.obj is null!!!");
                return false;
            }

            Bundle bundle = (Bundle) msg.obj;
            replyMessenger = (Messenger) bundle.get("__SAH");
            return true;
        }

        /**
         * The body is {"type":"AT_USAGE"}; nothing from the incoming message is included.
         */
        @Override
        public JSONObject toJson(Context ctx) {
            JSONObject json = new JSONObject();
            try {
                String type = "AT_USAGE";
                json.put("type", type);
            } catch (JSONException e) {
                Logger.error(e);
            }

            return json;
        }

        /**
         * A non-JSON response replies false to the caller yet returns true. A JSON response
         * replies and returns its "status" value, which is false when absent. Example:
         * {"status":true} gives reply true and return true; a plain string gives reply false and
         * return true.
         */
        @Override
        public boolean handleResult(Context ctx, Object jsonObject) {
            Logger.trace();
            boolean status = false;
            if (jsonObject instanceof JSONObject == false) {
                sendReply(false);
                status = true;
            } else {
                JSONObject json = (JSONObject) jsonObject;
                try {
                    status = json.optBoolean("status", false);
                } catch (Exception e) {
                    Logger.error(e);
                }
                sendReply(status);
            }

            return status;
        }

        /**
         * Sends one Message whose obj is the Boolean result and whose what stays 0, then drops the
         * Messenger so later calls send nothing. A send failure is logged.
         */
        private void sendReply(boolean result) {
            try {
                if (replyMessenger != null) {
                    Message m = Message.obtain();
                    m.obj = result;
                    replyMessenger.send(m);
                }
            } catch (Exception e) {
                Logger.error(e);
            }

            replyMessenger = null;
        }

        @Override
        public CommPriority getType() {
            return CommPriority.ASAP;
        }

        @Override
        public int getRetryCount() {
            return 9010;
        }

        @Override
        public boolean shouldRetry(Context context) {
            return false;
        }

        @Override
        public int getPriority() {
            return 10;
        }

        @Override
        public boolean execute(Context context) {
            return false;
        }

        @Deprecated
        @Override
        public String getLegacyKey() {
            return null;
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    //
    // Lock Screen
    //
    // /////////////////////////////////////////////////////////////////////////
    public static class LockScreen extends BaseTask {

        private Messenger replyMessenger;

        /**
         * Requires a reply channel: a Bundle without "__SAH" returns false, whereas UsageReport
         * accepts a missing one.
         */
        @Override
        public boolean handleMessage(Context ctx, Message msg) {
            if (msg == null || msg.obj == null) {
                Logger.debug("msg or msg.obj is null!!!");
                return false;
            } else {
                replyMessenger = (Messenger) ((Bundle) msg.obj).get("__SAH");
                if (replyMessenger == null) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public JSONObject toJson(Context ctx) {
            JSONObject json = new JSONObject();
            try {
                // The body is {"type":"LOCK_SCREEN","pver":1}, with nothing taken from the
                // message.
                json.put("type", "LOCK_SCREEN");
                json.put("pver", 1);
            } catch (JSONException e) {
                Logger.error(e);
            }

            return json;
        }

        /**
         * Replies only when the response is a JSONObject, passing its "status" value (false when
         * absent). For any other response the caller gets no message. It returns true in every
         * case, so the outcome reaches the caller only through the reply.
         */
        @Override
        public boolean handleResult(Context ctx, Object jsonObject) {
            boolean result = false;

            if (jsonObject instanceof JSONObject) {
                result = ((JSONObject) jsonObject).optBoolean("status", false);
                if (!result) {
                    Logger.error("operation failed with bad response from server");
                }
                sendReply(result);
            } else {
                Logger.error("response from server is not JSONObject!");
            }

            return true;
        }

        /**
         * The reply uses what 2001 with the Boolean result in obj. The Messenger is cleared
         * afterwards, so one task instance answers at most once.
         */
        private void sendReply(boolean result) {
            try {
                if (replyMessenger != null) {
                    Message m = Message.obtain();
                    m.what = 2001;
                    m.obj = result;
                    replyMessenger.send(m);
                }
            } catch (Exception e) {
                Logger.error(e);
            }
            replyMessenger = null;
        }

        @Override
        public CommPriority getType() {
            return CommPriority.ASAP;
        }

        @Override
        public int getRetryCount() {
            return 9012;
        }

        @Override
        public boolean shouldRetry(Context context) {
            return false;
        }

        @Override
        public int getPriority() {
            return 10;
        }

        @Override
        public boolean execute(Context context) {
            return false;
        }

        @Deprecated
        @Override
        public String getLegacyKey() {
            return null;
        }
    }

}
