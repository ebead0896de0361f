package com.avast.android.mobilesecurity.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.activitylog.ActivityLogActivity;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseHelper;
import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseModule;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ScanFinishedEvent;
import com.obvivik.tablet.billing.Subscribe;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A daily scheduled scan: the start arms the alarm for the scheduled time, the alarm's broadcast
 * reaches ScheduledSmartScannerReceiver, which starts SmartScannerService; its scan of the
 * installed apps finds the app carrying the test signature and stores it, and the activity log
 * lists it as "Scheduled scan finished".
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduledSmartScanTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theAlarmStartsTheScanWhichFindsTheInfectedApp() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.getComponent(context);
        File apk = tmp.newFile("base.apk");
        Files.write(apk.toPath(), "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*".getBytes(StandardCharsets.ISO_8859_1));
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.eicar";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.sourceDir = apk.getPath();
        shadowOf(context.getPackageManager()).installPackage(app);

        // the launcher, the EULA accepted; then Settings > Scheduled scan (route 20): the user switches it on, ticks every
        // day and leaves the screen
        FirstStart.acceptEula(context);
        while (shadowOf(context).getNextStartedService() != null) {
            // what the start started itself (the dashboard's binding to the scanner among them)
        }
        new ActivityRouter().open(context, 20);
        Intent screen = shadowOf(context).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> settings = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(screen.getComponent().getClassName()), screen).setup();
        settings.get().findViewById(R.id.scheduled_scan_switch_bar).performClick();
        for (int day : new int[] {R.id.scheduled_scan_day_0, R.id.scheduled_scan_day_1, R.id.scheduled_scan_day_2,
                R.id.scheduled_scan_day_3, R.id.scheduled_scan_day_4, R.id.scheduled_scan_day_5, R.id.scheduled_scan_day_6}) {
            settings.get().findViewById(day).performClick();
        }
        settings.pause();

        Intent alarm = null;
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm scheduled : alarms.getScheduledAlarms()) {
            Intent intent = scheduled.operation != null ? shadowOf(scheduled.operation).getSavedIntent() : null;
            if (intent != null && intent.getComponent() != null
                    && ScheduledSmartScannerReceiver.class.getName().equals(intent.getComponent().getClassName())) {
                alarm = intent;
            }
        }
        assertNotNull(alarm);
        context.sendBroadcast(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        Intent scan = shadowOf(context).getNextStartedService();
        while (scan != null && !SmartScannerService.class.getName().equals(scan.getComponent().getClassName())) {
            scan = shadowOf(context).getNextStartedService();
        }
        assertNotNull(scan);
        FinishListener listener = new FinishListener();
        component.getBus().register(listener);
        AtomicBoolean finished = listener.finished;
        Robolectric.buildService(SmartScannerService.class, scan).create().startCommand(0, 1);
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
        while (!finished.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(finished.get());

        List<VirusScannerResult> found = new ScannerDatabaseModule()
                .provideVirusScannerResultDao(new ScannerDatabaseHelper(context)).queryForAll();
        assertEquals(1, found.size());
        assertEquals("com.example.eicar", found.get(0).getPackageName());

        // the activity log tells it as the scheduled scan
        ExpandableListView log = Robolectric.buildActivity(ActivityLogActivity.class).setup().get().findViewById(R.id.activity_log_section_listview);
        // the scanner's results pass (on a thread of its own, after the scan's end event) writes the entry; the log reloads
        List<String> titles = titles(log);
        for (end = System.currentTimeMillis() + 10000; !titles.contains("Scheduled scan finished") && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            titles = titles(log);
        }
        assertTrue(titles.toString(), titles.contains("Scheduled scan finished"));
        assertFalse(titles.toString(), titles.contains("Scan finished"));
    }

    /** The titles of the log's first day, as listed (none while nothing is loaded). */
    private static List<String> titles(ExpandableListView log) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; log.getExpandableListAdapter() != null && log.getExpandableListAdapter().getGroupCount() > 0
                && i < log.getExpandableListAdapter().getChildrenCount(0); i++) {
            titles.add(((TextView) log.getExpandableListAdapter().getChildView(0, i, false, null, log)
                    .findViewById(R.id.activity_log_item_title)).getText().toString());
        }
        return titles;
    }

    public static class FinishListener {
        public final AtomicBoolean finished = new AtomicBoolean();

        @Subscribe
        public void onScanFinished(ScanFinishedEvent event) {
            finished.set(true);
        }
    }
}
