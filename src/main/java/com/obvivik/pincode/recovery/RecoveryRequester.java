/*
 * Sends a pin recovery command through AnalyticsBridge. When a handler is given, it attaches a
 * Messenger for that handler so a reply can come back to it. Any exception is logged rather than
 * thrown.
 */
package com.obvivik.pincode.recovery;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;

import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.logging.Logger;

public class RecoveryRequester {

    public static void sendRecoveryRequest(Context context, Handler callbackHandler) {
        try {
            Logger.trace();

            Bundle params = new Bundle();

            // put callback if we have any
            if (callbackHandler != null) {
                // With a null handler the command goes out with an empty bundle and no reply
                // channel.
                Messenger messenger = new Messenger(callbackHandler);
                params.putParcelable("__SAH", messenger);
            }


            AnalyticsBridge.sendCommand(context, 4000,
                    9012, params);
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }
}
