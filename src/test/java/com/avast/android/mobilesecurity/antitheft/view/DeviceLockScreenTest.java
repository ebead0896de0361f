package com.avast.android.mobilesecurity.antitheft.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.WindowManager;

import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.sdk.antitheft.internal.command.queue.CommandQueueService;
import com.ixvozo.antitheft.AntitheftDeviceAdminReceiver;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AntiTheft;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Program A, after its start: the owner's SMS "<PIN> LOCK" locks the device and the device lock
 * screen covers the screen; the PIN typed on its keyboard unlocks the device and the lock screen
 * goes away.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLockScreenTest {

    /** A GSM SMS-DELIVER PDU (7-bit text) from the given number. */
    private static byte[] pdu(String from, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);
        out.write(0x04);
        String digits = from.replace("+", "");
        out.write(digits.length());
        out.write(0x91);
        for (int i = 0; i < digits.length(); i += 2) {
            int lo = digits.charAt(i) - '0';
            int hi = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            out.write((hi << 4) | lo);
        }
        out.write(0x00);
        out.write(0x00);
        for (int b : new int[]{0x62, 0x21, 0x61, 0x01, 0x00, 0x00, 0x00}) {
            out.write(b);
        }
        out.write(text.length());
        int acc = 0;
        int bits = 0;
        for (int i = 0; i < text.length(); i++) {
            acc |= (text.charAt(i) & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                out.write(acc & 0xFF);
                acc >>= 8;
                bits -= 8;
            }
        }
        if (bits > 0) {
            out.write(acc & 0xFF);
        }
        return out.toByteArray();
    }

    private static List<View> overlays(Application app) {
        ShadowWindowManagerImpl shadow = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> overlays = new java.util.ArrayList<>();
        for (View view : shadow.getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                overlays.add(view); // not a screen's own window (the dashboard the user left)
            }
        }
        return overlays;
    }

    @Test
    public void smsLockShowsTheLockScreenAndThePinUnlocksIt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        AntiTheft antiTheft = lockedBySms(application);

        assertTrue(antiTheft.getLockManager().isLocked());
        List<View> shown = overlays(application);
        assertEquals(1, shown.size());
        DeviceLockScreenView lockScreen = shown.get(0).findViewById(R.id.pin) != null
                ? (DeviceLockScreenView) shown.get(0) : null;
        assertTrue(lockScreen != null);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                ((WindowManager.LayoutParams) lockScreen.getLayoutParams()).type);

        // a wrong PIN keeps it locked
        lockScreen.findViewById(R.id.btn_unlock).performClick();
        for (int key : new int[]{R.id.keyboard_9, R.id.keyboard_9, R.id.keyboard_9, R.id.keyboard_9}) {
            lockScreen.findViewById(key).performClick();
        }
        waitForPinCheck(lockScreen);
        assertTrue(antiTheft.getLockManager().isLocked());
        assertEquals(1, overlays(application).size());

        // the right PIN unlocks
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        for (int key : new int[]{R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4}) {
            lockScreen.findViewById(key).performClick();
        }
        long end = System.currentTimeMillis() + 10000;
        while (antiTheft.getLockManager().isLocked() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertFalse(antiTheft.getLockManager().isLocked());
        assertTrue(overlays(application).isEmpty());
    }

    @Test
    public void aWrongPinCoversTheKeyboardForASecond() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        AntiTheft antiTheft = lockedBySms(application);
        DeviceLockScreenView lockScreen = (DeviceLockScreenView) overlays(application).get(0);

        // a wrong PIN: the keyboard is covered and its clear key hidden for a second
        lockScreen.findViewById(R.id.btn_unlock).performClick();
        for (int key : new int[]{R.id.keyboard_9, R.id.keyboard_9, R.id.keyboard_9, R.id.keyboard_9}) {
            lockScreen.findViewById(key).performClick();
        }
        waitForPinCheck(lockScreen);
        assertEquals(View.VISIBLE, lockScreen.findViewById(R.id.keyboard_overlay).getVisibility());
        assertEquals(View.GONE, lockScreen.findViewById(R.id.keyboard_clear).getVisibility());

        // a second later the keyboard is free again and the right PIN unlocks
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, lockScreen.findViewById(R.id.keyboard_overlay).getVisibility());
        assertEquals(View.VISIBLE, lockScreen.findViewById(R.id.keyboard_clear).getVisibility());
        for (int key : new int[]{R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4}) {
            lockScreen.findViewById(key).performClick();
        }
        for (long end = System.currentTimeMillis() + 10000; antiTheft.getLockManager().isLocked() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertFalse(antiTheft.getLockManager().isLocked());
    }

    /**
     * The launcher, the EULA accepted (InitService run by the system), a phone with the app as device admin; the user sets
     * the PIN 1234, then the SMS "1234 LOCK" arrives and the command queue runs it.
     */
    private static AntiTheft lockedBySms(Application application) {
        FirstStart.acceptEula(application);
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        DevicePolicyManager dpm = (DevicePolicyManager) application.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setActiveAdmin(new ComponentName(application, AntitheftDeviceAdminReceiver.class));

        // the start turned the protection on; the user sets the PIN 1234 on the new-lock screen (route 58)
        AntiTheft antiTheft = AntiTheft.getInstance(application);
        assertTrue(antiTheft.isInitialized());
        new com.avast.android.mobilesecurity.app.main.routing.ActivityRouter().open(application, 58);
        org.robolectric.android.controller.ActivityController<?> setScreen = Robolectric.buildActivity(
                com.avast.android.mobilesecurity.app.locking.SetLockActivity.class, shadowOf(application).getNextStartedActivity()).setup();
        android.app.Activity set = (android.app.Activity) setScreen.get();
        for (int key : new int[]{R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4}) {
            set.findViewById(key).performClick();
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue(set.isFinishing());
        setScreen.pause().stop().destroy();

        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{pdu("+15550101", "1234 LOCK")});
        sms.putExtra("format", "3gpp");
        application.sendBroadcast(sms);
        ShadowLooper.idleMainLooper();
        Intent next;
        while ((next = shadowOf(application).getNextStartedService()) != null) {
            if (next.getComponent() != null && CommandQueueService.class.getName().equals(next.getComponent().getClassName())) {
                Robolectric.buildService(CommandQueueService.class, next).create().startCommand(0, 1);
            }
        }
        ShadowLooper.idleMainLooper();
        return antiTheft;
    }

    /** The PIN check runs in the background; its answer re-enables the keyboard or unlocks. */
    private static void waitForPinCheck(DeviceLockScreenView lockScreen) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!lockScreen.vPin.isEnabled() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(lockScreen.vPin.isEnabled());
    }
}
