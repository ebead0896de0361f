package app.velroto.avg.com.fastcharging.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;

import app.velroto.avg.com.fastcharging.ChargingStateReceiver;

import app.velroto.avg.com.fastcharging.charging.FastChargingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * An ad tapped on the charging screen while the phone is locked goes through the application's
 * startActivity: it is held back, the charging screen is asked to close, and the ad opens once the
 * user unlocks the phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class PendingAdClickTest {

    @Test
    public void adClickWhileLockedOpensAfterUnlock() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the start's own activities
        }
        // the charger is plugged in: the power receiver opens the charging screen
        new ChargingStateReceiver().onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(FastChargingScreen.class.getName(), screen.getComponent().getClassName());
        ActivityController<FastChargingScreen> controller = Robolectric.buildActivity(FastChargingScreen.class, screen).setup();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the charging animation the screen opens first
        }
        assertTrue(FastChargingScreen.isVisible());
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);

        Intent ad = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ads.example/offer"));
        app.startActivity(ad);

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("kill_fragment", shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());

        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(false);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("https://ads.example/offer"), opened.getData());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        controller.pause().stop().destroy(); // ends the battery animation's timer
    }
}
