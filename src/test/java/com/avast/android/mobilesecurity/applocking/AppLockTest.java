package com.avast.android.mobilesecurity.applocking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.locking.LockedEmptyOverlayActivity;
import com.avast.android.mobilesecurity.overlay.OverlayService;
import com.avast.android.mobilesecurity.view.LockView;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.AppStartEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Program A's app locking: with a PIN set and an app locked, switching locking on and then having
 * that app come to the foreground (the app execution shield's AppStartEvent on the app's bus) puts
 * the lock screen over it through the overlay service; a wrong PIN leaves it there, the right one
 * takes it away and lets the app through.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    private static final String LOCKED_APP = "com.example.bank";

    @Test
    public void lockedAppInForegroundGetsTheLockScreenUntilTheRightPin() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent graph = MobileSecurityApplication.get(app).getComponent();
        AppSettings settings = graph.getSettings();

        // the device: overlays and usage access granted, the usage access screen present, the accessibility
        // service on; the remote config's free allowance of locked apps
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.PACKAGE_USAGE_STATS);
        ResolveInfo usageScreen = new ResolveInfo();
        usageScreen.activityInfo = new ActivityInfo();
        usageScreen.activityInfo.packageName = "com.android.settings";
        usageScreen.activityInfo.name = "UsageAccessSettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), usageScreen);
        app.getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("accessibility.Enabled", true).putInt("lock.LockedAppsLimit", 3).commit();
        // the system binds the overlay service for whoever asks
        OverlayService overlayService = Robolectric.buildService(OverlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OverlayService.class),
                overlayService.onBind(new Intent(app, OverlayService.class)));

        // the user sets a PIN, locks an app and switches app locking on
        settings.getLockCredentials().setPin("4711");
        graph.getAppLockingDao().setLocked(LOCKED_APP, true);
        AppLockController controller = graph.getAppLockController();
        graph.getBus().register(controller); // the start's registerBusSubscribers
        controller.setAppLockingEnabled(true);
        assertTrue(controller.isAppLockingActive());

        // the locked app comes to the foreground
        graph.getBus().post(new AppStartEvent(LOCKED_APP));
        LockView lockView = awaitLockView(app);
        assertEquals(LockedEmptyOverlayActivity.class.getName(), awaitStartedActivity(app).getComponent().getClassName());

        type(lockView, "0000");
        idle(3);
        assertEquals(1, lockViews(app).size());

        type(lockView, "4711");
        idle(1);
        assertTrue(lockViews(app).isEmpty());

        // it is let through now
        graph.getBus().post(new AppStartEvent(LOCKED_APP));
        idle(1);
        assertTrue(lockViews(app).isEmpty());
    }

    private static void type(LockView lockView, String pin) {
        int[] keys = {R.id.keyboard_0, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4,
                R.id.keyboard_5, R.id.keyboard_6, R.id.keyboard_7, R.id.keyboard_8, R.id.keyboard_9};
        for (char c : pin.toCharArray()) {
            lockView.findViewById(keys[c - '0']).performClick();
        }
    }

    /** The lock screen arrives through a timer thread and two main-thread posts: wait for it, at most 10 s. */
    private static LockView awaitLockView(Application app) {
        for (int i = 0; i < 100; i++) {
            idle(0);
            List<LockView> views = lockViews(app);
            if (!views.isEmpty()) {
                return views.get(0);
            }
            sleep();
        }
        throw new AssertionError("no lock screen");
    }

    private static Intent awaitStartedActivity(Application app) {
        for (int i = 0; i < 100; i++) {
            idle(0);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            sleep();
        }
        throw new AssertionError("no activity started");
    }

    private static List<LockView> lockViews(Application app) {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<LockView> result = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (view instanceof LockView) {
                result.add((LockView) view);
            }
        }
        return result;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
