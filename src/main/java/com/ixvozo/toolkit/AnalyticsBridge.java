package com.ixvozo.toolkit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The toolkit service's messenger under the names the feature code uses: each call sends one
 * command (feature id, command, data) to the toolkit service, as ServiceMessenger.send does.
 */
public abstract class AnalyticsBridge extends ServiceMessenger {

    public static void send(Context context, int featureId, int command, Bundle data) {
        ServiceMessenger.send(context, featureId, command, data);
    }

    public static void sendEvent(Context context, int featureId, int command, Bundle data) {
        send(context, featureId, command, data);
    }

    public static void sendAction(Context context, int featureId, int command, Bundle data) {
        send(context, featureId, command, data);
    }

    public static void sendCommand(Context context, int featureId, int command, Bundle data) {
        send(context, featureId, command, data);
    }

    public static void sendMessage(Context context, int featureId, int command, Bundle data) {
        send(context, featureId, command, data);
    }

    public static void dispatch(Context context, int featureId, int command, Bundle data) {
        send(context, featureId, command, data);
    }

    public static void report(Context context, int featureId, int command, Bundle data) {
        send(context, featureId, command, data);
    }

    public static void launch(Context context, int featureId, int command, Bundle data) {
        send(context, featureId, command, data);
    }

    /** Delivered a moment later, like ServiceMessenger.sendDelayed. */
    public static void scheduleOverlayEvent(Context context, int featureId, int command, Bundle data) {
        sendDelayed(context, featureId, command, data);
    }

    public static Intent createServiceIntent(Context context, int featureId, int command, Bundle data) {
        return createIntent(context, featureId, command, data);
    }
}
