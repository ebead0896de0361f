/*
 * Passes every incoming Firebase message to the message handler that PushManager created in init.
 * Messages that arrive before init are logged and discarded, and the superclass handler always
 * runs afterwards.
 */
package com.avast.android.push;

import com.obvivik.tablet.billing.PushLog;
import com.obvivik.tablet.billing.PushMessageHandler;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives Firebase messages and hands them to the push message handler.
 */
public class PushFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Forwards the incoming message to the push message handler, if the library is set up.
     *
     * @param message Firebase remote message.
     */
    @SuppressWarnings({"UnusedDeclaration"})
    @Override
    public void onMessageReceived(RemoteMessage message) {
        PushMessageHandler messageHandler = PushManager.getInstance().getMessageHandler();
        // The handler is null until PushManager.init has run, so earlier messages are dropped
        // rather than queued.
        if (messageHandler != null) {
            messageHandler.onMessage(message);
        } else {
            PushLog.log.warn("Push library not set-up discarding incoming message");
        }
        super.onMessageReceived(message);
    }
}
