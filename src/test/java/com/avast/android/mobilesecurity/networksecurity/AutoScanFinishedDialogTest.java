package com.avast.android.mobilesecurity.networksecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.avast.android.mobilesecurity.app.results.NetworkScannerFinishedDialogActivity;
import com.avast.android.networksecurity.IpUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * The new Wi-Fi's auto scan (NetworkSecurityService started with origin 5, no screen watching):
 * its end opens the network scan's finished dialog, red for the open network's issue.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoScanFinishedDialogTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("networksecurity.arp.table");
    }

    @Test
    public void anUnwatchedScanOfAnOpenWifiEndsInTheIssuesDialog() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = IpUtils.parseIpv4("10.0.0.1");
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HotelGuest");
        shadowOf(info).setBSSID("02:00:00:cc:dd:05");
        shadowOf(wifiManager).setConnectionInfo(info);
        ScanResult accessPoint = new ScanResult();
        accessPoint.SSID = "HotelGuest";
        accessPoint.BSSID = "02:00:00:cc:dd:05";
        accessPoint.capabilities = "[ESS]";
        shadowOf(wifiManager).setScanResults(Collections.singletonList(accessPoint));
        File arp = folder.newFile("arp");
        Files.write(arp.toPath(), ("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "10.0.0.1         0x1         0x2         a4:2b:b0:11:22:55     *        wlan0\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty("networksecurity.arp.table", arp.getPath());

        NetworkSecurityService.start(context, 5); // what NewWifiJob does with the auto scan on and the prompt off
        Intent start = shadowOf(context).getNextStartedService();
        NetworkSecurityService service = Robolectric.buildService(NetworkSecurityService.class, start).create().startCommand(0, 1).get();
        Intent dialog = null;
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (dialog == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = shadowOf(context).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(dialog);
        assertEquals(NetworkScannerFinishedDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(1, dialog.getIntExtra("extra_issues_found", -1));
        assertFalse(((NetworkSecurityService.NetworkSecurityBinder) service.onBind(start)).isScanRunning());

        NetworkScannerFinishedDialogActivity shown = Robolectric.buildActivity(NetworkScannerFinishedDialogActivity.class, dialog).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // no VPN runs: the dialog names the issue and does not call the connection protected
        String message = text(((android.support.v4.app.DialogFragment) shown.getSupportFragmentManager().getFragments().get(0))
                .getDialog().getWindow().getDecorView(), "HotelGuest");
        assertFalse(message, message.contains("is protected"));
    }

    private static String text(android.view.View view, String part) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(part)) {
            return ((android.widget.TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String found = text(((android.view.ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
