package com.obvivik.tablet.billing;

import android.os.Bundle;

import com.avast.android.push.ModulePushListener;
import com.avast.android.push.PushConfig;
import com.avast.android.push.PushMessageListener;
import com.avast.android.push.api.HeartBeatApiProvider;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Hands an incoming push message's data to the module it names ("module"), or else to the
 * application's push message listener.
 */
public class PushMessageHandler {

    private final PushConfig config;
    private final HeartBeatApiProvider heartBeatApiProvider;

    public PushMessageHandler(PushConfig config, HeartBeatApiProvider heartBeatApiProvider) {
        this.config = config;
        this.heartBeatApiProvider = heartBeatApiProvider;
    }

    public void onMessage(RemoteMessage message) {
        Map<String, String> data = message.getData();
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        String module = data.get("module");
        if (module != null && config.getModulePushListeners() != null) {
            for (ModulePushListener listener : config.getModulePushListeners()) {
                if (module.equals(listener.getModuleName())) {
                    PushLog.log.debug("Push message for module %s", module);
                    listener.onPushMessage(extras);
                    return;
                }
            }
        }
        PushMessageListener listener = config.getPushMessageListener();
        if (listener != null) {
            listener.onPushMessage(extras);
        } else {
            PushLog.log.info("No listener for push message");
        }
    }
}
