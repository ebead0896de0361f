/*
 * When the Firebase instance-id callback a() fires, asks the registrar held by the PushManager
 * singleton to refresh the push server registration without forcing it. If PushManager has not
 * been initialized yet, it only logs. The superclass a() runs in both cases.
 */
package com.avast.android.push;

import com.obvivik.tablet.billing.PushLog;
import com.avast.android.push.api.ServerRegistrar;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Receives a callback when the FCM token for the app instance has been refreshed and triggers a refresh of the
 * push server registration.
 */
public class PushFirebaseInstanceIdService extends FirebaseInstanceIdService {

    /**
     * Trigger push registration refresh.
     */
    @SuppressWarnings({"UnusedDeclaration"})
    @Override
    public void onTokenRefresh() {
        ServerRegistrar registrar = PushManager.getInstance().getRegistrar();
        if (registrar != null) {
            registrar.refreshRegistration();
        } else {
            PushLog.log.info("FCM registered, but AvastPush is not initialized yet.");
        }
        super.onTokenRefresh();
    }
}
