package com.avast.android.mobilesecurity.activitylog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Looper;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.ShieldStatsDumpRequestEvent;
import com.obvivik.tablet.billing.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily alarm the app sets at start reaches the manifest's receiver, which asks the shields
 * (on the app's bus) to write their statistics into the activity log.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityLogDumpShieldsReceiverTest {

    public static class Shield {
        final List<ShieldStatsDumpRequestEvent> requests = new ArrayList<>();

        @Subscribe
        public void onShieldStatsDumpRequested(ShieldStatsDumpRequestEvent event) {
            requests.add(event);
        }
    }

    @Test
    public void theDailyAlarmAsksTheShieldsForTheirStatistics() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBus bus = MobileSecurityApplication.getComponent(app).getBus();
        Shield shield = new Shield();
        bus.register(shield);

        ActivityLogDumpShieldsReceiver.schedule(app);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class))
                .getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // the alarm goes off
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shield.requests.size());
        bus.unregister(shield);
    }
}
