package app.velroto.avg.com.fastcharging.charging;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.BatteryManager;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import app.velroto.avg.com.fastcharging.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Program B's charging screen content: battery level and time to full from the battery broadcast. */
@RunWith(RobolectricTestRunner.class)
public class FastChargingFragmentTest {

    @Test
    public void chargingOnAcShowsTheLevelAndTheTimeToFull() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        FastChargingFragment fragment = new FastChargingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        assertEquals("40", ((TextView) fragment.getView().findViewById(R.id.percent_text_view)).getText().toString());
        // 60 % to go at the default AC rate of 1.5 minutes per percent
        assertEquals("Full in 1 h 30 min",
                ((TextView) fragment.getView().findViewById(R.id.description_text_view)).getText().toString());
        controller.pause().stop().destroy(); // ends the battery animation's timer
    }
}
