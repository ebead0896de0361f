package com.avast.android.mobilesecurity.networksecurity.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.app.vpn.VpnMainActivity;
import com.avast.android.mobilesecurity.receiver.NotificationScreenOffReceiver;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A Wi-Fi scan found 1 issue and its finished notification is shown (at the next screen-off); the user taps its
 * "Connect VPN" action without a licence that includes the VPN: nothing connects, the VPN screen opens with the
 * purchase screen on top of it.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoScanFinishedActivateVpnBroadcastReceiverTest {

    @Test
    public void connectVpnFromTheScanNotificationWithoutALicenceShowsThePurchaseGate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "com.obvivik.tablet.firebaseinitprovider");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationScreenOffReceiver.register(app, 2, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = shadowOf(notifications).getNotification(null, R.id.notification_network_security_results);
        assertNotNull(shown);

        Notification.Action connect = null;
        for (Notification.Action action : shown.actions) {
            if (app.getString(R.string.vpn_action_connect).contentEquals(action.title)) {
                connect = action;
            }
        }
        assertNotNull("no Connect VPN action", connect);
        connect.actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(MobileSecurityApplication.from(app).getComponent().getVpnController().isConnected());
        // the last started (on top) first
        Intent purchase = shadowOf(app).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("VPN_FROM_WIFI_SCAN_NOTIFICATION", purchase.getStringExtra("extra_purchase_origin"));
        Intent vpn = shadowOf(app).getNextStartedActivity();
        assertEquals(VpnMainActivity.class.getName(), vpn.getComponent().getClassName());
    }
}
