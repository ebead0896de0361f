package com.avast.android.mobilesecurity.chargingscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.avast.android.charging.ChargingActivity;
import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.app.settings.SettingsChargingBoosterActivity;
import com.avast.android.ui.view.SwitchBar;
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
 * Plugging in the charger after program A's first start: the user turns the charging booster on in Settings >
 * Charging booster (route 36), and ACTION_POWER_CONNECTED opens the charging screen with the level of the battery
 * broadcast; unplugging closes it. Turning the booster off again keeps it closed.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingStartTest {

    /** The first start (EULA accepted), then the booster's switch in Settings flipped; returns its new state. */
    private static boolean flipTheBooster(Application application) {
        ActivityController<SettingsChargingBoosterActivity> settings = Robolectric.buildActivity(
                SettingsChargingBoosterActivity.class, SettingsChargingBoosterActivity.createIntent(application)).setup();
        SwitchBar booster = (SwitchBar) settings.get().findViewById(R.id.charging_booster_switch_bar);
        booster.performClick();
        settings.pause().stop().destroy();
        while (shadowOf(application).getNextStartedActivity() != null) {
            // the settings screen itself
        }
        return booster.isChecked();
    }

    private static void plugIn(Application application) {
        application.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        application.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void afterTheStartPluggingInOpensTheChargingScreen() {
        Application application = RuntimeEnvironment.getApplication();
        FirstStart.acceptEula(application);
        assertTrue(flipTheBooster(application));

        plugIn(application);

        Intent started = null;
        for (Intent next = shadowOf(application).getNextStartedActivity(); next != null; next = shadowOf(application).getNextStartedActivity()) {
            if (next.getComponent() != null && ChargingActivity.class.getName().equals(next.getComponent().getClassName())) {
                started = next;
            }
        }
        assertNotNull(started);
        ActivityController<ChargingActivity> screen = Robolectric.buildActivity(ChargingActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("40%", ((TextView) screen.get().findViewById(R.id.charging_screen_level)).getText().toString());

        application.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        ShadowLooper.idleMainLooper();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void turningTheBoosterOffInSettingsKeepsTheScreenClosed() {
        Application application = RuntimeEnvironment.getApplication();
        FirstStart.acceptEula(application);
        assertTrue(flipTheBooster(application));
        assertFalse(flipTheBooster(application));

        plugIn(application);

        assertNull(shadowOf(application).getNextStartedActivity());
    }

    /** The user picks "only when the screen is off", then turns the booster off and on: the choice stays. */
    @Test
    public void turningTheBoosterOffAndOnKeepsTheChosenMode() {
        Application application = RuntimeEnvironment.getApplication();
        FirstStart.acceptEula(application);
        ActivityController<SettingsChargingBoosterActivity> settings = Robolectric.buildActivity(
                SettingsChargingBoosterActivity.class, SettingsChargingBoosterActivity.createIntent(application)).setup();
        SwitchBar booster = (SwitchBar) settings.get().findViewById(R.id.charging_booster_switch_bar);
        booster.performClick();
        settings.get().findViewById(R.id.settings_charging_booster_activate_when_screen_off_radio).performClick();
        booster.performClick();
        booster.performClick();
        settings.pause().stop().destroy();

        ActivityController<SettingsChargingBoosterActivity> again = Robolectric.buildActivity(
                SettingsChargingBoosterActivity.class, SettingsChargingBoosterActivity.createIntent(application)).setup();
        assertTrue(((CompoundRow) again.get().findViewById(R.id.settings_charging_booster_activate_when_screen_off_radio)).isChecked());
    }
}
