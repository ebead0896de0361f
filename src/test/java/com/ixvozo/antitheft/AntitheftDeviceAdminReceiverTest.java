package com.ixvozo.antitheft;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsCheckerService;
import com.obvivik.tablet.billing.AntiTheft;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Program A's anti-theft with program B's device admin receiver: enabling the device admin
 * connects the anti-theft (through the receiver registered in the manifest), disabling it
 * disconnects; the anti-theft notification's disable intent turns protection off.
 */
@RunWith(RobolectricTestRunner.class)
public class AntitheftDeviceAdminReceiverTest {

    @Test
    public void deviceAdminStateReachesTheAntiTheftAndTheDisableIntentTurnsProtectionOff() {
        Application context = RuntimeEnvironment.getApplication();
        // the launcher, the EULA accepted: the start sets the anti-theft SDK up with the device admin of its configuration, protection on
        com.avast.android.mobilesecurity.FirstStart.acceptEula(context);
        AntiTheft antiTheft = AntiTheft.getInstance(context);

        ComponentName admin = new ComponentName(context, AntitheftDeviceAdminReceiver.class);
        context.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(antiTheft.getConnectionController().isReady());

        context.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED).setComponent(admin));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(antiTheft.getConnectionController().isReady());

        assertTrue(antiTheft.isEnabled());
        Intent disable = new Intent(context, PermissionsCheckerService.class).putExtra("extra_disable", true);
        Robolectric.buildIntentService(PermissionsCheckerService.class, disable).create().handleIntent();
        assertFalse(antiTheft.isEnabled());
    }
}
