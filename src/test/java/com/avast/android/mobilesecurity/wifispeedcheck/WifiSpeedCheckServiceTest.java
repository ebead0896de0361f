package com.avast.android.mobilesecurity.wifispeedcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.avast.android.mobilesecurity.service.feature.FeatureListener;
import com.avast.android.mobilesecurity.service.feature.FeatureResult;
import com.obvivik.tablet.billing.BrowserCleaner;
import com.obvivik.tablet.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.server.SpeedCheckServer;

/**
 * The speed check the speed check screen starts (it binds WifiSpeedCheckService and calls start): the
 * downloads and uploads go to the speed check server's stand-in on this machine (the wifi_speed_check_download/upload_url settings);
 * the device's traffic counters follow what that server sent and received.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WifiSpeedCheckServiceTest.LocalTrafficStats.class)
public class WifiSpeedCheckServiceTest {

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

    private SpeedCheckServer server;

    @Before
    public void setUp() throws Exception {
        // the speed check server's stand-in, on the address the wifi_speed_check_download_url setting names
        server = new SpeedCheckServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.wifi_speed_check_download_url)).getPort());
        LocalTrafficStats.server = server;
    }

    @After
    public void tearDown() {
        LocalTrafficStats.server = null;
        server.close();
    }

    @Test
    public void speedsAreMeasuredAgainstTheLocalServerAndKept() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("02:00:00:aa:bb:01");
        shadowOf(info).setMacAddress("02:00:00:aa:bb:02");
        shadowOf(wifiManager).setConnectionInfo(info);

        Intent intent = new Intent(context, WifiSpeedCheckService.class);
        ServiceController<WifiSpeedCheckService> controller = Robolectric.buildService(WifiSpeedCheckService.class, intent).create();
        WifiSpeedCheckService.FeatureBinder binder = (WifiSpeedCheckService.FeatureBinder) controller.get().onBind(intent);
        final List<WifiSpeedCheckProgress> progress = new ArrayList<>();
        final List<Boolean> results = new ArrayList<>();
        FeatureListener<WifiSpeedCheckProgress, FeatureResult> listener = new FeatureListener<WifiSpeedCheckProgress, FeatureResult>() {
            @Override
            public void onListenerCountChanged(int featureId, int priorityListenerCount, int listenerCount) {
            }

            @Override
            public void onStarted(int featureId) {
            }

            @Override
            public void onProgress(int featureId, WifiSpeedCheckProgress p) {
                progress.add(p);
            }

            @Override
            public void onResult(int featureId, FeatureResult result) {
                results.add(result.isSuccessful());
            }

            @Override
            public void onStopped(int featureId) {
            }
        };
        binder.addListener(listener, true);

        assertTrue(binder.start(1));
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals("[true]", results.toString());
        assertFalse(binder.isRunning());
        WifiSpeedCheckProgress last = progress.get(progress.size() - 1);
        assertEquals(4, last.getState());
        assertTrue(server.sent() > 0 && server.received() > 0);
        assertTrue(last.getDownloadSpeed() > 0f && last.getUploadSpeed() > 0f);
        // the feed header shows the kept result
        BrowserCleaner kept = new BrowserCleaner(context, null);
        assertFalse(kept.isSpeedCheckFailed());
    }
}
