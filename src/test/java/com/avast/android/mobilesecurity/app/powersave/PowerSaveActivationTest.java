package com.avast.android.mobilesecurity.app.powersave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;

import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Turning power save on as a user does: the power save screen's "Turn on power save" (route 66)
 * opens the activation screen, which (with the write-settings permission) turns power save on:
 * the screen timeout drops to 30 s and auto-sync goes off.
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
        PowerSaveController controller = new PowerSaveController(app, component.getBus());
        assertFalse(controller.isActive());

        ContextThemeWrapper themed = new ContextThemeWrapper(app, R.style.Theme_MobileSecurity_Light);
        PowerSaveHeader header = new PowerSaveHeader(LayoutInflater.from(themed), new FrameLayout(themed),
                null, new ActivityRouter(), controller, new PowerSavePermissionHelper(), component.getBus(),
                component.getTracker());
        Button button = (Button) header.getView().findViewById(R.id.power_save_activate_button);
        assertEquals("Turn on power save", button.getText().toString());
        button.performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PowerSaveActivationProgressActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(PowerSaveActivationProgressActivity.class, started).setup();
        ShadowLooper.idleMainLooper();

        assertTrue(controller.isActive());
        assertEquals(30000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
        assertFalse(ContentResolver.getMasterSyncAutomatically());
    }
}
