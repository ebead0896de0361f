package com.avast.android.mobilesecurity.app.wifispeedcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheckService;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.concurrent.TimeUnit;

import standin.server.SpeedCheckServer;

/**
 * The speed check screen, opened from the dashboard's tile on a connected Wi-Fi: it binds the speed check service and starts a check;
 * downloads and uploads go to the speed check server's stand-in on this machine (the wifispeedcheck.download/upload.url
 * settings); the screen shows the download being measured while it runs, then both speeds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WifiSpeedCheckScreenTest.LocalTrafficStats.class)
public class WifiSpeedCheckScreenTest {

    /** The device's traffic counters: what the speed check server's stand-in sent and received, read from any thread. */
    @Implements(TrafficStats.class)
    public static class LocalTrafficStats {
        static volatile SpeedCheckServer server;

        @Implementation
        protected static long getTotalRxBytes() {
            return server != null ? server.sent() : 0;
        }

        @Implementation
        protected static long getTotalTxBytes() {
            return server != null ? server.received() : 0;
        }
    }

    @Test
    public void theScreenMeasuresAgainstTheLocalServerAndShowsBothSpeeds() throws Exception {
        // the speed check server's stand-in on a free port of this machine, named by the wifispeedcheck.*.url settings
        SpeedCheckServer server = new SpeedCheckServer(0);
        LocalTrafficStats.server = server;
        System.setProperty("wifispeedcheck.download.url", server.url() + "/download/");
        System.setProperty("wifispeedcheck.upload.url", server.url() + "/upload");
        try {
            Application app = RuntimeEnvironment.getApplication();
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID("HomeNet");
            shadowOf(info).setBSSID("02:00:00:aa:bb:01");
            shadowOf(info).setMacAddress("02:00:00:aa:bb:02");
            shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
            // the system's part of bindService: the service the screen binds
            Intent bind = new Intent(app, WifiSpeedCheckService.class);
            WifiSpeedCheckService service = Robolectric.buildService(WifiSpeedCheckService.class, bind).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, WifiSpeedCheckService.class), service.onBind(bind));

            // the launcher, the EULA accepted; the dashboard's speed check tile
            MainActivityV2 main = DashboardNavigationTest.dashboard();
            main.findViewById(R.id.matrix_card_4).performClick();
            Intent started = DashboardNavigationTest.next(app, WifiSpeedCheckActivity.class);
            WifiSpeedCheckActivity screen = Robolectric.buildActivity(WifiSpeedCheckActivity.class, started).setup().get();
            TextView download = screen.findViewById(R.id.speed_check_download_speed);
            TextView upload = screen.findViewById(R.id.speed_check_upload_speed);
            TextView header = screen.findViewById(R.id.speed_check_header);
            String done = app.getString(R.string.feature_speed_check_feed_header_title);
            String measuring = app.getString(R.string.speed_animation_measuring_download);
            boolean live = false;
            long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
            while (!done.contentEquals(header.getText()) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS); // the clock of the check's progress ticks
                // live progress: the download is shown measuring before the check ends
                live |= measuring.contentEquals(header.getText());
                Thread.sleep(50);
            }
            assertTrue(live);

            assertEquals(done, header.getText().toString());
            assertTrue(server.sent() > 0 && server.received() > 0);
            assertTrue(download.getText().toString(), parse(download) > 0f);
            assertTrue(upload.getText().toString(), parse(upload) > 0f);
        } finally {
            System.clearProperty("wifispeedcheck.download.url");
            System.clearProperty("wifispeedcheck.upload.url");
            LocalTrafficStats.server = null;
            server.close();
        }
    }

    private static float parse(TextView speed) {
        return Float.parseFloat(speed.getText().toString().replace(',', '.'));
    }
}
