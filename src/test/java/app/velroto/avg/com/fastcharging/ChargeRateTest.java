package app.velroto.avg.com.fastcharging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import app.velroto.avg.com.fastcharging.prefs.FastChargingPrefs;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Program B's fast charging: the battery broadcast feeds the charge rate that the time to full rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChargeRateTest {

    private static Intent battery(int plugged, int level) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
        return intent;
    }

    /** The measurement started this many minutes ago (the clock of the run does not move by itself). */
    private static void startedMinutesAgo(Context context, long minutes) {
        SharedPreferences prefs = context.getSharedPreferences("FAST_CHARGING_CONF_FILE", Context.MODE_PRIVATE);
        prefs.edit().putLong("KEY_LAST_TIME", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutes)).commit();
    }

    @Test
    public void usbChargingFor30MinutesOver10PercentGives3MinutesPerPercent() {
        Context context = RuntimeEnvironment.application;
        BatteryChangeReceiver receiver = new BatteryChangeReceiver();
        FastChargingPrefs prefs = new FastChargingPrefs(context);
        assertEquals(2.4f, prefs.getUsbCoefficient(), 0.001f);

        receiver.onReceive(context, battery(BatteryManager.BATTERY_PLUGGED_USB, 50));
        startedMinutesAgo(context, 30);
        // under 10 percent of change: no rate yet
        receiver.onReceive(context, battery(BatteryManager.BATTERY_PLUGGED_USB, 55));
        assertEquals(2.4f, prefs.getUsbCoefficient(), 0.001f);

        receiver.onReceive(context, battery(BatteryManager.BATTERY_PLUGGED_USB, 60));
        assertEquals(3.0f, prefs.getUsbCoefficient(), 0.05f);
        // the AC rate is untouched
        assertEquals(1.5f, prefs.getAcCoefficient(), 0.001f);
    }

    @Test
    public void newPlugStatusRestartsTheMeasurement() {
        Context context = RuntimeEnvironment.application;
        BatteryChangeReceiver receiver = new BatteryChangeReceiver();
        FastChargingPrefs prefs = new FastChargingPrefs(context);

        receiver.onReceive(context, battery(BatteryManager.BATTERY_PLUGGED_USB, 40));
        startedMinutesAgo(context, 30);
        // plugged into AC now: 20 percent above the USB start level, but a new measurement begins
        receiver.onReceive(context, battery(BatteryManager.BATTERY_PLUGGED_AC, 60));
        assertEquals(2.4f, prefs.getUsbCoefficient(), 0.001f);
        assertEquals(1.5f, prefs.getAcCoefficient(), 0.001f);
    }

    @Test
    public void setStateFromAnotherPackageTurnsTheFeatureOffHere() {
        Context context = RuntimeEnvironment.application;
        FastChargingPrefs prefs = new FastChargingPrefs(context);
        prefs.setEnabled(true);
        assertTrue(prefs.isEnabled());

        Intent set = new Intent("avg.com.fast.charging.action.SET_STATE");
        set.putExtra("enabled_package", "other.package");
        new FastChargingStateReceiver().onReceive(context, set);

        assertTrue(prefs.isEnabledByOtherPackage());
        assertFalse(prefs.isEnabled());
    }
    @Test
    public void getStateAnswersThisPackageOnlyWhenEnabledAndNoOtherPackageAnswered() {
        Context context = RuntimeEnvironment.application;
        new FastChargingPrefs(context).setEnabled(true);
        context.registerReceiver(new FastChargingStateReceiver(), new android.content.IntentFilter("avg.com.fast.charging.action.GET_STATE"));
        final String[] answer = new String[2];

        context.sendOrderedBroadcast(new Intent("avg.com.fast.charging.action.GET_STATE"), null, new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                answer[0] = getResultExtras(true).getString("enabled_package");
            }
        }, null, 0, null, null);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(context.getPackageName(), answer[0]);

        android.os.Bundle answered = new android.os.Bundle();
        answered.putString("enabled_package", "other.package");
        context.sendOrderedBroadcast(new Intent("avg.com.fast.charging.action.GET_STATE"), null, new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                answer[1] = getResultExtras(true).getString("enabled_package");
            }
        }, null, 0, null, answered);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("other.package", answer[1]);
    }
}
