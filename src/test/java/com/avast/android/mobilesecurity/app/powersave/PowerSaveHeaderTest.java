package com.avast.android.mobilesecurity.app.powersave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PowerSaveHeaderTest {

    @Test
    public void theScreensButtonTurnsActivePowerSaveOffAndTheSettingsComeBack() {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        AppComponent component = MobileSecurityApplication.getComponent(app);
        PowerSaveController controller = new PowerSaveController(app, component.getBus());
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 180);
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 120000);
        ContentResolver.setMasterSyncAutomatically(true);

        // the activation screen turned power save on
        controller.activate(true);
        assertEquals(30000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
        assertFalse(ContentResolver.getMasterSyncAutomatically());

        ContextThemeWrapper themed = new ContextThemeWrapper(app, R.style.Theme_MobileSecurity_Light);
        PowerSaveHeader header = new PowerSaveHeader(LayoutInflater.from(themed), new FrameLayout(themed),
                null, new ActivityRouter(), controller, new PowerSavePermissionHelper(), component.getBus(),
                component.getTracker());
        Button button = (Button) header.getView().findViewById(R.id.power_save_activate_button);
        assertEquals("Turn off power save", button.getText().toString());

        button.performClick();

        assertFalse(controller.isActive());
        assertEquals("Turn on power save", button.getText().toString());
        assertEquals(180, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(120000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
        assertTrue(ContentResolver.getMasterSyncAutomatically());
    }
}
