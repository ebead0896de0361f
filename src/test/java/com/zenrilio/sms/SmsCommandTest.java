package com.zenrilio.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.telephony.SmsManager;

import com.android.internal.telephony.ISms;

import com.obvivik.ProgramBService;
import com.obvivik.pincode.PinStorage;
import com.obvivik.ui.AntivirusLandingActivity;
import com.zenrilio.AntiTheftPrefs;
import com.zenrilio.ui.AntiTheftRegistrationTest;

import com.obvivik.pincode.PinKeypadView;
import com.zenrilio.AntiTheftSettings;
import com.zenrilio.service.LockDeviceService;
import com.zenrilio.ui.PictureTakerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;

/**
 * Program B's SMS commands: an SMS "avglock <PIN>" reaching the manifest's SMS receiver is
 * consumed and handed to the anti-theft feature.
 *
 * The right PIN starts LockDeviceService and answers "locked" by SMS, a wrong one answers "passcode
 * incorrect". The receiver's request (9000) goes to program B's toolkit service, AVService, started as
 * the program starts it, whose anti-theft feature handles it on the service's thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class SmsCommandTest {

    /** A GSM SMS-DELIVER PDU (7-bit text) from the given number. */
    static byte[] pdu(String from, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00); // no SMSC
        out.write(0x04); // SMS-DELIVER
        String digits = from.replace("+", "");
        out.write(digits.length());
        out.write(from.startsWith("+") ? 0x91 : 0x81);
        for (int i = 0; i < digits.length(); i += 2) {
            int lo = digits.charAt(i) - '0';
            int hi = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            out.write((hi << 4) | lo);
        }
        out.write(0x00); // PID
        out.write(0x00); // DCS: GSM 7-bit
        for (int b : new int[]{0x62, 0x21, 0x61, 0x01, 0x00, 0x00, 0x00}) {
            out.write(b); // time stamp 26-12-16 10:00:00, semi-octets swapped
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

    static Intent smsReceived(String from, String text) {
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new Object[]{pdu(from, text)});
        intent.putExtra("format", "3gpp");
        return intent;
    }

    private Application app;

    /** The main screen the registration opened. */
    private ActivityController<AntivirusLandingActivity> landingScreen;

    /** Program B started; the user registers its anti-theft and creates the PIN (none if empty). */
    private ProgramBService registeredWithPin(String pin) throws Exception {
        PinStorage.getInstance(app).setPin(""); // no PIN yet (the storage lives for the whole process)
        ProgramBService service = ProgramBService.startAndAcceptTerms();
        landingScreen = AntiTheftRegistrationTest.registerWithServers(service);
        if (!pin.isEmpty()) {
            AntiTheftRegistrationTest.createPin(landingScreen, pin);
        }
        return service;
    }

    @After
    public void tearDown() {
        AntiTheftRegistrationTest.end(landingScreen);
    }

    /**
     * The phone's SMS service (the framework's "isms" binder): Robolectric's SmsManager records
     * what is sent, but asks this service for the SMS subscription first.
     */
    @Before
    public void phoneCanSendSms() {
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
    }

    /** The SMS arrives; returns what the receiver sent to the anti-theft feature (9000). */
    private Intent receive(String from, String text) {
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY, true);
        app.sendBroadcast(smsReceived(from, text));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent found = null;
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            if (next.getIntExtra("__SAC", -1) == 9000) {
                found = next;
            }
        }
        return found;
    }

    private boolean lockServiceStarted() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            if (next.getComponent() != null
                    && com.zenrilio.service.LockDeviceService.class.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void lockSmsWithTheRightPinLocksThePhoneAndAnswers() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ProgramBService service = registeredWithPin("1234");

        Intent toService = receive("+15550001", "avglock 1234");
        assertNotNull(toService);
        assertEquals(9000, toService.getIntExtra("__SAC", -1));
        assertEquals(9002, toService.getIntExtra("__SAC2", -1));
        assertEquals("lockmyphone", toService.getStringExtra("action"));

        service.deliver(toService);
        service.awaitIdle();

        assertTrue(lockServiceStarted());
        org.robolectric.shadows.ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("+15550001", sent.getDestinationAddress());
        assertEquals("Your phone is locked.", String.join("", sent.getParts())); // the answer reads as words
    }

    /** No PIN set on the phone: "passcode not set"; a wrong PIN: "passcode incorrect"; no lock either time. */
    @Test
    public void missingOrWrongPinIsAnsweredBySms() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ProgramBService service = registeredWithPin("");

        service.deliver(receive("+15550002", "avglock 5555"));
        service.awaitIdle();
        assertTrue(!lockServiceStarted());
        assertEquals(app.getString(com.obvivik.resources.ResourceIds.StringRes.anti_theft_sms_passcode_not_set),
                String.join("", shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getParts()));

        AntiTheftRegistrationTest.createPin(landingScreen, "1234");

        Intent toService = receive("+15550002", "avglock 9999");
        service.deliver(toService);
        service.awaitIdle();

        assertTrue(!lockServiceStarted());
        org.robolectric.shadows.ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("+15550002", sent.getDestinationAddress());
        assertEquals(app.getString(com.obvivik.resources.ResourceIds.StringRes.anti_theft_sms_passcode_incorrect), String.join("", sent.getParts()));
    }

    /**
     * The lock the SMS started: LockDeviceService (created and started as the system does) puts the
     * lock screen over everything; with the camera trap on (the anti-theft screen's switch), every
     * third wrong PIN starts the picture taker; the right PIN removes the lock screen and stops
     * the service.
     */
    @Test
    public void lockScreenTakesThePinAndPhotographsAfterThreeWrongOnes() throws Exception {
        app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true); // the lock screen window needs it
        // a phone with a front camera, whose use the user grants
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_FRONT, true);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        ProgramBService service = registeredWithPin("4711");
        // back from the PIN creation on the anti-theft screen, the user taps its camera trap row
        android.support.v4.app.FragmentManager fm = landingScreen.get().getSupportFragmentManager();
        fm.popBackStackImmediate(com.obvivik.pincode.flow.CreatePinStep1Fragment.class.getName(),
                android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        android.widget.ListView rows = (android.widget.ListView) fm.findFragmentById(com.obvivik.lib.R.id.landing_container_bapp)
                .getView().findViewById(com.obvivik.lib.R.id.list);
        long trap = com.zenrilio.ui.AntiTheftFeaturesFragment.FeatureType.ANTI_THEFT_CAMERA_TRAP.getValue();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItemId(i) == trap) {
                rows.performItemClick(null, i, trap);
            }
        }
        assertTrue(new AntiTheftSettings(app).isCameraTrapEnabled());
        // another text than the other tests' lock SMS: the handler drops the same text within 10 s as a duplicate
        service.deliver(receive("+15550003", "avglock 4711"));
        service.awaitIdle();

        Intent lock = null;
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            if (next.getComponent() != null && LockDeviceService.class.getName().equals(next.getComponent().getClassName())) {
                lock = next;
            }
        }
        assertNotNull(lock);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        int shown = windows.getViews().size();
        Robolectric.buildService(LockDeviceService.class, lock).create().startCommand(0, 1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(shown + 1, windows.getViews().size());
        PinKeypadView keypad = findKeypad(windows.getViews().get(shown));
        assertNotNull(keypad);
        // a lock by SMS, not by a SIM change: no "insert the old SIM" hint
        assertNull(windows.getViews().get(shown).findViewById(com.obvivik.lib.R.id.item_insert_old_sim));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // activities started before the first PIN
        }
        for (int attempt = 0; attempt < 3; attempt++) {
            for (char digit : "0000".toCharArray()) {
                keypad.pressDigit(digit);
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        Intent picture = shadowOf(app).getNextStartedActivity();
        assertNotNull(picture);
        assertEquals(PictureTakerActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(shown + 1, windows.getViews().size());

        keypad.reset();
        for (char digit : "4711".toCharArray()) {
            keypad.pressDigit(digit);
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(shown, windows.getViews().size());
        boolean stopped = false;
        for (Intent stop = shadowOf(app).getNextStoppedService(); stop != null; stop = shadowOf(app).getNextStoppedService()) {
            stopped |= stop.getComponent() != null && LockDeviceService.class.getName().equals(stop.getComponent().getClassName());
        }
        assertTrue(stopped);
        assertEquals(0, new AntiTheftPrefs(app).getFailCount());
    }

    /** The lock screen's ongoing notification: a tap starts the lock service again, which brings the lock screen back. */
    @Test
    public void tappingTheLockNotificationRestartsTheLock() throws Exception {
        app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true); // the lock screen window needs it
        ProgramBService service = registeredWithPin("2468");
        service.deliver(receive("+15550006", "avglock 2468"));
        service.awaitIdle();
        Intent lock = null;
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            if (next.getComponent() != null && LockDeviceService.class.getName().equals(next.getComponent().getClassName())) {
                lock = next;
            }
        }
        assertNotNull(lock);
        LockDeviceService lockService = Robolectric.buildService(LockDeviceService.class, lock).create().startCommand(0, 1).get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        shadowOf(lockService).getLastForegroundNotification().contentIntent.send();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue("the tap did not start the lock service", lockServiceStarted());
    }

    /** "avgshout <PIN>" maps to screammyphone and sounds the siren (ActivityShout); by push: PushCommandTest. */
    @Test
    public void shoutSmsStartsTheSiren() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ProgramBService service = registeredWithPin("2580");

        Intent toService = receive("+15550004", "avgshout 2580");
        assertEquals("screammyphone", toService.getStringExtra("action"));
        service.deliver(toService);
        service.awaitIdle();
        assertTrue(sirenStarted());
        // the siren screen: its stop button ends it
        com.zenrilio.ui.ActivityShout shout = Robolectric.buildActivity(com.zenrilio.ui.ActivityShout.class).setup().get();
        shout.findViewById(com.obvivik.resources.ResourceIds.IdRes.btnStopShout).performClick();
        assertTrue(shout.isFinishing());
    }

    /** "avgwipe <PIN>" maps to wipemyphone; with the device admin active the phone is wiped through it. */
    @Test
    public void wipeSmsWipesThroughTheDeviceAdmin() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ProgramBService service = registeredWithPin("1357");
        android.app.admin.DevicePolicyManager admin =
                (android.app.admin.DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // the user made the app a device administrator (the anti-theft settings' admin row)
        shadowOf(admin).setActiveAdmin(new android.content.ComponentName(app, com.ixvozo.antitheft.AnthitheftDeviceAdminReceiver.class));

        Intent toService = receive("+15550005", "avgwipe 1357");
        assertEquals("wipemyphone", toService.getStringExtra("action"));
        service.deliver(toService);
        service.awaitIdle();

        assertEquals(1, shadowOf(admin).getWipeCalledTimes());
    }

    /**
     * "avglocate <PIN>" maps to locatemyphone. The SMS arrives as the system sends it (ordered, the
     * inbox below the anti-theft's receiver) and is consumed; the sender is told the phone is being
     * located, and after the tracking time (five minutes) gets the last fix as a map link.
     */
    @Test
    public void locateSmsIsConsumedAndAnsweredWithTheLocation() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(50.087465);
        fix.setLongitude(14.421254);
        fix.setAccuracy(12f);
        fix.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        ProgramBService service = registeredWithPin("3690");

        final java.util.List<Intent> inbox = new java.util.ArrayList<>();
        android.content.IntentFilter smsFilter = new android.content.IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        smsFilter.setPriority(0);
        app.registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                inbox.add(intent);
            }
        }, smsFilter);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY, true);
        app.sendOrderedBroadcast(smsReceived("+15550006", "avglocate 3690"), null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(inbox.isEmpty());
        Intent toService = null;
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            if (next.getIntExtra("__SAC", -1) == 9000) {
                toService = next;
            }
        }
        assertNotNull(toService);
        assertEquals("locatemyphone", toService.getStringExtra("action"));

        service.deliver(toService);
        service.awaitIdle();
        assertEquals(app.getString(com.obvivik.resources.ResourceIds.StringRes.anti_theft_sms_locate), lastSms("+15550006"));

        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.MINUTES);
        String located = app.getString(com.obvivik.resources.ResourceIds.StringRes.anti_theft_sms_locate_success,
                app.getString(com.obvivik.resources.ResourceIds.StringRes.anti_theft_sms_locate_success_by_gps),
                "https://maps.google.com/?source=friendlink&q=50.087465,14.421254");
        long end = System.currentTimeMillis() + 30000;
        while (!located.equals(lastSms("+15550006")) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(located, lastSms("+15550006"));
    }

    private static String lastSms(String to) {
        org.robolectric.shadows.ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        return sent != null && to.equals(sent.getDestinationAddress()) ? String.join("", sent.getParts()) : null;
    }

    private boolean sirenStarted() {
        boolean started = false;
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            started |= next.getComponent() != null
                    && com.zenrilio.ui.ActivityShout.class.getName().equals(next.getComponent().getClassName());
        }
        return started;
    }

    private static PinKeypadView findKeypad(View view) {
        if (view instanceof PinKeypadView) {
            return (PinKeypadView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PinKeypadView found = findKeypad(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
