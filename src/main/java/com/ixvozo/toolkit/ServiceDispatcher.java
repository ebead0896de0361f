package com.ixvozo.toolkit;

import android.content.Context;
import android.os.Bundle;

/**
 * Sends one command to the toolkit service, as ServiceMessenger.send does.
 */
public class ServiceDispatcher {

    public static void dispatch(Context context, int featureId, int command, Bundle data) {
        ServiceMessenger.send(context, featureId, command, data);
    }
}
