package com.zenrilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.ixvozo.antitheft.AnthitheftDeviceAdminReceiver;
import com.ixvozo.libzenclient.auth.AuthResult;
import com.ixvozo.toolkit.uid.UidProvider;
import com.obvivik.ProgramBService;
import com.obvivik.pincode.PinStorage;
import com.obvivik.ui.AntivirusLandingActivity;
import com.zenrilio.service.LockDeviceService;
import com.zenrilio.ui.ActivityShout;
import com.zenrilio.ui.AntiTheftRegistrationTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import standin.server.ToolkitServer;
import standin.server.ZenServer;

/**
 * Program B's remote commands: the account server pushes an action (GCM) for the anti-theft
 * feature (feature_id 9000, authenticated by the device's uid in "deviceSN"); AntiTheftManager
 * runs the handler of each action, the same handlers the SMS commands run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class PushCommandTest {

    private Application app;
    private ProgramBService service;

    /**
     * The server's push message (GCM) arrives as the system delivers it: the c2dm RECEIVE broadcast
     * to TKGCMReceiver, whose service command (24000/24002) the toolkit service's push feature
     * hands to the feature the message names; returns the services the command asked for.
     */
    private List<Intent> push(String action, String... args) {
        Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE");
        gcm.putExtra("feature_id", "9000");
        gcm.putExtra("action", action);
        gcm.putExtra("deviceSN", UidProvider.getUid(app));
        gcm.putExtra("uaid", "ua-1");
        for (int i = 0; i < args.length; i++) {
            gcm.putExtra("args" + (i + 1), args[i]);
        }
        app.sendBroadcast(gcm);
        ShadowLooper.idleMainLooper();
        Intent toService = find(started(), 24000, 24002);
        assertNotNull(toService);
        service.deliver(toService);
        service.awaitIdle();
        return started();
    }

    private List<Intent> started() {
        List<Intent> started = new ArrayList<>();
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            started.add(next);
        }
        return started;
    }

    private static Intent find(List<Intent> intents, Class<?> component) {
        for (Intent i : intents) {
            if (i.getComponent() != null && component.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    private static Intent find(List<Intent> intents, int feature, int command) {
        for (Intent i : intents) {
            if (i.getIntExtra("__SAC", -1) == feature && i.getIntExtra("__SAC2", -1) == command) {
                return i;
            }
        }
        return null;
    }

    private boolean lockServiceStopped() {
        boolean stopped = false;
        for (Intent stop = shadowOf(app).getNextStoppedService(); stop != null; stop = shadowOf(app).getNextStoppedService()) {
            stopped |= stop.getComponent() != null && LockDeviceService.class.getName().equals(stop.getComponent().getClassName());
        }
        return stopped;
    }

    private ActivityController<AntivirusLandingActivity> landingScreen;

    @After
    public void tearDown() {
        AntiTheftRegistrationTest.end(landingScreen);
    }

    @Test
    public void pushedCommandsRunTheirHandlers() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AntiTheftPrefs prefs = new AntiTheftPrefs(app);
        PinStorage.getInstance(app).setPin(""); // no PIN yet (the storage lives for the whole process)
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true); // the lock screen window needs it
        DevicePolicyManager admin = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(admin).setActiveAdmin(new ComponentName(app, AnthitheftDeviceAdminReceiver.class));
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(50.087465);
        fix.setLongitude(14.421254);
        fix.setAccuracy(12f);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        service = ProgramBService.startAndAcceptTerms();
        // the user registers the anti-theft with the ZEN account user@example.com
        try (ZenServer zen = new ZenServer(URI.create(AuthResult.getServerUrl()).getPort());
             ToolkitServer toolkit = new ToolkitServer(0)) {
            System.setProperty("ixvozo.toolkit.server", toolkit.url());
            landingScreen = AntiTheftRegistrationTest.registerAsUser(service);
        } finally {
            System.clearProperty("ixvozo.toolkit.server");
        }
        assertTrue(prefs.isRegistered());
        AntiTheftRegistrationTest.createPin(landingScreen, "1234"); // and creates the PIN

        // screammyphone: the siren screen
        push("screammyphone");
        boolean siren = false;
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            siren |= next.getComponent() != null && ActivityShout.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(siren);

        // lockmyphone (args1 = the PIN set from the web, args2 = the message): the lock screen goes up
        Intent lock = find(push("lockmyphone", "4711", "Please call +15550001"), LockDeviceService.class);
        assertNotNull(lock);
        assertEquals("4711", PinStorage.getInstance(app).getPin());
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        int shown = windows.getViews().size();
        ServiceController<LockDeviceService> lockService = Robolectric.buildService(LockDeviceService.class, lock).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(shown + 1, windows.getViews().size());

        // unlockmyphone: the lock service is stopped, which takes the lock screen away
        push("unlockmyphone");
        assertTrue(lockServiceStopped());
        assertEquals(AntiTheftPrefs.LockState.none, prefs.getLockState());
        lockService.destroy();
        ShadowLooper.idleMainLooper();
        assertEquals(shown, windows.getViews().size());

        // wipemyphone: the device admin wipes the phone
        push("wipemyphone");
        assertEquals(1, shadowOf(admin).getWipeCalledTimes());

        // locatemyphone: the last fix is reported to the server for the asking account (4000/9005)
        Intent report = find(push("locatemyphone"), 4000, 9005);
        assertNotNull(report);
        assertEquals(50.087465, report.getDoubleExtra("gpslat", 0), 1e-6);
        assertEquals(14.421254, report.getDoubleExtra("gpslng", 0), 1e-6);
        assertEquals("ua-1", report.getStringExtra("uaid"));

        // resetsmscode: the SMS commands' PIN becomes args1
        push("resetsmscode", "8642");
        assertEquals("8642", PinStorage.getInstance(app).getPin());

        // deviceunregister for another account is refused; for this device's account it unregisters
        push("deviceunregister", "", "other@example.com");
        assertTrue(prefs.isRegistered());
        push("deviceunregister", "", "user@example.com");
        assertFalse(prefs.isRegistered());
    }
}
