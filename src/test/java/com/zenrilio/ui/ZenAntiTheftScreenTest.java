package com.zenrilio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.libzenclient.ui.ZENLoginActivity;
import com.obvivik.lib.R;
import com.obvivik.pincode.PinKeypadView;
import com.obvivik.pincode.PinStorage;
import com.obvivik.pincode.flow.CreatePinStep1Fragment;
import com.obvivik.ui.AntivirusLandingActivity;
import com.zenrilio.AntiTheftSettings;
import com.zenrilio.ui.AntiTheftFeaturesFragment.FeatureType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

/**
 * Program B's anti-theft screens, opened by the anti-theft button of the main screen the landing
 * shows after the terms (MainScreenFragment -> AntiTheftLauncher.launchAntiTheft).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class ZenAntiTheftScreenTest {

    private Application app;
    private org.robolectric.android.controller.ActivityController<AntivirusLandingActivity> controller;
    private AntivirusLandingActivity landing;
    private FragmentManager fm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_SMS);
        ShadowSettings.setCanDrawOverlays(true);
        PinStorage.getInstance(app).setPin(""); // no PIN yet (the storage lives for the whole process)
    }

    /** The landing with the terms accepted on its terms screen, no toolkit service and no registration. */
    private void openWithoutService() {
        // a free install: the toolkit holds the FREE licence it loads at start (no key files here)
        setLicense(new License(0, 0, "device", Integer.MAX_VALUE, 0, License.LicenseType.FREE, "", 0L, null, null));

        // No toolkit service runs in this test: the main screen's bind to it is refused (Robolectric
        // would otherwise connect it to no binder at all).
        shadowOf(app).declareActionUnbindable("com.ixvozo.toolkit.TKS_ACTION");
        controller = Robolectric.buildActivity(AntivirusLandingActivity.class).setup();
        landing = controller.get();
        fm = landing.getSupportFragmentManager();
        idle();
        landing.findViewById(R.id.button_activation).performClick(); // the user accepts the terms
        idle(); // the landing shows the main screen
    }

    /** Not signed in to ZEN: the anti-theft screen opens dimmed and asks for the ZEN login (sign-up flow). */
    @Test
    public void notSignedInTheButtonOpensAntiTheftAndTheZenLogin() {
        openWithoutService();
        assertTrue(launch());

        AntiTheftFragment screen = (AntiTheftFragment) shown();
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.dimmedArea).getVisibility());
        Intent login = shadowOf(landing).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(ZENLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /**
     * Anti-theft on: the "settings" row opens the anti-theft settings menu (admin, PIN, how to use,
     * turn off); "device administrator" asks first, then starts the system's device admin screen.
     */
    @Test
    public void settingsMenuAndDeviceAdminActivation() throws Exception {
        register();
        assertTrue(launch());
        AntiTheftFragment screen = (AntiTheftFragment) shown();
        assertEquals(View.GONE, screen.getView().findViewById(R.id.dimmedArea).getVisibility());

        tap(screen, FeatureType.ANTI_THEFT_SETTINGS);
        AntiTheftSettingsFragment settings = (AntiTheftSettingsFragment) shown();
        ListAdapter rows = list(settings).getAdapter();
        assertEquals(4, rows.getCount());
        assertEquals(FeatureType.ANTI_THEFT_DEVICE_ADMINISTRATOR.getValue(), rows.getItemId(0));
        assertEquals(FeatureType.ANTI_THEFT_UNREGISTER.getValue(), rows.getItemId(3));

        tap(settings, FeatureType.ANTI_THEFT_DEVICE_ADMINISTRATOR);
        android.support.v7.app.AlertDialog warning = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(warning);
        warning.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent admin = shadowOf(landing).getNextStartedActivity();
        assertNotNull(admin);
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, admin.getAction());
    }

    /**
     * Anti-theft on, no PIN: the PIN row opens the PIN creation; its result reaches the anti-theft
     * screen waiting below it, which drops the row; back there, the row is gone.
     */
    @Test
    public void passcodeRowCreatesThePin() throws Exception {
        register();
        assertTrue(launch());
        AntiTheftFragment screen = (AntiTheftFragment) shown();

        tap(screen, FeatureType.ANTI_THEFT_PASSWORD);
        Fragment create = shown();
        assertTrue(String.valueOf(create), create instanceof CreatePinStep1Fragment);
        enter(create, "4711");
        enter(shown(), "4711");
        assertEquals("4711", PinStorage.getInstance(app).getPin());
        // the flow's result reached the waiting anti-theft screen (handleRequestResult): it dropped the PIN row
        assertFalse(screen.features.contains(FeatureType.ANTI_THEFT_PASSWORD));

        fm.popBackStackImmediate(CreatePinStep1Fragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        idle();
        assertTrue(shown() == screen);
        assertEquals(-1, position(list(screen).getAdapter(), FeatureType.ANTI_THEFT_PASSWORD));
    }

    /** A phone with no SIM inserted: the anti-theft screen offers no lock on SIM change. */
    @Test
    public void phoneWithoutSimIsNotOfferedTheSimLock() throws Exception {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY, true);
        register();
        assertTrue(launch());
        AntiTheftFragment screen = (AntiTheftFragment) shown();
        assertEquals(-1, position(list(screen).getAdapter(), FeatureType.ANTI_THEFT_SIM_LOCK));
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy(); // no screen of this test is laid out in the next one
        idle();
        setLicense(null);
        PinStorage.getInstance(app).setPin(""); // the PIN storage lives for the whole process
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

    private boolean launch() {
        // the main screen's anti-theft button
        landing.findViewById(com.obvivik.resources.ResourceIds.IdRes.navigationButtonAntitheft).performClick();
        idle();
        return shown() instanceof AntiTheftFragment;
    }

    /** Program B started; the user registers its anti-theft (ZEN login, "get it now"). */
    private void register() throws Exception {
        controller = AntiTheftRegistrationTest.registerWithServers(com.obvivik.ProgramBService.startAndAcceptTerms());
        controller.pause().stop().destroy(); // the user leaves and opens the program again
        controller = Robolectric.buildActivity(AntivirusLandingActivity.class).setup();
        landing = controller.get();
        fm = landing.getSupportFragmentManager();
        idle();
    }

    private Fragment shown() {
        fm.executePendingTransactions();
        return fm.findFragmentById(R.id.landing_container_bapp);
    }

    private static ListView list(Fragment screen) {
        return (ListView) screen.getView().findViewById(R.id.list);
    }

    private static int position(ListAdapter adapter, FeatureType feature) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItemId(i) == feature.getValue()) {
                return i;
            }
        }
        return -1;
    }

    private void tap(Fragment screen, FeatureType feature) {
        ListView list = list(screen);
        int position = position(list.getAdapter(), feature);
        assertFalse("no row " + feature, position < 0);
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        idle();
    }

    private static void enter(Fragment screen, String pin) {
        PinKeypadView keypad = findKeypad(screen.getView());
        for (char digit : pin.toCharArray()) {
            keypad.pressDigit(digit);
        }
        idle();
    }

    private static PinKeypadView findKeypad(View view) {
        if (view instanceof PinKeypadView) {
            return (PinKeypadView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                PinKeypadView found = findKeypad(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }
}
