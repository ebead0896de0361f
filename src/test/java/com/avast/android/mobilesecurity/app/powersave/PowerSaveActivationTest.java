package com.avast.android.mobilesecurity.app.powersave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.avast.android.ui.view.list.CompoundRow;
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

    @Test
    public void grantingThePermissionAskedForByAutoPowerSaveTurnsAutoPowerSaveOn() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.getComponent(app);
        FirstStart.acceptEula(app);
        PowerSaveController controller = new PowerSaveController(app, component.getBus()); // reads the state the program keeps
        assertFalse(controller.isAutoSaveEnabled());
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Application.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);

        // without the write-settings permission, the auto power save switch asks for it
        PowerSaveActivity screen = Robolectric.buildActivity(PowerSaveActivity.class, PowerSaveActivity.createIntent(app)).setup().get();
        CompoundRow autoSave = screen.findViewById(R.id.power_save_auto_save_switch_item);
        autoSave.getCompoundButton().performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(autoSave.isChecked());
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("power_save_write_settings_dialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // the user grants it in the system settings: the screen comes back with auto power save on
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowLooper.idleMainLooper();
        assertTrue(controller.isAutoSaveEnabled());
        Intent again = DashboardNavigationTest.next(app, PowerSaveActivity.class);
        PowerSaveActivity back = Robolectric.buildActivity(PowerSaveActivity.class, again).setup().get();
        assertTrue(((CompoundRow) back.findViewById(R.id.power_save_auto_save_switch_item)).isChecked());
    }
}
