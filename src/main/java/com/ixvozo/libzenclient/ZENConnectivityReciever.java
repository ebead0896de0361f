/*
 * On each connectivity broadcast, sends the reports that sendReports deferred while offline, then
 * asks the feature to refresh its configuration if Zen is active and connected.
 */
package com.ixvozo.libzenclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixvozo.libzenclient.auth.AuthResult;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.log2.Logger;

public class ZENConnectivityReciever extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        ConnectivityManager cm = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null)
        {
            if (networkInfo.getState() == NetworkInfo.State.CONNECTED)
            {
                // The pending flag is cleared before triggering, so a later CONNECTED broadcast
                // does not resend unless sendReports sets it again.
                if (ZenClient.isNetworkRestorePending(context))
                {
                    ZenClient.setNetworkRestorePending(context, false);

                    Logger.info("trying to send report from ZEN connectivity reciever");

                    AuthResult.triggerReports(context, "ConnectivityChangeReceiver");
                }
            }
        }

        boolean connected = ZenClient.isConnectedToZen(context);
        if (ZenClient.isZenActive(context) && connected) {
            // Action 23003 to feature 23000 makes ZenFeatureHandler.onMessage call
            // sendConfsUpdate; this runs whether or not the network is up.
            ServiceMessenger.sendMessage(context, 23000, 23003, null);
        }
    }
}
