package com.obvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.license.DeviceIdProvider;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.services.ModuleManager;
import com.obvivik.lib.R;
import com.obvivik.ui.AntivirusLandingActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Program B's toolkit service as the program runs it (for tests under AvApplication): the start's
 * service intent (1000/1001) resolves through the manifest to AVService, which is created and
 * handed that intent; the user accepts the terms on the landing screen, whose 1000/1002 the
 * service gets next. Later commands (what the program sends with ServiceMessenger) are handed
 * over with deliverStartedCommands, in the order they were sent; the service handles them on its
 * own thread, one after the other.
 */
public final class ProgramBService {

    private final Application app;
    private final ServiceController<AVService> controller;
    private int startId = 1;

    private ProgramBService(Application app, ServiceController<AVService> controller) {
        this.app = app;
        this.controller = controller;
    }

    /** The start (AvApplication's service intent), then the terms accepted on the landing screen. */
    public static ProgramBService startAndAcceptTerms() {
        ProgramBService service = start();
        AntivirusLandingActivity landing = Robolectric.buildActivity(AntivirusLandingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((Button) landing.findViewById(R.id.button_activation)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.deliverStartedCommands();
        service.awaitIdle();
        return service;
    }

    /** The start only (AvApplication's service intent): the terms not accepted yet. */
    public static ProgramBService start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = null;
        for (Intent i : startedCommands(app)) {
            if (i.getIntExtra("__SAC", -1) == 1000 && i.getIntExtra("__SAC2", -1) == 1001) {
                start = i;
            }
        }
        assertNotNull("the start asked for no toolkit service", start);
        ResolveInfo resolved = app.getPackageManager().resolveService(start, 0);
        assertNotNull("no service of the manifest takes " + start, resolved);
        assertEquals(AVService.class.getName(), resolved.serviceInfo.name);

        ProgramBService service = new ProgramBService(app, Robolectric.buildService(AVService.class, start).create());
        service.controller.startCommand(0, service.startId++);
        service.awaitFeature(84000);
        // The system hands the screens that bind the toolkit service (TKS_ACTION) this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AVService.class),
                service.get().onBind(start));
        return service;
    }

    /**
     * A new process for the test class that follows: the toolkit's module registry (ModuleManager, which
     * AvApplication's start fills once per process) is emptied, so the start of that test builds its own modules over
     * its own application. From @BeforeClass: Robolectric runs it before it creates the test's application.
     */
    public static void newProcess() {
        try {
            Field modules = ModuleManager.class.getDeclaredField("modules");
            modules.setAccessible(true);
            modules.set(ModuleManager.INSTANCE, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Gives the running program a FREE licence as the toolkit holds one it validated (TEST code only: no key files
     * ship with the code and the licence server stand-in refuses every key). The first start (terms) clears the
     * stored licence state again, as the toolkit does.
     */
    public static void giveFreeLicence() {
        setLicence(new License(0, 0, "device", Integer.MAX_VALUE, 0, License.LicenseType.FREE, "", 0L, null, null));
    }

    /** Takes the given licence back after the test (the toolkit's modules outlive a test in this JVM). */
    public static void dropLicence() {
        setLicence(null);
    }

    private static void setLicence(License licence) {
        LicenseService licences = ModuleManager.INSTANCE.getModule(LicenseService.class);
        try {
            Field field = LicenseService.class.getDeclaredField("license");
            field.setAccessible(true);
            field.set(licences, licence);
            Field storage = LicenseService.class.getDeclaredField("storage");
            storage.setAccessible(true);
            if (licence != null) {
                ((DeviceIdProvider) storage.get(licences)).setLicenseType(licence.licenseType);
            } else {
                licences.clearLicenseState();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until the service's thread has handled every command given so far (a marker posted
     * behind them has run).
     */
    public void awaitIdle() {
        final CountDownLatch done = new CountDownLatch(1);
        try {
            Field field = ServiceMessenger.class.getDeclaredField("serviceHandler");
            field.setAccessible(true);
            ((Handler) field.get(get())).post(new Runnable() {
                @Override
                public void run() {
                    done.countDown();
                }
            });
            long end = System.currentTimeMillis() + 30000;
            while (!done.await(10, TimeUnit.MILLISECONDS)) {
                if (System.currentTimeMillis() > end) {
                    fail("the service's thread never got to the end of its commands");
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public AVService get() {
        return controller.get();
    }

    /** Hands the service every command the program asked for since the last call. */
    public void deliverStartedCommands() {
        for (Intent i : startedCommands(app)) {
            if (ServiceMessenger.ACTION.equals(i.getAction())) {
                controller.withIntent(i).startCommand(0, startId++);
            }
        }
    }

    /**
     * As deliverStartedCommands, but the commands for the given feature are held back (the network
     * feature 4000, whose requests go to servers a test does not reach) and returned.
     */
    public List<Intent> deliverStartedCommandsExcept(int featureId) {
        List<Intent> held = new ArrayList<>();
        for (Intent i : startedCommands(app)) {
            if (!ServiceMessenger.ACTION.equals(i.getAction())) {
                continue;
            }
            if (i.getIntExtra("__SAC", -1) == featureId) {
                held.add(i);
            } else {
                controller.withIntent(i).startCommand(0, startId++);
            }
        }
        return held;
    }

    /** Hands the service one command the program asked for. */
    public void deliver(Intent command) {
        controller.withIntent(command).startCommand(0, startId++);
    }

    /** Waits (main looper idled meanwhile) until the service has registered the feature. */
    public void awaitFeature(int id) {
        long end = System.currentTimeMillis() + 30000;
        while (get().getFeature(id) == null) {
            if (System.currentTimeMillis() > end) {
                fail("feature " + id + " never registered");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static List<Intent> startedCommands(Application app) {
        List<Intent> started = new ArrayList<>();
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            started.add(i);
        }
        return started;
    }
}
