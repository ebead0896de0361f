package com.avast.android.mobilesecurity.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.obvivik.tablet.billing.ConnectionState;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The system's connectivity broadcast reaches the app's bus as a ConnectionState only when the
 * connection really changed (here: Wi-Fi comes up, then the same state is reported again).
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityChangeReceiverTest {

    private final List<ConnectionState> states = new ArrayList<>();

    @Subscribe
    public void onConnectionState(ConnectionState state) {
        states.add(state);
    }

    @Test
    public void postsOnlyRealChanges() {
        Application application = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wifi = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        NetworkInfo wifiDown = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiDown);
        EventBus bus = MobileSecurityApplication.getComponent(application).getBus();
        bus.register(this);
        new ConnectivityChangeReceiver(connectivity, wifi, bus).register(application);

        NetworkInfo wifiUp = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiUp);
        shadowOf(connectivity).setActiveNetworkInfo(wifiUp);
        application.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, states.size());
        assertTrue(states.get(0).isWifiConnected());
        assertTrue(states.get(0).isActiveNetworkWifi());

        application.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, states.size());
    }
}
