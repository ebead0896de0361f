// Stands in for the push SDK's ETPush (the marketing-cloud push service cannot be had): keeps the attributes locally.
package com.renmelia.etpushsdk;

import android.util.Log;

import com.renmelia.etpushsdk.event.ReadyAimFireInitCompletedEvent;
import com.renmelia.etpushsdk.util.EventBus;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ETPush {

    private static ETPush instance;
    private static int logLevel = Log.WARN;

    private final ETPushConfig config;
    private final Map<String, String> attributes = new HashMap<>();

    private ETPush(ETPushConfig config) {
        this.config = config;
    }

    /**
     * Starts the SDK with the config; subscribers then get ReadyAimFireInitCompletedEvent.
     */
    public static synchronized void readyAimFire(ETPushConfig config) throws ETException {
        if (config == null || config.getEtAppId() == null || config.getAccessToken() == null) {
            throw new ETException("App id and access token are required", ETException.RAF_INITIALIZE_EXCEPTION);
        }
        logLevel = config.getLogLevel();
        instance = new ETPush(config);
        EventBus.getInstance().post(new ReadyAimFireInitCompletedEvent());
    }

    public static synchronized ETPush getInstance() throws ETException {
        if (instance == null) {
            throw new ETException("readyAimFire() has not been called", ETException.EXCEPTION);
        }
        return instance;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public String getSDKState() {
        return "appId=" + config.getEtAppId() + " attributes=" + attributes;
    }

    public synchronized void addAttribute(String key, String value) throws ETException {
        attributes.put(key, value);
    }

    public synchronized void removeAttribute(String key) throws ETException {
        attributes.remove(key);
    }

    public synchronized Map<String, String> getAttributes() {
        return Collections.unmodifiableMap(new HashMap<>(attributes));
    }
}
