package com.avast.android.mobilesecurity.app.networksecurity.newwifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.avast.android.mobilesecurity.FirstStart;
import com.evernote.android.job.JobManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The start registers its Wi-Fi connection receiver: a Wi-Fi that is still connecting schedules nothing; once it
 * reports connected, the new-Wi-Fi check (NewWifiJob) is scheduled.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiConnectionReceiverTest {

    @Test
    public void theStartsReceiverSchedulesTheNewWifiCheckOnceTheWifiIsConnected() {
        Application app = RuntimeEnvironment.getApplication();
        FirstStart.acceptEula(app); // the launcher, the EULA accepted, InitService run by the system
        shadowOf(Looper.getMainLooper()).idle();
        JobManager.instance().cancelAllForTag("NewWifiJob"); // the start's own check

        wifi(app, NetworkInfo.DetailedState.CONNECTING, NetworkInfo.State.CONNECTING);
        assertEquals(0, JobManager.instance().getAllJobRequestsForTag("NewWifiJob").size());

        wifi(app, NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag("NewWifiJob").size());
    }

    private static void wifi(Application app, NetworkInfo.DetailedState detailed, NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
