package com.avast.android.mobilesecurity.app.locking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

/**
 * Program A's app locking setup (route 67): its PIN step opens the new-lock screen; once a PIN is
 * set and the overlay and usage access permissions are granted, activating opens the app locking
 * list.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockingSetupTest {

    @Test
    public void pinStepThenActivateOnceThePinAndPermissionsAreThere() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent graph = MobileSecurityApplication.get(app).getComponent();
        FirstStart.acceptEula(app); // the launcher, the EULA accepted, InitService run by the system
        ShadowSettings.setCanDrawOverlays(false);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode("android:get_usage_stats", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);

        new ActivityRouter().open(app, 67);
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(AppLockingSetupActivity.class.getName(), start.getComponent().getClassName());
        ActivityController<AppLockingSetupActivity> screen = Robolectric.buildActivity(AppLockingSetupActivity.class, start).setup();
        idle(1);
        assertFalse(screen.get().findViewById(R.id.applocking_setup_activate_button).isEnabled());

        screen.get().findViewById(R.id.applocking_setup_pin_setup_item).performClick();
        Intent setLock = shadowOf(app).getNextStartedActivity();
        assertEquals(SetLockActivity.class.getName(), setLock.getComponent().getClassName());
        // the user enters the PIN twice
        SetLockActivity set = Robolectric.buildActivity(SetLockActivity.class, setLock).setup().get();
        for (int key : new int[]{R.id.keyboard_4, R.id.keyboard_7, R.id.keyboard_1, R.id.keyboard_1, R.id.keyboard_4, R.id.keyboard_7, R.id.keyboard_1, R.id.keyboard_1}) {
            set.findViewById(key).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
        assertTrue(set.isFinishing());
        assertTrue(graph.getSettings().getLockCredentials().checkPin("4711"));

        // back with the PIN, and the two permissions granted on the system screens
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(appOps).setMode("android:get_usage_stats", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        screen.pause().resume();
        idle(1);
        assertTrue(screen.get().findViewById(R.id.applocking_setup_activate_button).isEnabled());

        screen.get().findViewById(R.id.applocking_setup_activate_button).performClick();
        assertEquals(AppLockingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingWithinHalfASecondOfOpeningDoesNotCrash() {
        Application app = RuntimeEnvironment.getApplication();
        FirstStart.acceptEula(app);
        new ActivityRouter().open(app, 67);
        Intent start = shadowOf(app).getNextStartedActivity();
        ActivityController<AppLockingSetupActivity> screen = Robolectric.buildActivity(AppLockingSetupActivity.class, start).setup();

        // the user presses back at once, before the delayed refresh of the rows
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        idle(1);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }
}
