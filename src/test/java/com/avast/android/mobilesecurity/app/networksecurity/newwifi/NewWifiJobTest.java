package com.avast.android.mobilesecurity.app.networksecurity.newwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRunner;
import com.obvivik.tablet.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import standin.server.PongServer;


/**
 * Joining a Wi-Fi: the start's Wi-Fi receiver schedules NewWifiJob; its first run only learns the
 * networks the device already had, and joining one of those later gives no prompt; joining an
 * unknown network opens the new-Wi-Fi prompt (router target 71) once it reaches the internet: behind its login page
 * the check is tried again later.
 */
@RunWith(RobolectricTestRunner.class)
public class NewWifiJobTest {

    @Test
    public void aNetworkTheDeviceKnewGivesNoPrompt() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.getComponent(context);
        FirstStart.acceptEula(context); // the launcher, the EULA accepted, InitService run by the system
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("02:00:00:aa:bb:01");
        shadowOf(wifiManager).setConnectionInfo(info);
        WifiConfiguration home = new WifiConfiguration();
        home.SSID = info.getSSID();
        wifiManager.addNetwork(home);

        joinWifi(context);
        assertEquals(Job.Result.SUCCESS, JobRunner.runPending("NewWifiJob"));
        assertTrue(component.getSettings().networkSecuritySettings().areKnownNetworksStored());
        com.avast.android.mobilesecurity.app.networksecurity.newwifi.db.KnownWifiDao known =
                new com.avast.android.mobilesecurity.app.networksecurity.newwifi.db.KnownWifiDatabaseHelper(context)
                        .getDao(com.avast.android.mobilesecurity.app.networksecurity.newwifi.db.KnownWifiModel.class);
        assertTrue(known.isKnown(info.getSSID()));

        joinWifi(context);
        assertEquals(Job.Result.SUCCESS, JobRunner.runPending("NewWifiJob"));
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void anUnknownNetworkWithInternetGetsTheNewWifiPrompt() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // the café's network first answers every address with its login page (here on a free port of this machine,
        // which the newwifi.pong.url setting names as the internet probe)
        HttpServer loginPage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        loginPage.createContext("/", exchange -> {
            byte[] body = "<html><form action=\"/login\">Accept the terms</form></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        loginPage.start();
        int port = loginPage.getAddress().getPort();
        System.setProperty("newwifi.pong.url", "http://127.0.0.1:" + port + PongServer.PATH);
        PongServer server = null;
        try {
            AppComponent component = MobileSecurityApplication.getComponent(context);
            FirstStart.acceptEula(context); // the launcher, the EULA accepted, InitService run by the system
            // the user gave the ad consent on its screen (which the dashboard opens): an unlicensed user may get the prompt
            org.robolectric.Robolectric.buildActivity(com.avast.android.mobilesecurity.gdpr.dialog.AdConsentActivityDialog.class)
                    .setup().get().findViewById(R.id.ad_consent_continue).performClick();
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiConfiguration home = new WifiConfiguration();
            home.SSID = "\"HomeNet\"";
            wifiManager.addNetwork(home);
            joinWifi(context); // the first run learns the networks the device had
            assertEquals(Job.Result.SUCCESS, JobRunner.runPending("NewWifiJob"));

            WifiInfo cafe = ShadowWifiInfo.newInstance();
            shadowOf(cafe).setSSID("CafeFree");
            shadowOf(cafe).setBSSID("02:00:00:cc:dd:02");
            shadowOf(cafe).setSupplicantState(SupplicantState.COMPLETED);
            shadowOf(wifiManager).setConnectionInfo(cafe);
            joinWifi(context);
            // behind the login page the probe fails: no prompt, the check is tried again later
            assertEquals(Job.Result.RESCHEDULE, JobRunner.runPending("NewWifiJob"));
            assertNull(shadowOf(context).getNextStartedActivity());

            // the user logged in: the network lets the probe through to the server
            loginPage.stop(0);
            server = new PongServer(port); // the internet probe's stand-in
            assertEquals(Job.Result.SUCCESS, JobRunner.runPending("NewWifiJob"));

            Intent prompt = shadowOf(context).getNextStartedActivity();
            assertEquals("com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiDialogActivity", prompt.getComponent().getClassName());
            assertEquals(cafe.getSSID(), prompt.getStringExtra("ssid"));
        } finally {
            System.clearProperty("newwifi.pong.url");
            loginPage.stop(0);
            if (server != null) {
                server.close();
            }
        }
    }

    public static void joinWifi(Context context) {
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        context.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
