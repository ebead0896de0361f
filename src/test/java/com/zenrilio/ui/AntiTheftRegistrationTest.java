package com.zenrilio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.ixvozo.libzenclient.auth.AuthResult;
import com.ixvozo.libzenclient.ui.ZENLoginActivity;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.services.ModuleManager;
import com.obvivik.AVService;
import com.obvivik.ProgramBService;
import com.obvivik.ui.AntivirusLandingActivity;
import com.zenrilio.AntiTheftPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import standin.server.ToolkitServer;
import standin.server.ZenServer;

/**
 * Program B's anti-theft sign-up from the main screen: not signed in, the anti-theft button opens
 * the ZEN login; once the login is accepted (the ZEN server's stand-in), the anti-theft screen
 * offers the registration, whose "get it now" sends it for the signed-in e-mail (4000/9001): the
 * toolkit service's comm module posts it to the toolkit server (stand-in), whose answer the
 * program keeps as its registered state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class AntiTheftRegistrationTest {

    @Test
    public void afterTheZenLoginGetItNowRegistersWithTheToolkitServer() throws Exception {
        try (ZenServer zen = new ZenServer(URI.create(AuthResult.getServerUrl()).getPort());
             ToolkitServer toolkit = new ToolkitServer(0)) {
            System.setProperty("ixvozo.toolkit.server", toolkit.url());
            landingScreen = registerAsUser(ProgramBService.startAndAcceptTerms());
            assertEquals("user@example.com", toolkit.registeredEmail());
            assertTrue(new AntiTheftPrefs(RuntimeEnvironment.getApplication()).isRegistered());
            // the program's welcome: "Your phone is registered."
            assertNotNull(landingScreen.get().getSupportFragmentManager().findFragmentByTag("RegistrationStateDialog"));
        } finally {
            System.clearProperty("ixvozo.toolkit.server");
        }
    }

    /** "Ok" on the welcome: the missing anti-theft permissions are asked. */
    @Test
    public void okOnTheWelcomeAsksForTheMissingPermissions() throws Exception {
        landingScreen = registerWithServers(ProgramBService.startAndAcceptTerms());
        android.support.v4.app.FragmentManager fm = landingScreen.get().getSupportFragmentManager();
        DialogFragment welcome = (DialogFragment) fm.findFragmentByTag("RegistrationStateDialog");
        ((AlertDialog) welcome.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(com.obvivik.permissions.PermissionsHelper.hasPermissionsDialog(fm.getFragments()));
    }

    /**
     * The user's registration on a started program B (the ZEN and toolkit servers' stand-ins up):
     * Google Play services installed, the anti-theft button, the ZEN login as user@example.com,
     * "get it now" on the offer; the service posts the registration and keeps the server's answer,
     * which reaches the screen as its registration dialog ("RegistrationStateDialog").
     * Returns the main screen it opened: the caller ends it with {@link #end}.
     */
    public static ActivityController<AntivirusLandingActivity> registerAsUser(ProgramBService service) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Google Play services as installed on the phone
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = Integer.MAX_VALUE;
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        shadowOf(app.getPackageManager()).installPackage(gms);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AVService.class),
                service.get().onBind(new Intent(ServiceMessenger.ACTION)));
        // a free install: the toolkit holds the FREE licence it loads at start (no key files here)
        setLicense(new License(0, 0, "device", Integer.MAX_VALUE, 0, License.LicenseType.FREE, "", 0L, null, null));

        ActivityController<AntivirusLandingActivity> landingScreen = Robolectric.buildActivity(AntivirusLandingActivity.class).setup();
        AntivirusLandingActivity landing = landingScreen.get();
        idle();
        landing.findViewById(com.obvivik.resources.ResourceIds.IdRes.navigationButtonAntitheft).performClick();
        idle();
        ShadowActivity.IntentForResult forLogin = shadowOf(landing).getNextStartedActivityForResult();
        assertEquals(ZENLoginActivity.class.getName(), forLogin.intent.getComponent().getClassName());

        ZENLoginActivity login = Robolectric.buildActivity(ZENLoginActivity.class, forLogin.intent).setup().get();
        idle();
        ((EditText) login.findViewById(com.ixvozo.libzenclient.R.id.editTextEmail)).setText("user@example.com");
        ((EditText) login.findViewById(com.ixvozo.libzenclient.R.id.editTextPassword)).setText("secret12");
        login.findViewById(com.ixvozo.libzenclient.R.id.buttonLogin).performClick();
        for (int i = 0; i < 1500 && !login.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            service.deliverStartedCommands();
            Thread.sleep(20);
        }
        assertTrue(login.isFinishing());
        shadowOf(landing).receiveResult(forLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        idle();

        DialogFragment offer = (DialogFragment) landing.getSupportFragmentManager()
                .findFragmentByTag(AntiTheftRegistrationDialogs.RegistrationSuggestDialog.class.getName());
        assertNotNull(offer);
        while (shadowOf(app).getNextStartedService() != null) {
            // commands sent before the tap
        }
        ((AlertDialog) offer.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        Intent registration = null;
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (started.getIntExtra("__SAC", 0) == 4000 && started.getIntExtra("__SAC2", 0) == 9001) {
                registration = started;
            }
        }
        assertNotNull(registration);
        assertEquals("user@example.com", registration.getStringExtra("adminEmail"));
        assertTrue(registration.getBooleanExtra("extra_register_state", false));

        assertFalse(new AntiTheftPrefs(app).isRegistered());
        service.deliver(registration);
        for (int i = 0; i < 1500 && !new AntiTheftPrefs(app).isRegistered(); i++) {
            Thread.sleep(20);
        }
        idle();
        for (int i = 0; i < 500 && landing.getSupportFragmentManager().findFragmentByTag("RegistrationStateDialog") == null; i++) {
            idle(); // the service's answer on its way to the screen
            Thread.sleep(20);
        }
        return landingScreen;
    }

    /** {@link #registerAsUser} with the ZEN and toolkit servers' stand-ins up for it. */
    public static ActivityController<AntivirusLandingActivity> registerWithServers(ProgramBService service) throws Exception {
        try (ZenServer zen = new ZenServer(URI.create(AuthResult.getServerUrl()).getPort());
             ToolkitServer toolkit = new ToolkitServer(0)) {
            System.setProperty("ixvozo.toolkit.server", toolkit.url());
            return registerAsUser(service);
        } finally {
            System.clearProperty("ixvozo.toolkit.server");
        }
    }

    /** The user creates the PIN on the anti-theft screen {@link #registerAsUser} left open: its PIN row, the PIN typed twice. */
    public static void createPin(ActivityController<AntivirusLandingActivity> landingScreen, String pin) {
        AntivirusLandingActivity landing = landingScreen.get(); // the anti-theft screen the registration came from
        android.support.v4.app.FragmentManager fm = landing.getSupportFragmentManager();
        fm.executePendingTransactions();
        android.widget.ListView rows = (android.widget.ListView) fm.findFragmentById(com.obvivik.lib.R.id.landing_container_bapp)
                .getView().findViewById(com.obvivik.lib.R.id.list);
        int passwordRow = AntiTheftFeaturesFragment.FeatureType.ANTI_THEFT_PASSWORD.getValue();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItemId(i) == passwordRow) {
                rows.performItemClick(null, i, passwordRow);
            }
        }
        idle();
        for (int entry = 0; entry < 2; entry++) {
            fm.executePendingTransactions();
            com.obvivik.pincode.PinKeypadView keypad = keypad(fm.findFragmentById(com.obvivik.lib.R.id.landing_container_bapp).getView());
            for (char digit : pin.toCharArray()) {
                keypad.pressDigit(digit);
            }
            idle();
        }
        assertEquals(pin, com.obvivik.pincode.PinStorage.getInstance(landing).getPin());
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

    /** The main screen the test opened (no screen of this test is laid out in the next one). */
    private ActivityController<AntivirusLandingActivity> landingScreen;

    @After
    public void tearDown() {
        end(landingScreen);
    }

    /** Ends the main screen registerAsUser opened, and the licence it gave. */
    public static void end(ActivityController<AntivirusLandingActivity> landingScreen) {
        if (landingScreen != null) {
            landingScreen.pause().stop().destroy();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }
}
