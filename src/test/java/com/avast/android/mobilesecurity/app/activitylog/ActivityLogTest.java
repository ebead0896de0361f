package com.avast.android.mobilesecurity.app.activitylog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.scanner.ScannerActivity;
import com.avast.android.mobilesecurity.app.settings.SettingsActivity;
import com.avast.android.mobilesecurity.scanner.ScheduledSmartScanTest;
import com.avast.android.mobilesecurity.scanner.SmartScannerService;
import com.avast.android.mobilesecurity.settings.migration.service.AvgSettingsMigrationService;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A new user's first start and one smart scan from the dashboard's scan button: the activity log (drawer, Settings,
 * Activity log) lists that scan once, as "Scan finished", beside what the start did, and is emptied by its clear action.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityLogTest {

    @Test
    public void aManualScanIsListedOnceAndTheLogIsCleared() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the system binds the screens to the one scanner service
        SmartScannerService service = Robolectric.buildService(SmartScannerService.class).create().get();
        shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName(context, SmartScannerService.class),
                service.onBind(new Intent(context, SmartScannerService.class)));

        // the launcher, the EULA accepted; the system runs what the start started (a migration, a scan)
        MainActivityV2 main = DashboardNavigationTest.dashboard();
        for (Intent started; (started = shadowOf(context).getNextStartedService()) != null; ) {
            if (AvgSettingsMigrationService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildIntentService(AvgSettingsMigrationService.class, started).create().startCommand(0, 1);
            } else if (SmartScannerService.class.getName().equals(started.getComponent().getClassName())) {
                service.onStartCommand(started, 0, 1);
            }
        }
        idle(500);

        // the dashboard's scan button, until the scan ends
        ScheduledSmartScanTest.FinishListener listener = new ScheduledSmartScanTest.FinishListener();
        MobileSecurityApplication.getComponent(context).getBus().register(listener);
        main.findViewById(R.id.dashboard_scan_status).findViewById(R.id.main_progress_button_button).performClick();
        Robolectric.buildActivity(ScannerActivity.class, DashboardNavigationTest.next(context, ScannerActivity.class)).setup();
        for (long end = System.currentTimeMillis() + 30000; !listener.finished.get() && System.currentTimeMillis() < end; ) {
            idle(20);
        }
        assertTrue(listener.finished.get());

        // the drawer's Settings, its Activity log row
        main.findViewById(R.id.drawer_settings).performClick();
        Robolectric.buildActivity(SettingsActivity.class, DashboardNavigationTest.next(context, SettingsActivity.class)).setup()
                .get().findViewById(R.id.settings_activity_log).performClick();
        ActivityLogActivity activity = Robolectric.buildActivity(ActivityLogActivity.class,
                DashboardNavigationTest.next(context, ActivityLogActivity.class)).setup().get();
        ActivityLogFragment fragment = fragmentOf(activity);
        awaitLoaded(fragment);
        ExpandableListView list = fragment.getView().findViewById(R.id.activity_log_section_listview);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getExpandableListAdapter().getChildrenCount(0); i++) {
            View entry = list.getExpandableListAdapter().getChildView(0, i, i == 0, null, list);
            titles.add(((TextView) entry.findViewById(R.id.activity_log_item_title)).getText().toString());
        }
        assertEquals(titles.toString(), 1, Collections.frequency(titles, "Scan finished"));
        assertEquals(titles.toString(), 0, Collections.frequency(titles, "Scheduled scan finished"));

        // clear, and confirm: the log is emptied, the empty view shows
        shadowOf(activity).clickMenuItem(R.id.action_activity_log_clear);
        idle(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the dialog hands the click to its fragment through the main looper; the log is cleared
        // on a thread of its own
        for (long end = System.currentTimeMillis() + 10000;
                (!fragment.mActivityLogEntryDao.getAll().isEmpty()
                        || fragment.getView().findViewById(R.id.activity_log_empty_view).getVisibility() != View.VISIBLE)
                        && System.currentTimeMillis() < end; ) {
            idle(20);
        }
        assertTrue(fragment.mActivityLogEntryDao.getAll().isEmpty());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.activity_log_empty_view).getVisibility());
    }

    private static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(millis);
    }

    private static ActivityLogFragment fragmentOf(ActivityLogActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivityLogFragment) {
                return (ActivityLogFragment) f;
            }
        }
        throw new AssertionError("no activity log fragment");
    }

    private static void awaitLoaded(ActivityLogFragment fragment) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        ExpandableListView list = fragment.getView().findViewById(R.id.activity_log_section_listview);
        // the list may be visible before the loader delivers: wait for the loaded groups themselves
        while ((list.getVisibility() != View.VISIBLE || list.getExpandableListAdapter().getGroupCount() == 0)
                && System.currentTimeMillis() < end) {
            idle(20);
        }
    }
}
