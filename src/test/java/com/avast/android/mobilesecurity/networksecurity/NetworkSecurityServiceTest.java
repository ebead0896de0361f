package com.avast.android.mobilesecurity.networksecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsLoader;
import com.avast.android.mobilesecurity.networksecurity.db.NetworkSecurityDatabaseHelper;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;
import com.avast.android.networksecurity.IpUtils;
import com.obvivik.tablet.billing.NetworkScannerWrapper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NetworkSecurityServiceTest {

    private static final String GATEWAY_MAC = "a4:2b:b0:11:22:33";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("networksecurity.arp.table");
    }

    @Test
    public void autoScanOfAnOpenWifiStoresTheUnencryptedIssueAndTellsTheListeners() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = IpUtils.parseIpv4("10.0.0.1");
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("AirportFree");
        shadowOf(info).setBSSID("02:00:00:cc:dd:01");
        shadowOf(wifiManager).setConnectionInfo(info);
        ScanResult accessPoint = new ScanResult();
        accessPoint.SSID = "AirportFree";
        accessPoint.BSSID = "02:00:00:cc:dd:01";
        accessPoint.capabilities = "[ESS]";
        shadowOf(wifiManager).setScanResults(Collections.singletonList(accessPoint));
        // the ARP table the gateway MAC is read from: the networksecurity.arp.table setting, here a file of this test
        File arp = folder.newFile("arp");
        Files.write(arp.toPath(), ("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "10.0.0.1         0x1         0x2         " + GATEWAY_MAC + "     *        wlan0\n").getBytes(StandardCharsets.UTF_8));

        Intent intent = new Intent(context, NetworkSecurityService.class).putExtra(NetworkSecurityService.EXTRA_ORIGIN, 5);
        System.setProperty("networksecurity.arp.table", arp.getPath());
        ServiceController<NetworkSecurityService> controller = Robolectric.buildService(NetworkSecurityService.class, intent).create();
        NetworkSecurityService service = controller.get();
        final List<String> heard = new ArrayList<>();
        NetworkSecurityService.NetworkSecurityBinder binder = (NetworkSecurityService.NetworkSecurityBinder) service.onBind(intent);
        binder.addListener(new NetworkSecurityListener() {
            @Override
            public void onScanStarted() {
                heard.add("started");
            }

            @Override
            public void onScanProgress(NetworkSecurityProgress progress) {
                heard.add("progress " + progress.getSsid() + " " + progress.getProgress() + "/" + progress.getMax());
            }

            @Override
            public void onScanFinished(boolean result) {
                heard.add("finished " + result);
            }

            @Override
            public void onResultsChanged(int resultCount) {
                heard.add("results " + resultCount);
            }

            @Override
            public void onProgress(int progress, int max) {
            }
        }, true);

        controller.startCommand(0, 1);
        assertTrue(binder.isScanRunning());
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (binder.isScanRunning() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(binder.isScanRunning());
        assertEquals("started", heard.get(0));
        assertTrue(heard.toString(), heard.contains("progress AirportFree 3/3"));
        assertEquals("finished true", heard.get(heard.size() - 2));
        assertEquals("results 1", heard.get(heard.size() - 1));

        // what the results screen loads for the scanned network
        NetworkSecurityDatabaseHelper db = new NetworkSecurityDatabaseHelper(context);
        NetworkSecurityResults results = new NetworkSecurityResultsLoader("AirportFree", GATEWAY_MAC, context,
                db.getScanInfoDao(), db.getResultDao(), db.getIgnoredResultDao(), db.getPromoResultDao()).loadResults();
        assertTrue(results.getScanInfo() != null);
        assertTrue(results.hasIssues());
        assertEquals(NetworkSecurityResult.ISSUE_NO_ENCRYPTION, results.getIssues().get(0).getIssueType());

        // the gateway is no longer in the ARP table: the network can't be told apart, the scan
        // fails and the stored results stay
        Files.write(arp.toPath(), "IP address       HW type     Flags       HW address            Mask     Device\n"
                .getBytes(StandardCharsets.UTF_8));
        heard.clear();
        assertTrue(binder.startScan(2));
        end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (binder.isScanRunning() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("finished false", heard.get(heard.size() - 2));
        assertEquals(1, new NetworkSecurityDatabaseHelper(context).getResultDao()
                .getResults("AirportFree", GATEWAY_MAC).size());
    }

    @Test
    public void aScanTheUserStopsIsReportedStopped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, NetworkSecurityService.class);
        ServiceController<NetworkSecurityService> controller = Robolectric.buildService(NetworkSecurityService.class, intent).create();
        NetworkSecurityService.NetworkSecurityBinder binder = (NetworkSecurityService.NetworkSecurityBinder) controller.get().onBind(intent);
        final List<String> heard = new ArrayList<>();
        binder.addListener(new NetworkSecurityListener() {
            @Override
            public void onScanStarted() {
                heard.add("started");
            }

            @Override
            public void onScanFinished(boolean result) {
                heard.add("finished " + result);
            }

            @Override
            public void onScanStopped(int reason) {
                heard.add("stopped " + reason);
            }
        }, true);

        // what the scan screen's stop dialog does
        assertTrue(binder.startScan(2));
        assertTrue(binder.stopScan());
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (binder.isScanRunning() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(binder.isScanRunning());
        assertEquals("stopped 3", heard.get(heard.size() - 1));
        assertFalse(heard.toString(), heard.contains("finished true"));
        assertFalse(binder.stopScan());
    }
}
