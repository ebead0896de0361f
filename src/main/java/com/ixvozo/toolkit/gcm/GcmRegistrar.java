package com.ixvozo.toolkit.gcm;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseParamSource;
import com.ixvozo.toolkit.license.ParamCallback;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The toolkit service's push registration (feature 24000): on start it registers with GCM unless
 * an id is stored (GcmPrefs), then hands the id to every registered feature as command 24001
 * ("registration_id") and to the licence requests as the "gcm_id" parameter. A failed
 * registration is retried through command 24004, each time after twice the delay, five times.
 * A push message (command 24002 from TKGCMReceiver, the message under "extra") goes to the
 * registered feature its "feature_id" names, as that feature's command 24002.
 */
public class GcmRegistrar implements ToolkitFeature, LicenseParamSource {

    public static final int ID = 24000;
    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    private final Context appContext;
    private final List<ToolkitFeature> listeners = new ArrayList<ToolkitFeature>();

    public GcmRegistrar(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The feature gets command 24001 with each new registration id. */
    public void register(ToolkitFeature feature) {
        if (feature != null && !listeners.contains(feature)) {
            listeners.add(feature);
        }
    }

    public void addParamCallback(ParamCallback callback) {
        callback.onParams(this);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        String id = GcmPrefs.getRegistrationId(appContext);
        if (id != null && !id.isEmpty()) {
            params.put("gcm_id", id);
        }
        return params;
    }

    private void checkRegistration() {
        if (!GcmPrefs.getRegistrationId(appContext).isEmpty()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String id = GoogleCloudMessaging.getInstance(appContext).register(SENDER_ID);
                    GcmPrefs.saveRegistrationId(appContext, id);
                    appContext.getSharedPreferences("exp_backoff", Context.MODE_PRIVATE).edit().clear().apply();
                    Bundle bundle = new Bundle();
                    bundle.putString("registration_id", id);
                    ServiceMessenger.send(appContext, ID, 24003, bundle);
                } catch (IOException e) {
                    Logger.error(e);
                    scheduleRetry();
                }
            }
        }, "GcmRegistrar").start();
    }

    private void scheduleRetry() {
        android.content.SharedPreferences prefs = appContext.getSharedPreferences("exp_backoff", Context.MODE_PRIVATE);
        long delay = prefs.getLong("exp_backoff", 120000L);
        long attempt = prefs.getLong("exp_backoff_retry", 0);
        if (attempt < 5) {
            prefs.edit().putLong("exp_backoff", delay << 1).putLong("exp_backoff_retry", attempt + 1).apply();
            Bundle b = new Bundle();
            b.putLong("__SADM", delay);
            ServiceMessenger.send(appContext, ID, 24004, b);
        } else {
            prefs.edit().clear().apply();
        }
    }

    private void broadcastRegistrationId(String id) {
        for (ToolkitFeature feature : listeners) {
            Bundle bundle = new Bundle();
            bundle.putString("registration_id", id);
            bundle.putInt("__SAC2", 24001);
            feature.onMessage(bundle);
        }
    }

    @Override
    public void onMessage(Bundle message) {
        int command = message != null ? message.getInt("__SAC2", -1) : -1;
        if (command == 24002) {
            handlePushMessage(message.getBundle(TKGCMReceiver.EXTRA));
        } else if (command == 24004) {
            checkRegistration();
        } else if (command == 24003) {
            broadcastRegistrationId(message.getString("registration_id"));
        }
    }

    private void handlePushMessage(Bundle push) {
        if (push == null || push.getString("feature_id") == null) {
            Logger.error("no feature_id param in the GCM message");
            return;
        }
        for (ToolkitFeature feature : listeners) {
            if (String.valueOf(feature.getID()).equals(push.getString("feature_id"))) {
                push.putInt("__SAC2", 24002);
                feature.onMessage(push);
            }
        }
    }

    @Override
    public int getID() {
        return ID;
    }

    @Override
    public void onStart(boolean firstStart) {
        checkRegistration();
    }

    @Override
    public void onDestroy() {
        listeners.clear();
    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> taskList) {
    }

    @Override
    public void onNewApplicationPrefs(ConfigSource config) {
    }

    @Override
    public void onNewLicense(License newLic, boolean isNewLicense) {
    }

    @Override
    public void onAlarm(Bundle args) {
    }

    @Override
    public void onDailyTask(License lic) {
    }
}
