package com.avast.android.mobilesecurity.app.networksecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityService;
import com.avast.android.mobilesecurity.networksecurity.db.NetworkSecurityDatabaseHelper;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The user opens the network security screen on an open Wi-Fi: the screen binds
 * NetworkSecurityService and scans the connected network; the unencrypted network is stored as an
 * issue and the screen moves on to the results screen, which lists it; "more info" opens its page (route 6), and
 * "ignore" stores it as ignored and takes it off the list for good; the ignore list, opened from the results screen's
 * menu, lists the ignored issues and "unignore" takes one off.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkSecurityActivityScanTest {

    private static final String GATEWAY_MAC = "a4:2b:b0:11:22:44";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("networksecurity.arp.table");
    }

    @Test
    public void theScreenScansTheOpenWifiAndShowsItsIssue() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        Intent next = scan(context, "TrainFree", "[ESS]", NetworkSecurityResultsActivity.class);
        assertNotNull(next);
        List<NetworkSecurityResult> issues = new NetworkSecurityDatabaseHelper(context).getResultDao().getResults("TrainFree", GATEWAY_MAC);
        assertEquals(1, issues.size());
        assertEquals(NetworkSecurityResult.ISSUE_NO_ENCRYPTION, issues.get(0).getIssueType());

        // the results screen lists the issue; "more info" opens its page (route 6), "ignore" takes it off the list
        NetworkSecurityResultsActivity results = Robolectric.buildActivity(NetworkSecurityResultsActivity.class, next).setup().get();
        android.support.v7.widget.RecyclerView list = results.findViewById(com.obvivik.tablet.R.id.network_security_results_recycler);
        android.view.View row = null;
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (row == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            row = issueRow(list);
            Thread.sleep(20);
        }
        assertNotNull("no issue row", row);
        row.findViewById(com.obvivik.tablet.R.id.scanner_result_item_primary_action).performClick();
        Intent moreInfo = shadowOf(results).getNextStartedActivity();
        assertEquals(NetworkSecurityResultMoreInfoActivity.class.getName(), moreInfo.getComponent().getClassName());
        Robolectric.buildActivity(NetworkSecurityResultMoreInfoActivity.class, moreInfo).setup();

        row.findViewById(com.obvivik.tablet.R.id.scanner_result_item_secondary_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        List<com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityIgnoredResult> ignored =
                new NetworkSecurityDatabaseHelper(context).getIgnoredResultDao().getIgnoredResults("TrainFree", GATEWAY_MAC);
        assertEquals(1, ignored.size());
        assertEquals(NetworkSecurityResult.ISSUE_NO_ENCRYPTION, ignored.get(0).getIssueType());
    }

    /** An encrypted network (WPA2) scanned the same way has no issue: the screen goes on to the results feed. */
    @Test
    public void theScreenFindsNoIssueOnAnEncryptedWifi() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        assertNotNull(scan(context, "HomeSecure", "[WPA2-PSK-CCMP][ESS]", com.avast.android.mobilesecurity.app.feed.FeedActivity.class));
        assertEquals(0, new NetworkSecurityDatabaseHelper(context).getResultDao().getResults("HomeSecure", GATEWAY_MAC).size());
    }

    /**
     * Two open Wi-Fis scanned and their issues ignored on the results screen; its menu opens the ignore list on the Wi-Fi
     * tab, which lists both; "unignore" on one takes that network's row off and leaves the other's.
     */
    @Test
    public void unignoringANetworkIssueInTheIgnoreListTakesOffItsOwnRow() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        NetworkSecurityResultsActivity results = null;
        for (String ssid : new String[]{"TrainFree", "CafeFree"}) {
            results = Robolectric.buildActivity(NetworkSecurityResultsActivity.class,
                    scan(context, ssid, "[ESS]", NetworkSecurityResultsActivity.class)).setup().get();
            android.view.View row = awaitRow(results.findViewById(com.obvivik.tablet.R.id.network_security_results_recycler));
            row.findViewById(com.obvivik.tablet.R.id.scanner_result_item_secondary_action).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        shadowOf(results).clickMenuItem(com.obvivik.tablet.R.id.action_network_security_results_ignore_list);
        Intent started;
        do {
            started = shadowOf(context).getNextStartedActivity();
        } while (started != null && !com.avast.android.mobilesecurity.app.scanner.ScannerIgnoreListActivity.class.getName()
                .equals(started.getComponent().getClassName()));
        assertNotNull("no ignore list", started);
        android.support.v4.app.FragmentActivity ignoreList = (android.support.v4.app.FragmentActivity) Robolectric
                .buildActivity(com.avast.android.mobilesecurity.app.scanner.ScannerIgnoreListActivity.class, started).setup().get();
        android.support.v7.widget.RecyclerView list = null;
        for (android.support.v4.app.Fragment host : ignoreList.getSupportFragmentManager().getFragments()) {
            for (android.support.v4.app.Fragment tab : host.getChildFragmentManager().getFragments()) {
                if (tab instanceof com.avast.android.mobilesecurity.app.scanner.NetworkSecurityIgnoreListFragment) {
                    list = tab.getView().findViewById(com.obvivik.tablet.R.id.ignore_list_recyclerview);
                }
            }
        }
        assertNotNull("no Wi-Fi tab", list);
        android.view.View row = awaitRow(list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("TrainFree", title(row));

        row.findViewById(com.obvivik.tablet.R.id.scanner_result_item_secondary_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("CafeFree", title(issueRow(list)));
        NetworkSecurityDatabaseHelper db = new NetworkSecurityDatabaseHelper(context);
        assertEquals(0, db.getIgnoredResultDao().getIgnoredResults("TrainFree", GATEWAY_MAC).size());
        assertEquals(1, db.getIgnoredResultDao().getIgnoredResults("CafeFree", GATEWAY_MAC).size());
    }

    /** Connected to that Wi-Fi, the network scan screen scans it and moves on to the screen given (returned). */
    private Intent scan(Application context, String ssid, String capabilities, Class<?> nextScreen) throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = IpUtils.parseIpv4("10.0.0.1");
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID("02:00:00:cc:dd:03");
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifiManager).setConnectionInfo(info);
        ScanResult accessPoint = new ScanResult();
        accessPoint.SSID = ssid;
        accessPoint.BSSID = "02:00:00:cc:dd:03";
        accessPoint.capabilities = capabilities;
        shadowOf(wifiManager).setScanResults(Collections.singletonList(accessPoint));
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the ARP table the gateway's MAC is read from: the networksecurity.arp.table setting, here a file of this test
        File arp = folder.newFile("arp-" + ssid);
        Files.write(arp.toPath(), ("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "10.0.0.1         0x1         0x2         " + GATEWAY_MAC + "     *        wlan0\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty("networksecurity.arp.table", arp.getPath());
        // the system binds the screen to the service it names
        NetworkSecurityService service = Robolectric.buildService(NetworkSecurityService.class).create().get();
        shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName(context, NetworkSecurityService.class),
                service.onBind(new Intent(context, NetworkSecurityService.class)));

        Robolectric.buildActivity(NetworkSecurityActivity.class, NetworkSecurityActivity.createIntent(context, null)).setup();

        Intent next = null;
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(context).getNextStartedActivity();
            // the screen follows its scan (a priority listener): the service opens no finished dialog of its own
            assertFalse(started != null && started.getComponent() != null && started.getComponent().getClassName()
                    .equals(com.avast.android.mobilesecurity.app.results.NetworkScannerFinishedDialogActivity.class.getName()));
            if (started != null && started.getComponent() != null
                    && nextScreen.getName().equals(started.getComponent().getClassName())) {
                next = started;
            }
            Thread.sleep(20);
        }
        return next;
    }

    /** The list's first issue row, once the list has loaded it (up to 10 s). */
    private static android.view.View awaitRow(android.support.v7.widget.RecyclerView list) throws InterruptedException {
        android.view.View row = null;
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (row == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            row = issueRow(list);
            Thread.sleep(20);
        }
        assertNotNull("no issue row", row);
        return row;
    }

    private static String title(android.view.View row) {
        return ((android.widget.TextView) row.findViewById(com.obvivik.tablet.R.id.scanner_result_item_title)).getText().toString();
    }

    /** The list's issue row (the one with the result buttons), laid out as on a phone screen. */
    private static android.view.View issueRow(android.support.v7.widget.RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View child = list.getChildAt(i);
            if (child.findViewById(com.obvivik.tablet.R.id.scanner_result_item_primary_action) != null) {
                return child;
            }
        }
        return null;
    }
}
