package app.velroto.avg.com.fastcharging.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import app.velroto.avg.com.fastcharging.charging.FastChargingScreen;

import com.obvivik.ProgramBService;
import com.obvivik.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Program B's charging screen from the start: AVService registers ChargingFeature (85000); the terms accepted on
 * the landing screen are the toolkit's first start, whose GET_STATE answer (no other app shows the screen) switches
 * the charging screen on, so ChargingStateReceiver listens for the charger; plugging it in opens FastChargingScreen
 * with the level of the battery broadcast, unplugging closes it, and once its menu turned it off no plug-in opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class ChargingFeatureStartTest {

    @Test
    public void afterTheTermsPluggingInOpensTheChargingScreenUnpluggingClosesItAndItsMenuTurnsItOff() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        ProgramBService service = ProgramBService.startAndAcceptTerms();
        service.deliverStartedCommands();
        service.awaitIdle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the start's own screens
        }

        Intent screen = plugIn(app);
        assertNotNull("plugging in opened no charging screen", screen);
        ActivityController<FastChargingScreen> controller = Robolectric.buildActivity(FastChargingScreen.class, screen).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("40", ((TextView) controller.get().findViewById(R.id.percent_text_view)).getText().toString());
        // unplugged: the screen closes
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("unplugging left the charging screen open", controller.get().isFinishing());
        controller.pause().stop().destroy(); // ends the battery animation's timer

        // plugged in again, the screen's menu turns it off: the next plug-in opens no screen
        controller = Robolectric.buildActivity(FastChargingScreen.class, plugIn(app)).setup();
        shadowOf(controller.get()).clickMenuItem(R.id.action_disable);
        shadowOf(Looper.getMainLooper()).idle();
        service.deliverStartedCommands();
        service.awaitIdle();
        controller.pause().stop().destroy();
        assertNull("the turned-off charging screen opened again", plugIn(app));
    }

    /** The charger plugged in: the charging screen it opens, or null. */
    private static Intent plugIn(Application app) {
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent screen = null;
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            if (i.getComponent() != null && FastChargingScreen.class.getName().equals(i.getComponent().getClassName())) {
                screen = i;
            }
        }
        return screen;
    }
}
