package com.avast.android.mobilesecurity.app.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.Button;

import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
}
