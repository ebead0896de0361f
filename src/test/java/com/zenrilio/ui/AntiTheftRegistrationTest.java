package com.zenrilio.ui;

import static org.junit.Assert.assertEquals;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import standin.server.ZenServer;

/**
 * Program B's anti-theft sign-up from the main screen: not signed in, the anti-theft button opens
 * the ZEN login; once the login is accepted (the ZEN server's stand-in), the anti-theft screen
 * offers the registration, whose "get it now" sends it for the signed-in e-mail (4000/9001).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class AntiTheftRegistrationTest {

    @Test
    public void afterTheZenLoginGetItNowSendsTheRegistration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Google Play services as installed on the phone
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = Integer.MAX_VALUE;
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        shadowOf(app.getPackageManager()).installPackage(gms);
        try (ZenServer zen = new ZenServer(URI.create(AuthResult.getServerUrl()).getPort())) {
            ProgramBService service = ProgramBService.startAndAcceptTerms();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AVService.class),
                    service.get().onBind(new Intent(ServiceMessenger.ACTION)));
            // a free install: the toolkit holds the FREE licence it loads at start (no key files here)
            setLicense(new License(0, 0, "device", Integer.MAX_VALUE, 0, License.LicenseType.FREE, "", 0L, null, null));

            landingScreen = Robolectric.buildActivity(AntivirusLandingActivity.class).setup();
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
        }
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
