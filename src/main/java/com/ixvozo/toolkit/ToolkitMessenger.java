package com.ixvozo.toolkit;

import android.content.Context;
import android.os.Bundle;

/**
 * Sends one command to the toolkit service, as ServiceMessenger.send does.
 */
public class ToolkitMessenger {

    public static void send(Context context, int featureId, int command, Bundle data) {
        ServiceMessenger.send(context, featureId, command, data);
    }
}
