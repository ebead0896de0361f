package com.avast.android.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.obvivik.tablet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ChargingScreenTest {

    private Application app;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // a fresh library per test, as in a new process
        java.lang.reflect.Field instance = Charging.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Charging.getInstance().init(ChargingConfig.builder().setContext(app).setCallback(new RecordingCallback()).build());
    }

    @Test
    public void pluggingInShowsLevelAndTimeToFullAndUnpluggingClosesTheScreen() {
        Charging.getInstance().setEnabled(true);
        BatteryManager batteryManager = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        shadowOf(batteryManager).setChargeTimeRemaining(TimeUnit.MINUTES.toMillis(75));
        app.sendStickyBroadcast(battery(40, BatteryManager.BATTERY_PLUGGED_AC));

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChargingActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ChargingActivity> controller = Robolectric.buildActivity(ChargingActivity.class, started).setup();
        Activity screen = controller.get();
        ShadowLooper.idleMainLooper();
        assertEquals("40%", ((TextView) screen.findViewById(R.id.charging_screen_level)).getText().toString());
        assertEquals("Full in 1 h 15 min", ((TextView) screen.findViewById(R.id.charging_screen_time_to_full)).getText().toString());

        // the next battery broadcast updates the level
        app.sendStickyBroadcast(battery(41, BatteryManager.BATTERY_PLUGGED_AC));
        ShadowLooper.idleMainLooper();
        assertEquals("41%", ((TextView) screen.findViewById(R.id.charging_screen_level)).getText().toString());

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertTrue(events.contains("powerConnected"));
        assertTrue(events.contains("powerDisconnected"));
    }

    @Test
    public void withTheScreenTurnedOffPluggingInOnlyAsksForThePromoNotification() {
        Charging.getInstance().setEnabled(false);
        app.sendStickyBroadcast(battery(40, BatteryManager.BATTERY_PLUGGED_USB));

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();

        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(events.contains("promo"));
        assertFalse(Charging.getInstance().isEnabled());
    }

    private static Intent battery(int level, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }

    private class RecordingCallback implements Charging.Callback {
        @Override public void onPromoNotificationRequested() { events.add("promo"); }
        @Override public void onCancelPromoNotification() { events.add("cancelPromo"); }
        @Override public void onChargingScreenShown() { events.add("shown"); }
        @Override public void onChargingScreenDisabled() { events.add("disabled"); }
        @Override public void onSettingsRequested() { events.add("settings"); }
        @Override public void onFeedViewed(String origin) { }
        @Override public void onChargingScreenClosed() { events.add("closed"); }
        @Override public void onCardStart() { }
        @Override public void onScreenShown(Activity chargingActivity) { }
        @Override public void onPowerDisconnected() { events.add("powerDisconnected"); }
        @Override public void onCardStop() { }
        @Override public void onCardDestroy() { }
        @Override public void onPowerConnected() { events.add("powerConnected"); }
    }
}
