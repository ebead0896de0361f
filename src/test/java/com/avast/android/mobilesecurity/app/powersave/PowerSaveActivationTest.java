package com.avast.android.mobilesecurity.app.powersave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.widget.Button;

import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Turning power save on and off as a user does: the power save screen's (route 64) "Turn on power save" opens the
 * activation screen, which (with the write-settings permission) turns power save on: the screen timeout drops to
 * 30 s and auto-sync goes off. Back on the screen, "Turn off power save" brings both back.
 */
@RunWith(RobolectricTestRunner.class)
public class PowerSaveActivationTest {

    @Test
    public void theActivationScreenTurnsPowerSaveOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        AppComponent component = MobileSecurityApplication.getComponent(app);
        FirstStart.acceptEula(app);
        shadowOf((AppOpsManager) app.getSystemService(Application.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 120000);
        ContentResolver.setMasterSyncAutomatically(true);
        PowerSaveController controller = new PowerSaveController(app, component.getBus()); // reads the state the program keeps
        assertFalse(controller.isActive());

        // the power save screen (route 64) shows its header's button above the list
        ActivityController<PowerSaveActivity> screen = Robolectric.buildActivity(PowerSaveActivity.class, PowerSaveActivity.createIntent(app)).setup();
        Button button = (Button) screen.get().findViewById(R.id.power_save_activate_button);
        assertEquals("Turn on power save", button.getText().toString());
        button.performClick();

        Intent started = DashboardNavigationTest.next(app, PowerSaveActivationProgressActivity.class);
        Robolectric.buildActivity(PowerSaveActivationProgressActivity.class, started).setup();
        ShadowLooper.idleMainLooper();

        assertTrue(controller.isActive());
        assertEquals(30000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
        assertFalse(ContentResolver.getMasterSyncAutomatically());

        // back on the power save screen, its button turns it off and the settings come back
        screen.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("Turn off power save", button.getText().toString());
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(controller.isActive());
        assertEquals(120000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
        assertTrue(ContentResolver.getMasterSyncAutomatically());
    }
}
