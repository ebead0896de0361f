package com.avast.android.mobilesecurity.app.networksecurity.newwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityActivity;
import com.avast.android.ui.dialogs.OutAppActionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The new-Wi-Fi prompt NewWifiJob opens for an unknown network (router target 71 with the SSID): it names the
 * network and offers the VPN, the speed test and the security check; the security-check action opens the Wi-Fi
 * scan screen and closes the prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class NewWifiDialogActivityTest {

    @Test
    public void promptForANewNetworkStartsTheWifiScan() {
        Application app = RuntimeEnvironment.getApplication();
        FirstStart.acceptEula(app); // the launcher, the EULA accepted, InitService run by the system

        // what NewWifiJob opens for the network "CafeFree"
        Bundle data = new Bundle();
        data.putString("ssid", "\"CafeFree\"");
        Intent prompt = new ActivityRouter().createIntent(app, 71, data, false);
        ActivityController<NewWifiDialogActivity> controller = Robolectric.buildActivity(NewWifiDialogActivity.class, prompt).setup();
        shadowOf(Looper.getMainLooper()).idle();
        NewWifiDialogActivity activity = controller.get();

        OutAppActionsDialog dialog = (OutAppActionsDialog) activity.getSupportFragmentManager().findFragmentByTag("new_wifi_warning_dialog");
        assertNotNull(dialog);
        View content = dialog.getDialog().getWindow().getDecorView();
        assertNotNull(content.findViewWithTag(1101)); // VPN (the VPN feature is on)
        assertNotNull(content.findViewWithTag(1103)); // speed test
        // auto scan is off: the prompt offers the security check itself
        View securityCheck = content.findViewWithTag(1102);
        assertNotNull(securityCheck);

        securityCheck.performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NetworkSecurityActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
