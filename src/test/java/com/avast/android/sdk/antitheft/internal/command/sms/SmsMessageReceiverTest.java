package com.avast.android.sdk.antitheft.internal.command.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Binder;
import android.provider.Settings;
import android.telephony.SmsManager;

import com.android.internal.telephony.ISms;
import com.avast.android.sdk.antitheft.internal.command.commands.set.CommandInjectorHolder;
import com.avast.android.sdk.antitheft.internal.command.queue.CommandQueueService;
import com.ixvozo.antitheft.AntitheftDeviceAdminReceiver;
import com.avast.android.mobilesecurity.app.locking.SetLockActivity;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AntiTheft;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;

/**
 * Program A's anti-theft SMS commands ("<PIN> <COMMAND>"): the SMS reaches the manifest's SMS
 * receiver, the command service it starts runs the command and answers the sender by SMS.
 *
 * The program starts from the launcher, the EULA accepted (its start sets the anti-theft SDK up), and
 * the user sets the PIN 1234 on the new-lock screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsMessageReceiverTest {

    private static final String OWNER = "+15550101";

    private Application app;
    private AntiTheft antiTheft;

    /** A GSM SMS-DELIVER PDU (7-bit text) from the given number. */
    private static byte[] pdu(String from, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);
        out.write(0x04);
        String digits = from.replace("+", "");
        out.write(digits.length());
        out.write(from.startsWith("+") ? 0x91 : 0x81);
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

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the phone's SMS service ("isms"), which SmsManager asks for the subscription first
        final Binder binder = new Binder();
        ISms sms = (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class<?>[]{ISms.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("asBinder")) {
                        return binder;
                    }
                    Class<?> type = method.getReturnType();
                    return type == int.class ? 1 : type == boolean.class ? Boolean.FALSE : null;
                });
        binder.attachInterface(sms, ISms.class.getName());
        ShadowServiceManager.addBinderService("isms", ISms.class, sms);
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        shadowOf(SmsManager.getDefault()).clearLastSentMultipartTextMessageParams();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);

        // the launcher, the EULA accepted: the start sets the anti-theft SDK up (protection on, the device admin of its configuration)
        com.avast.android.mobilesecurity.FirstStart.acceptEula(app);
        antiTheft = AntiTheft.getInstance(app);
        // the user sets the PIN 1234 on the new-lock screen (route 58)
        new ActivityRouter().open(app, 58);
        SetLockActivity set = Robolectric.buildActivity(SetLockActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        for (String entry : new String[]{"1234", "1234"}) {
            for (char digit : entry.toCharArray()) {
                set.findViewById(KEYS[digit - '0']).performClick();
            }
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        assertTrue(set.isFinishing());
        while (shadowOf(app).getNextStartedService() != null) {
            // services the start and the PIN screen started
        }
    }

    private static final int[] KEYS = {R.id.keyboard_0, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4,
            R.id.keyboard_5, R.id.keyboard_6, R.id.keyboard_7, R.id.keyboard_8, R.id.keyboard_9};

    /** The SMS arrives; the command service the receiver started runs. Returns false if none started. */
    private boolean receive(String text) {
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new Object[]{pdu(OWNER, text)});
        intent.putExtra("format", "3gpp");
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
        boolean ran = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            if (next.getComponent() != null && CommandQueueService.class.getName().equals(next.getComponent().getClassName())) {
                Robolectric.buildService(CommandQueueService.class, next).create().startCommand(0, 1);
                ran = true;
            }
        }
        return ran;
    }

    private String answer() {
        ShadowSmsManager shadow = shadowOf(SmsManager.getDefault());
        if (shadow.getLastSentTextMessageParams() != null) {
            assertEquals(OWNER, shadow.getLastSentTextMessageParams().getDestinationAddress());
            return shadow.getLastSentTextMessageParams().getText();
        }
        if (shadow.getLastSentMultipartTextMessageParams() != null) {
            assertEquals(OWNER, shadow.getLastSentMultipartTextMessageParams().getDestinationAddress());
            return String.join("", shadow.getLastSentMultipartTextMessageParams().getParts());
        }
        return null;
    }

    private void deviceAdminActive() {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setActiveAdmin(new ComponentName(app, AntitheftDeviceAdminReceiver.class));
    }

    @Test
    public void lockWithThePinLocksTheDeviceAndAnswers() {
        deviceAdminActive();

        assertTrue(receive("1234 LOCK"));

        assertTrue(antiTheft.getLockManager().isLocked());
        assertEquals("LOCK OK", answer());
    }

    @Test
    public void aWrongPinIsRefused() {
        assertFalse(receive("9999 LOCK"));

        assertFalse(antiTheft.getLockManager().isLocked());
        assertNull(answer());
    }

    @Test
    public void sirenSoundsAtFullAlarmVolume() {
        // the device's alarm tone, which the siren plays
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI),
                new ShadowMediaPlayer.MediaInfo(60000, 0));

        assertTrue(receive("1234 SIREN"));

        assertTrue(CommandInjectorHolder.getInstance().getSirenProvider().isRunning());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertEquals("SIREN OK", answer());
    }

    @Test
    public void locateAnswersWithTheLastKnownLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(50.087465);
        location.setLongitude(14.421254);
        location.setAccuracy(12f);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        assertTrue(receive("1234 LOCATE"));

        String answer = answer();
        assertNotNull(answer);
        assertTrue(answer, answer.startsWith("LOCATE 50.087465,14.421254 (12 m)"));
    }

    @Test
    public void wipeGoesThroughTheDeviceAdmin() {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);

        assertTrue(receive("1234 WIPE"));
        assertEquals(0, shadowOf(dpm).getWipeCalledTimes());
        assertEquals("WIPE ERROR 102", answer());

        deviceAdminActive();
        assertTrue(receive("1234 WIPE"));
        assertEquals(1, shadowOf(dpm).getWipeCalledTimes());
        assertEquals("WIPE OK", answer());
    }

    @Test
    public void setCommandsChangeSettingsOnlyWhileLost() {
        antiTheft.getSettings().setSirenEnabled(true);

        assertTrue(receive("1234 SET SIREN OFF"));
        assertEquals("SET LOST_SIREN ERROR 4", answer());
        assertTrue(antiTheft.getSettings().isSirenEnabled());

        assertTrue(receive("1234 LOST"));
        assertEquals("LOST OK", answer());
        assertTrue(receive("1234 SET SIREN OFF"));
        assertEquals("SET LOST_SIREN OK", answer());
        assertFalse(antiTheft.getSettings().isSirenEnabled());
    }
}
