package com.zenrilio.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.services.ModuleManager;
import com.obvivik.ProgramBService;
import com.obvivik.ui.AntivirusLandingActivity;
import com.zenrilio.AntiTheftPrefs;
import com.zenrilio.service.LockDeviceService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Program B's lock on SIM change: the user turns the anti-theft screen's SIM lock on (a PIN first;
 * the SIM of that moment approved, SimChangeReceiver enabled); a SIM_STATE_CHANGED with another SIM reaches the anti-theft
 * feature (9000/9003), whose SIM monitor locks the phone for the SIM change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class SimChangeTest {

    @Test
    public void anotherSimLocksThePhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS);
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        com.obvivik.pincode.PinStorage.getInstance(app).setPin(""); // no PIN yet (the storage lives for the whole process)
        ProgramBService service = ProgramBService.startAndAcceptTerms();
        // the user registers the anti-theft (ZEN login, "get it now"); its main screen is closed again
        com.zenrilio.ui.AntiTheftRegistrationTest.end(com.zenrilio.ui.AntiTheftRegistrationTest.registerWithServers(service));
        // a free install: the toolkit holds the FREE licence it loads at start (no key files here); the monitor needs a licence
        setLicense(new License(0, 0, "device", Integer.MAX_VALUE, 0, License.LicenseType.FREE, "", 0L, null, null));

        // the user turns the SIM lock on: main screen -> anti-theft -> "lock on SIM change" -> a PIN, twice
        landingScreen = Robolectric.buildActivity(AntivirusLandingActivity.class).setup();
        AntivirusLandingActivity landing = landingScreen.get();
        for (Context context : new Context[]{app, landing}) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
            shadowOf(telephony).setSimSerialNumber("8944100000000000001");
        }
        idle();
        landing.findViewById(com.obvivik.resources.ResourceIds.IdRes.navigationButtonAntitheft).performClick();
        idle();
        android.support.v4.app.FragmentManager fm = landing.getSupportFragmentManager();
        android.widget.ListView rows = (android.widget.ListView) fm.findFragmentById(com.obvivik.lib.R.id.landing_container_bapp)
                .getView().findViewById(com.obvivik.lib.R.id.list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItemId(i) == com.zenrilio.ui.AntiTheftFeaturesFragment.FeatureType.ANTI_THEFT_SIM_LOCK.getValue()) {
                rows.performItemClick(null, i, rows.getAdapter().getItemId(i));
            }
        }
        idle();
        for (int entry = 0; entry < 2; entry++) {
            fm.executePendingTransactions();
            com.obvivik.pincode.PinKeypadView keypad = keypad(fm.findFragmentById(com.obvivik.lib.R.id.landing_container_bapp).getView());
            for (char digit : "4711".toCharArray()) {
                keypad.pressDigit(digit);
            }
            idle();
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, SimChangeReceiver.class)));

        // the new SIM, as the phone reports it to the app and to its service
        for (Context context : new Context[]{app, service.get()}) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
            shadowOf(telephony).setSimSerialNumber("8944100000000000002");
        }
        app.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED"));
        ShadowLooper.idleMainLooper();

        Intent toFeature = null;
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            if (next.getIntExtra("__SAC", -1) == 9000 && next.getIntExtra("__SAC2", -1) == 9003) {
                toFeature = next;
            }
        }
        assertNotNull(toFeature);
        service.deliver(toFeature);
        service.awaitIdle();

        // the monitor runs on its own thread: wait for the lock it starts and its report of the
        // SIM change to the server (the network feature's SIM info request 4000/9007), at most 10 s
        boolean locked = false;
        boolean reported = false;
        for (int i = 0; i < 100 && !(locked && reported); i++) {
            ShadowLooper.idleMainLooper();
            for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
                locked |= next.getComponent() != null && LockDeviceService.class.getName().equals(next.getComponent().getClassName());
                reported |= next.getIntExtra("__SAC", -1) == 4000 && next.getIntExtra("__SAC2", -1) == 9007;
            }
            if (!(locked && reported)) {
                Thread.sleep(100);
            }
        }
        assertEquals(true, locked);
        assertEquals(true, reported);
        assertEquals(AntiTheftPrefs.LockState.simChange, new AntiTheftPrefs(app).getLockState());
    }

    /** The main screen the test opened (no screen of this test is laid out in the next one). */
    private org.robolectric.android.controller.ActivityController<AntivirusLandingActivity> landingScreen;

    @After
    public void tearDown() {
        if (landingScreen != null) {
            landingScreen.pause().stop().destroy();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        setLicense(null);
        com.obvivik.pincode.PinStorage.getInstance(RuntimeEnvironment.getApplication()).setPin("");
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    private static com.obvivik.pincode.PinKeypadView keypad(android.view.View view) {
        if (view instanceof com.obvivik.pincode.PinKeypadView) {
            return (com.obvivik.pincode.PinKeypadView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            com.obvivik.pincode.PinKeypadView found = keypad(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void setLicense(License license) {
        try {
            java.lang.reflect.Field field = LicenseService.class.getDeclaredField("license");
            field.setAccessible(true);
            field.set(ModuleManager.INSTANCE.getModule(LicenseService.class), license);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
