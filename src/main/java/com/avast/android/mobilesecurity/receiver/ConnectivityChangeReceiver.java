/*
 * A singleton listens for connectivity broadcasts and compares the current network state against
 * the snapshot taken at the last broadcast it handled. It posts a ConnectionState to the event bus
 * only when something has changed. The constructor takes the first snapshot, register attaches the
 * receiver to the application context, and onReceive computes four change flags, stores the new
 * snapshot, and then posts if any flag is set.
 */
package com.avast.android.mobilesecurity.receiver;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.obvivik.tablet.billing.ConnectionState;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.KillSwitchReceiver;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConnectivityChangeReceiver extends KillSwitchReceiver {

    private final ConnectivityManager connectivityManager;
    private final WifiManager wifiManager;
    private final EventBus bus;

    /**
     * These last-seen fields start with the values read in the constructor. Only onReceive updates
     * them, and it does so after the checks have passed.
     */
    private WifiInfo lastWifiInfo;
    private NetworkInfo lastNetworkInfo;

    /**
     * Each one holds whether that transport was connected at the last snapshot. A missing
     * NetworkInfo counts as not connected.
     */
    private boolean mobileConnected;
    private boolean wifiConnected;

    @Inject
    public ConnectivityChangeReceiver(ConnectivityManager connectivityManager, WifiManager wifiManager, EventBus bus) {

        this.connectivityManager = connectivityManager;
        this.wifiManager = wifiManager;
        this.bus = bus;

        lastNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        lastWifiInfo = this.wifiManager.getConnectionInfo();
        mobileConnected = isConnected(this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE));
        wifiConnected = isConnected(this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
    }

    public void register(Context context) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.getApplicationContext().registerReceiver(this, filter);
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onReceive(Context context, Intent intent) {

        super.onReceive(context, intent);

        // Returning here also skips the snapshot update, so the next broadcast that gets through
        // is compared against the older state.
        if (!isBlocked()) {
            FeatureTags.common.debug("ConnectivityChangeReceiver is disabled by killswitch.");
            return;
        }

        FeatureTags.connectivity.debug("Connectivity changed because of: " + intent.getAction());

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        WifiInfo currentWifiInfo = wifiManager.getConnectionInfo();

        boolean isFailover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);
        boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        // The default of 0 is used when the extra is absent. The value is only logged, and the
        // change checks below never use it.
        int networkType = intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, 0);
        FeatureTags.connectivity.debug("Connectivity changed, failover: %s, no connectivity: %s, network type that caused the change: %d",
                isFailover, noConnectivity, networkType);


        boolean isMobileConnected = isConnected(mobileInfo);
        boolean isWifiConnected = isConnected(wifiInfo);

        FeatureTags.connectivity.debug("Active network: %s, mobile data connected: %s, wifi connected: %s",
                networkInfo != null ? networkInfo.getTypeName() : null, isMobileConnected, isWifiConnected);

        boolean isMainNetworkChanged = networkChanged(networkInfo);
        // XOR is true only when the connected state flipped. For example, false to true gives
        // true, while true to true gives false.
        boolean isMobileDataConnectivityChanged = (mobileConnected ^ isMobileConnected);
        boolean isWifiConnectivityChanged = (wifiConnected ^ isWifiConnected);
        boolean isWifiChanged = wifiChanged(currentWifiInfo);

        // The snapshot is updated whether or not an event is posted, so each comparison is always
        // made against the previous broadcast that passed the gate.
        lastNetworkInfo = networkInfo;
        lastWifiInfo = currentWifiInfo;
        mobileConnected = isMobileConnected;
        wifiConnected = isWifiConnected;


        if (isMainNetworkChanged || isMobileDataConnectivityChanged || isWifiConnectivityChanged || isWifiChanged) {
            // The event carries the full current state plus the failover and no-connectivity
            // extras, not just the flags that changed.
            ConnectionState connectionState = new ConnectionState(networkInfo, mobileInfo, wifiInfo, currentWifiInfo, isFailover, noConnectivity);
            bus.post(connectionState);
        }
    }

    private boolean isConnected(NetworkInfo networkInfo) {
        return (networkInfo != null) && networkInfo.isConnected();
    }


    /**
     * Reports a change when the active network's type differs, for example WIFI before and MOBILE
     * now. It also reports one when an active network appears or disappears. Null both times
     * counts as no change.
     */
    private boolean networkChanged(NetworkInfo networkInfo) {
        return (lastNetworkInfo != null && networkInfo != null && lastNetworkInfo.getType() != networkInfo.getType()) || (lastNetworkInfo == null && networkInfo != null)
                || (lastNetworkInfo != null && networkInfo == null);
    }


    /**
     * Only compares SSIDs when both WifiInfo objects are non-null. If either side is null the
     * result is false, so gaining or losing the WifiInfo itself is never reported here. A change
     * counts when the SSIDs differ, or when exactly one of them is null.
     */
    private boolean wifiChanged(WifiInfo currentWifiInfo) {
        boolean isWifiChanged = false;
        if (lastWifiInfo != null && currentWifiInfo != null) {
            String lastSsid = lastWifiInfo.getSSID();
            String currentSsid = currentWifiInfo.getSSID();
            isWifiChanged = (lastSsid != null && currentSsid != null && !lastSsid.equals(currentSsid) ||
                    lastSsid != null && currentSsid == null ||
                    lastSsid == null && currentSsid != null);
        }
        return isWifiChanged;
    }

}
