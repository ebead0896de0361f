package com.obvivik.applocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.obvivik.pincode.PinChangeTest.current;
import static com.obvivik.pincode.PinChangeTest.enter;
import static com.obvivik.pincode.PinChangeTest.openAppLockCard;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obvivik.AvApplication;
import com.obvivik.ProgramBService;
import com.obvivik.pincode.PinStorage;
import com.obvivik.res.ResourceIds;
import com.obvivik.ui.AntivirusLandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Program B's app locker: an app is locked; when it comes to the foreground the watch service puts
 * the lock screen over it, a wrong or empty code leaves it there and the PIN the user created takes it away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class AppLockerTest {

    private static final String LOCKED_APP = "com.example.bank";

    @Test
    public void lockedAppInForegroundGetsTheLockScreenUntilTheRightCode() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        // the user creates the PIN 4711 on the create-PIN screens (entered twice)
        PinStorage.getInstance(app).setPin(""); // no PIN yet (the storage lives for the whole process)
        org.robolectric.android.controller.ActivityController<android.support.v4.app.FragmentActivity> pinScreens =
                Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup();
        android.support.v4.app.FragmentActivity host = pinScreens.get();
        android.support.v4.app.FragmentManager fm = host.getSupportFragmentManager();
        fm.beginTransaction().add(android.R.id.content, com.obvivik.pincode.PinScreenFactory.createAnyScreen(host)).commitNow();
        for (int i = 0; i < 2; i++) {
            fm.executePendingTransactions();
            com.obvivik.pincode.PinKeypadView keypad = keypad(fm.findFragmentById(android.R.id.content).getView());
            for (char digit : "4711".toCharArray()) {
                keypad.pressDigit(digit);
            }
            idle();
        }
        assertEquals("4711", PinStorage.getInstance(app).getPin());
        pinScreens.pause().stop().destroy();

        // the user locks an app: the locked list is saved and the watch service is told
        AppLocker.getInstance().savePackages(app, new HashSet<>(Arrays.asList(LOCKED_APP)));
        Intent start = null;
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            start = i; // the last one: the program's start also started the toolkit service and the watch service
        }
        assertEquals(AppBlockService.class.getName(), start.getComponent().getClassName());
        AppBlockService service = Robolectric.buildService(AppBlockService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        assertTrue(service.isWatching());

        // the locked app comes to the foreground
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage(LOCKED_APP)
                .setTimeStamp(System.currentTimeMillis())
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND)
                .build());
        // the watch service polls every 500 ms of Android's clock until it finds the locked app in front
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        for (int i = 0; i < 10 && windows(wm).isEmpty(); i++) {
            idle();
        }
        List<View> windows = windows(wm);
        assertEquals(1, windows.size());
        View lockScreen = windows.get(0);
        EditText code = (EditText) lockScreen.findViewById(ResourceIds.IdRes.edit_code);
        assertNotNull(code);

        for (String wrong : new String[]{"0000", ""}) {
            code.setText(wrong);
            lockScreen.findViewById(ResourceIds.IdRes.ok_button).performClick();
            idle();
            assertEquals(wrong, 1, windows(wm).size());
        }

        code.setText("4711");
        lockScreen.findViewById(ResourceIds.IdRes.ok_button).performClick();
        idle();
        assertTrue(windows(wm).isEmpty());
        service.onDestroy();
    }

    @Test
    public void selectAllKeepsTheAppsLockedWhenAnotherAppIsInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        String mail = "com.example.mail";
        install(app, LOCKED_APP);
        install(app, mail);
        ShadowSettings.setCanDrawOverlays(true);
        PinStorage.getInstance(app).setPin(""); // no PIN yet (the storage lives for the whole process)
        PinStorage.getRecoveryStore(app).setRecoveryToken("");
        try {
            ProgramBService.startAndAcceptTerms();
            // the privacy button and the app lock card: the user creates the PIN 4711
            AntivirusLandingActivity first = Robolectric.buildActivity(AntivirusLandingActivity.class).setup().get();
            openAppLockCard(first);
            enter(current(first), "4711");
            enter(current(first), "4711");
            // again: the PIN, then the app locker's tabs; its menu turns the timer on (no PIN again for 5 minutes)
            org.robolectric.android.controller.ActivityController<AntivirusLandingActivity> screen =
                    Robolectric.buildActivity(AntivirusLandingActivity.class).setup();
            AntivirusLandingActivity landing = screen.get();
            openAppLockCard(landing);
            enter(current(landing), "4711");
            assertTrue(String.valueOf(current(landing)), current(landing) instanceof AppLockerTabHostFragment);
            shadowOf(landing).clickMenuItem(ResourceIds.IdRes.menuTimer);
            settle();

            // all apps tab: "select all" locks both apps
            ((CheckBox) tab(landing, false).getView().findViewById(com.obvivik.res.R.id.cb_select_all)).performClick();
            settle();
            assertTrue(AppLocker.getInstance().isPackageEnabled(app, LOCKED_APP));
            assertTrue(AppLocker.getInstance().isPackageEnabled(app, mail));

            // the user installs another app, leaves the app locker for a moment and comes back
            install(app, "com.example.chat");
            screen.pause().resume();
            settle();
            assertTrue(String.valueOf(current(landing)), current(landing) instanceof AppLockerTabHostFragment);
            assertTrue(AppLocker.getInstance().isPackageEnabled(app, LOCKED_APP));
            assertTrue(AppLocker.getInstance().isPackageEnabled(app, mail));
        } finally {
            PinStorage.getInstance(app).setPin("");
        }
    }

    private static void install(Application app, String name) {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = name;
        launcher.activityInfo.name = name + ".MainActivity";
        launcher.activityInfo.applicationInfo = new ApplicationInfo();
        launcher.activityInfo.applicationInfo.packageName = name;
        launcher.nonLocalizedLabel = name;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
    }

    @Test
    public void theLockScreenNamesTheLockedApp() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        String notes = "com.example.notes";
        PackageInfo installed = new PackageInfo();
        installed.packageName = notes;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = notes;
        installed.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(app.getPackageManager()).installPackage(installed);

        // the user locks the app: the watch service is told
        AppLocker.getInstance().savePackages(app, new HashSet<>(Arrays.asList(notes)));
        Intent start = null;
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            start = i;
        }
        AppBlockService service = Robolectric.buildService(AppBlockService.class, start).create().get();
        service.onStartCommand(start, 0, 1);

        // the locked app comes to the foreground: the lock screen names it
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addEvent(
                ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(notes)
                        .setTimeStamp(System.currentTimeMillis()).setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        for (int i = 0; i < 10 && windows(wm).isEmpty(); i++) {
            idle();
        }
        assertEquals(1, windows(wm).size());
        TextView name = (TextView) windows(wm).get(0).findViewById(ResourceIds.IdRes.app_name);
        assertTrue(String.valueOf(name.getText()), String.valueOf(name.getText()).startsWith("Notes "));
        service.onDestroy();
    }

    private static AppLockerFragment tab(AntivirusLandingActivity landing, boolean lockedOnly) {
        for (Fragment f : current(landing).getChildFragmentManager().getFragments()) {
            if (f instanceof AppLockerFragment && f.getArguments().getBoolean("EXTRA_LOCKED_ONLY_TAB") == lockedOnly) {
                return (AppLockerFragment) f;
            }
        }
        throw new AssertionError("no app locker tab, lockedOnly=" + lockedOnly);
    }

    /** The app lists load off the main thread: lets those loads finish and their results arrive. */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    private static com.obvivik.pincode.PinKeypadView keypad(View view) {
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

    private static List<View> windows(WindowManager wm) {
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }
}
