package com.obvivik.netstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.request.BaseTask;
import java.util.List;

/**
 * Follows the network state while the toolkit service runs (feature 37000): from its start it
 * listens for connectivity changes and keeps whether Wi-Fi is connected (ConnectivityStatus) in the
 * "net_state" preferences.
 */
public class NetStateMonitor implements ToolkitFeature {

    public static final int ID = 37000;

    static final String PREFS_NAME = "net_state";
    static final String KEY_WIFI = "wifi_connected";

    private final Context context;
    private BroadcastReceiver receiver;

    public NetStateMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public int getID() {
        return ID;
    }

    @Override
    public void onStart(boolean firstStart) {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                update();
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        update();
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> taskList) {
    }

    @Override
    public void onNewApplicationPrefs(ConfigSource config) {
    }

    @Override
    public void onNewLicense(License newLic, boolean isNewLicense) {
    }

    @Override
    public void onAlarm(Bundle args) {
    }

    @Override
    public void onMessage(Bundle message) {
    }

    @Override
    public void onDailyTask(License lic) {
    }

    void update() {
        boolean wifi = new ConnectivityStatus().isWifiConnected(context);
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_WIFI, wifi).apply();
    }

    public static boolean isWifiConnected(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_WIFI, false);
    }
}
