package com.avast.android.mobilesecurity.app.networksecurity.newwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityActivity;
import com.avast.android.mobilesecurity.app.vpn.VpnMainActivity;
import com.avast.android.mobilesecurity.app.wifispeedcheck.WifiSpeedCheckActivity;
import com.obvivik.tablet.R;
import com.avast.android.ui.dialogs.OutAppActionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The new-Wi-Fi prompt NewWifiJob opens for an unknown network (router target 71 with the SSID): it names the
 * network and offers the VPN, the speed test and the security check, each row readable; each action opens its
 * screen (VPN, speed check, Wi-Fi scan) and closes the prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class NewWifiDialogActivityTest {

    @Test
    public void promptForANewNetworkOpensVpnSpeedTestAndWifiScan() {
        Application app = RuntimeEnvironment.getApplication();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the dashboard asked for (ad consent, ...)
        }
        // VPN (the VPN feature is on; unpaid: the VPN screen under its purchase screen), speed test, and the
        // security check (auto scan is off: the prompt offers it itself)
        int[] actions = {1101, 1103, 1102};
        Class<?>[] screens = {VpnMainActivity.class, WifiSpeedCheckActivity.class, NetworkSecurityActivity.class};
        for (int i = 0; i < actions.length; i++) {
            // what NewWifiJob opens for the network "CafeFree"
            Bundle data = new Bundle();
            data.putString("ssid", "\"CafeFree\"");
            Intent prompt = new ActivityRouter().createIntent(app, 71, data, false);
            ActivityController<NewWifiDialogActivity> controller = Robolectric.buildActivity(NewWifiDialogActivity.class, prompt).setup();
            shadowOf(Looper.getMainLooper()).idle();
            NewWifiDialogActivity activity = controller.get();

            OutAppActionsDialog dialog = (OutAppActionsDialog) activity.getSupportFragmentManager().findFragmentByTag("new_wifi_warning_dialog");
            View content = dialog.getDialog().getWindow().getDecorView();
            View row = content.findViewWithTag(actions[i]);
            assertNotNull(row);
            // the row can be read: its title has room and the row is one line high, not the whole dialog
            assertTrue(row.findViewById(R.id.action_title).getWidth() > 0);
            assertTrue(row.getHeight() > 0 && row.getHeight() < content.getHeight() / 3);

            row.performClick();

            List<String> started = new ArrayList<>(); // the VPN screen comes with the purchase screen over it
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(intent.getComponent().getClassName());
            }
            assertTrue(started.toString(), started.contains(screens[i].getName()));
            assertTrue(activity.isFinishing());
            controller.destroy();
        }
    }

    /** The phone stays on the network the prompt names: a network change the system reports leaves the prompt open. */
    @Test
    public void promptStaysOpenWhileThePhoneStaysOnTheNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted
        WifiInfo cafe = ShadowWifiInfo.newInstance();
        shadowOf(cafe).setSSID("CafeFree");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(cafe);
        Bundle data = new Bundle();
        data.putString("ssid", "\"CafeFree\""); // what NewWifiJob opens for the network "CafeFree"
        ActivityController<NewWifiDialogActivity> controller = Robolectric.buildActivity(NewWifiDialogActivity.class,
                new ActivityRouter().createIntent(app, 71, data, false)).setup();
        shadowOf(Looper.getMainLooper()).idle();

        NewWifiJobTest.joinWifi(app); // the system reports the Wi-Fi connected again

        assertFalse(controller.get().isFinishing());
        controller.destroy();
    }
}
