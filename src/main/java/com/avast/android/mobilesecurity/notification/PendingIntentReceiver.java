/*
 * Lets a notification action pass through this receiver before its real target runs. wrapIntent
 * stores the target PendingIntent as an extra on an Intent aimed here, and onReceive later takes
 * it out and sends it.
 */
package com.avast.android.mobilesecurity.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.billing.FeatureTags;

/**
 * Receives broadcasts carrying an original PendingIntent and sends that PendingIntent.
 */
public class PendingIntentReceiver extends BroadcastReceiver {

    /**
     * Changes the given intent in place and returns that same object. With a null originalIntent
     * no extra is added, so onReceive will do nothing for it.
     */
    public static Intent wrapIntent(Intent intent, String action, PendingIntent originalIntent) {
        intent.setAction(action);
        if (originalIntent != null) {
            intent.putExtra("key_original_intent", originalIntent);
        }
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        sendOriginalIntent(intent);
    }

    /**
     * Extracts original {@link PendingIntent} from the intent and sends it.
     */
    private void sendOriginalIntent(Intent intent) {
        // An intent that lacks the extra is ignored without any message.
        if (intent.hasExtra("key_original_intent")) {
            final PendingIntent originalPendingIntent = intent.getParcelableExtra("key_original_intent");
            try {
                // A PendingIntent that was cancelled cannot be sent; that case is only logged and
                // never reaches the caller.
                originalPendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                FeatureTags.common.debug("Can't send extracted PendingIntent " + originalPendingIntent.toString());
            }
        }
    }
}
