package com.avast.android.mobilesecurity.app.activitylog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListView;

import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * The activity log lists what the shields and scans did (as they log it through the app's helper)
 * and is emptied by its clear action.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityLogTest {

    @Test
    public void theLogListsWhatTheShieldsAndScansDidAndIsCleared() throws Exception {
        ActivityController<ActivityLogActivity> first = Robolectric.buildActivity(ActivityLogActivity.class).setup();
        ActivityLogFragment fragment = fragmentOf(first.get());
        // an empty log: the empty view, no clear action
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.activity_log_empty_view).getVisibility());

        // the app shield was turned on, a scan finished, the web shield checked 12 sites
        fragment.mActivityLogHelper.addEntry(5, 1);
        fragment.mActivityLogHelper.addEntry(3, 1);
        fragment.mActivityLogHelper.addEntry(7, 3, "12", "30");
        first.pause().stop().destroy();

        ActivityLogActivity activity = Robolectric.buildActivity(ActivityLogActivity.class).setup().get();
        fragment = fragmentOf(activity);
        awaitLoaded(fragment);
        ExpandableListView list = fragment.getView().findViewById(R.id.activity_log_section_listview);
        assertEquals(View.VISIBLE, list.getVisibility());
        ActivityLogAdapter adapter = (ActivityLogAdapter) list.getExpandableListAdapter();
        assertEquals(1, adapter.getGroupCount());
        assertEquals(3, adapter.getChildrenCount(0));

        // clear, and confirm: the log is emptied
        assertTrue(fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_activity_log_clear)));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the dialog hands the click to its fragment through the main looper; the log is cleared
        // on a thread of its own
        long end = System.currentTimeMillis() + 10000;
        while (!fragment.mActivityLogEntryDao.getAll().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(fragment.mActivityLogEntryDao.getAll().isEmpty());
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
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
