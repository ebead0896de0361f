package com.avast.android.mobilesecurity.app.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.view.CustomOutAppDialogFeed;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.FeedServer;

/**
 * A cleanup scan nobody watched ends in the cleanup's finished dialog (CleanupScanService.finishCleanup
 * starts it with the junk found). The dialog takes its tracker from the graph's typed injector.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanupFinishedDialogTest {

    @Test
    public void junkFoundShowsTheJunkDialogAndItsButtonOpensTheResults() {
        Application context = RuntimeEnvironment.getApplication();
        CleanupFinishedDialogActivity.start(context, 20_000_000L); // what finishCleanup does with 20 MB found
        Intent start = shadowOf(context).getNextStartedActivity();
        assertEquals(CleanupFinishedDialogActivity.class.getName(), start.getComponent().getClassName());

        ActivityController<CleanupFinishedDialogActivity> controller =
                Robolectric.buildActivity(CleanupFinishedDialogActivity.class, start).setup();
        CleanupFinishedDialogActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("finished_dialog");
        assertNotNull(dialog);
        Button primary = (Button) dialog.getDialog().findViewById(R.id.out_app_dialog_primary_button);
        assertEquals(activity.getString(R.string.widget_action_result_safe_clean_junk_button), primary.getText().toString());

        primary.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    /** A second cleanup's dialog, its feed already loaded by the first one, shows the feed's cards too. */
    @Test
    public void theDialogShowsItsFeedOnceLoaded() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        try (FeedServer server = new FeedServer(Uri.parse(context.getString(R.string.feed_server_url)).getPort())) {
            FirstStart.acceptEula(context);
            assertTrue("first dialog", dialogShowsFeed(context));
            assertTrue("second dialog", dialogShowsFeed(context));
        }
    }

    /** A cleanup dialog (20 MB found): whether its feed shows cards within a few seconds; the dialog is closed. */
    private static boolean dialogShowsFeed(Application context) throws Exception {
        CleanupFinishedDialogActivity.start(context, 20_000_000L);
        Intent start = null;
        for (Intent started; (started = shadowOf(context).getNextStartedActivity()) != null; ) {
            start = CleanupFinishedDialogActivity.class.getName().equals(started.getComponent().getClassName()) ? started : start;
        }
        ActivityController<CleanupFinishedDialogActivity> controller =
                Robolectric.buildActivity(CleanupFinishedDialogActivity.class, start).setup();
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("finished_dialog");
        CustomOutAppDialogFeed feed = null;
        for (int i = 0; i < 250 && (feed == null || feed.getVisibility() != View.VISIBLE); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            feed = feedView(dialog.getDialog().getWindow().getDecorView());
            Thread.sleep(20);
        }
        boolean shown = feed != null && feed.getVisibility() == View.VISIBLE;
        controller.pause().stop().destroy();
        return shown;
    }

    private static CustomOutAppDialogFeed feedView(View view) {
        if (view instanceof CustomOutAppDialogFeed) {
            return (CustomOutAppDialogFeed) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CustomOutAppDialogFeed feed = feedView(((ViewGroup) view).getChildAt(i));
                if (feed != null) {
                    return feed;
                }
            }
        }
        return null;
    }
}
