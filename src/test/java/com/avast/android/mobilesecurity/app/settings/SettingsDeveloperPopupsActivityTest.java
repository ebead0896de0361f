package com.avast.android.mobilesecurity.app.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiDialogActivity;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/** The developer's popups screen (route 72, from the developer settings): its new Wi-Fi row opens the prompt for the current network. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDeveloperPopupsActivityTest {

    @Test
    public void newWifiRowOpensThePromptForTheCurrentNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted
        WifiInfo office = ShadowWifiInfo.newInstance();
        shadowOf(office).setSSID("Office");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(office);

        new ActivityRouter().open(app, 72);
        Intent started = DashboardNavigationTest.next(app, SettingsDeveloperPopupsActivity.class);
        assertEquals(SettingsDeveloperPopupsActivity.class.getName(), started.getComponent().getClassName());
        SettingsDeveloperPopupsActivity screen = Robolectric.buildActivity(SettingsDeveloperPopupsActivity.class, started).setup().get();

        screen.findViewById(R.id.row_dev_popups_new_wifi_network).performClick();

        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertEquals(NewWifiDialogActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals(office.getSSID(), prompt.getStringExtra("ssid"));
    }
}
