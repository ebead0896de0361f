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
import com.zenrilio.AntiTheftPrefs;
import com.zenrilio.AntiTheftSettings;
import com.zenrilio.service.LockDeviceService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Program B's lock on SIM change: with the anti-theft screen's SIM lock on (the SIM of that moment
 * approved, SimChangeReceiver enabled), a SIM_STATE_CHANGED with another SIM reaches the anti-theft
 * feature (9000/9003), whose SIM monitor locks the phone for the SIM change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class SimChangeTest {

    @Test
    public void anotherSimLocksThePhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        new AntiTheftPrefs(app).setRegistered(true);
        // what the anti-theft screen's SIM lock switch stores and enables
        new AntiTheftSettings(app).setSimChangeLock(true);
        new AntiTheftSettings(app).addApprovedSim("8944100000000000001");
        app.getPackageManager().setComponentEnabledSetting(new ComponentName(app, SimChangeReceiver.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        ProgramBService service = ProgramBService.startAndAcceptTerms();
        // a free install: the toolkit holds the FREE licence it loads at start (no key files here); the monitor needs a licence
        setLicense(new License(0, 0, "device", Integer.MAX_VALUE, 0, License.LicenseType.FREE, "", 0L, null, null));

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

    @After
    public void tearDown() {
        setLicense(null);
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
