package com.ixvozo.ui.badge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Program B's launcher badge: a trigger's alarm (set by BadgeManager.scheduleAlarm) fires, the
 * system hands it to the manifest's BadgeAlarmReceiver, the badge counter goes up once per trigger
 * and the count goes to the home launcher (here a launcher of the generic broadcast family).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class BadgeAlarmTest {

    /** A trigger as the program's triggers are: serializable, a fixed id, a condition and an interval. */
    static class UnscannedTrigger extends BadgeAlarmTrigger {
        @Override
        public String getTriggerId() {
            return "unscanned_trigger";
        }

        @Override
        public boolean isConditionMet(Context ctx) {
            return true;
        }

        @Override
        public boolean isServerEnabled(Context ctx) {
            return true;
        }

        @Override
        public long getIntervalMillis(Context ctx) {
            return 60 * 60 * 1000L;
        }
    }

    @Test
    public void theTriggersAlarmRaisesTheBadgeOnceAndTellsTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.sec.android.app.launcher";
        home.activityInfo.name = "com.sec.android.app.launcher.Launcher";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);

        List<BadgeAlarmTrigger> triggers = new ArrayList<BadgeAlarmTrigger>(Collections.singletonList(new UnscannedTrigger()));
        new BadgeManager(app, new BadgeProviderFactory().createDefaultProviders(app), triggers).scheduleAlarm("unscanned_trigger");
        BadgeStore store = new BadgeStore(app);
        assertTrue(store.isAlarmSet("unscanned_trigger"));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull("the trigger's alarm is set", alarm);
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, store.getCounter());
        assertTrue(store.isTriggerActive("unscanned_trigger"));
        assertFalse("the alarm has fired", store.isAlarmSet("unscanned_trigger"));
        Intent toLauncher = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) {
                toLauncher = sent;
            }
        }
        assertNotNull("the launcher is told the count", toLauncher);
        assertEquals(1, toLauncher.getIntExtra("badge_count", -1));
        assertEquals(app.getPackageName(), toLauncher.getStringExtra("badge_count_package_name"));

        // the same trigger's alarm again: the badge is already raised for it
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, store.getCounter());
    }

    /** A second trigger of the program's kind (the first scan). */
    static class FirstScanTrigger extends UnscannedTrigger {
        @Override
        public String getTriggerId() {
            return "first_scan_trigger";
        }
    }

    @Test
    public void twoTriggersAlarmsBothFireAndRaiseTheBadgeTwice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.sec.android.app.launcher";
        home.activityInfo.name = "com.sec.android.app.launcher.Launcher";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);

        List<BadgeAlarmTrigger> triggers = new ArrayList<BadgeAlarmTrigger>();
        triggers.add(new UnscannedTrigger());
        triggers.add(new FirstScanTrigger());
        // what clearing the badge does: each trigger whose condition holds gets its alarm
        new BadgeManager(app, new BadgeProviderFactory().createDefaultProviders(app), triggers).rescheduleAlarms();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals("each trigger has its own alarm", 2, scheduled.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            alarm.operation.send();
            shadowOf(Looper.getMainLooper()).idle();
        }

        BadgeStore store = new BadgeStore(app);
        assertEquals(2, store.getCounter());
        assertTrue(store.isTriggerActive("unscanned_trigger"));
        assertTrue(store.isTriggerActive("first_scan_trigger"));
    }
}
