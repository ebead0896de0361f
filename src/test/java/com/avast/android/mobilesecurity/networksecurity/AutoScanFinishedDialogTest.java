package com.avast.android.mobilesecurity.networksecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiJobTest;
import com.avast.android.mobilesecurity.app.results.NetworkScannerFinishedDialogActivity;
import com.avast.android.mobilesecurity.app.settings.SettingsWifiNetworkingNotificationActivity;
import com.avast.android.mobilesecurity.gdpr.dialog.AdConsentActivityDialog;
import com.avast.android.mobilesecurity.service.KeepAliveService;
import com.avast.android.mobilesecurity.service.KeepAliveServiceTest;
import com.avast.android.networksecurity.IpUtils;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRunner;
import com.obvivik.tablet.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import standin.server.PongServer;

/**
 * The new Wi-Fi's auto scan: a new user (launcher, EULA, ad consent) turns the new Wi-Fi prompt off and the auto scan
 * on in Settings > Notifications > Wi-Fi networking and leaves the app; the phone joins an unknown open Wi-Fi, NewWifiJob
 * starts NetworkSecurityService (origin 5) with only the start's KeepAliveService following it: the scan's end opens the
 * network scan's finished dialog, red for the open network's issue.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoScanFinishedDialogTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("networksecurity.arp.table");
        System.clearProperty("newwifi.pong.url");
    }

    @Test
    public void anUnwatchedScanOfAnOpenWifiEndsInTheIssuesDialog() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // the system's ARP table: the hotel's router (10.0.0.1) once the phone is on its network
        File arp = folder.newFile("arp");
        Files.write(arp.toPath(), ("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "10.0.0.1         0x1         0x2         a4:2b:b0:11:22:55     *        wlan0\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty("networksecurity.arp.table", arp.getPath());
        WifiConfiguration home = new WifiConfiguration();
        home.SSID = "\"HomeNet\"";
        wifiManager.addNetwork(home);
        // the system runs the services the start binds; the network scan's binder answers KeepAliveService's bindings
        KeepAliveServiceTest.featureServicesRun(context);
        Intent bind = new Intent(context, NetworkSecurityService.class);
        ServiceController<NetworkSecurityService> scanService = Robolectric.buildService(NetworkSecurityService.class, bind).create();
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(context, NetworkSecurityService.class),
                scanService.get().onBind(bind));

        MainActivityV2 dashboard = DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted
        Intent keepAlive = null;
        for (Intent started : shadowOf(context).getAllStartedServices()) {
            if (KeepAliveService.class.getName().equals(started.getComponent().getClassName())) {
                keepAlive = started;
            }
        }
        assertNotNull(keepAlive); // the start's KeepAliveService, run by the system
        Robolectric.buildService(KeepAliveService.class, keepAlive).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // Settings > Notifications > Wi-Fi networking: the new Wi-Fi prompt off, the auto scan on
        ActivityController<MainActivityV2> notifications =
                Robolectric.buildActivity(MainActivityV2.class, new ActivityRouter().createIntent(context, 18, null, false)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        notifications.get().findViewById(R.id.settings_notifications_wifi_networking).performClick();
        ActivityController<SettingsWifiNetworkingNotificationActivity> wifiSettings = Robolectric.buildActivity(
                SettingsWifiNetworkingNotificationActivity.class, DashboardNavigationTest.next(context, SettingsWifiNetworkingNotificationActivity.class)).setup();
        wifiSettings.get().findViewById(R.id.settings_new_wifi_warning_notification).performClick();
        wifiSettings.get().findViewById(R.id.settings_notifications_autoscan_network).performClick();
        // the free user's ad consent, asked for by the screens
        ActivityController<AdConsentActivityDialog> consent = Robolectric.buildActivity(AdConsentActivityDialog.class,
                DashboardNavigationTest.next(context, AdConsentActivityDialog.class)).setup();
        consent.get().findViewById(R.id.ad_consent_continue).performClick();
        // home: the app's screens go to the background
        consent.pause().stop();
        wifiSettings.pause().stop();
        notifications.pause().stop();
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(dashboard);
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(dashboard);
        shadowOf(Looper.getMainLooper()).idle();

        NewWifiJobTest.joinWifi(context); // the first run learns the networks the device had
        assertEquals(Job.Result.SUCCESS, JobRunner.runPending("NewWifiJob"));

        // the phone joins the hotel's open Wi-Fi (gateway 10.0.0.1), which reaches the internet
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = IpUtils.parseIpv4("10.0.0.1");
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HotelGuest");
        shadowOf(info).setBSSID("02:00:00:cc:dd:05");
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifiManager).setConnectionInfo(info);
        ScanResult accessPoint = new ScanResult();
        accessPoint.SSID = "HotelGuest";
        accessPoint.BSSID = "02:00:00:cc:dd:05";
        accessPoint.capabilities = "[ESS]";
        shadowOf(wifiManager).setScanResults(Collections.singletonList(accessPoint));
        try (PongServer pong = new PongServer(0)) { // the internet probe's stand-in
            System.setProperty("newwifi.pong.url", pong.url());
            shadowOf(context).clearStartedServices();
            NewWifiJobTest.joinWifi(context);
            assertEquals(Job.Result.SUCCESS, JobRunner.runPending("NewWifiJob"));
        }

        Intent start = shadowOf(context).getNextStartedService(); // the auto scan (origin 5), run by the system
        assertEquals(NetworkSecurityService.class.getName(), start.getComponent().getClassName());
        NetworkSecurityService service = scanService.withIntent(start).startCommand(0, 1).get();
        Intent dialog = null;
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (dialog == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(context).getNextStartedActivity();
            dialog = next != null && NetworkScannerFinishedDialogActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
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
