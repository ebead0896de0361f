package com.avast.android.mobilesecurity.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Rate the app: the dashboard's rating popup (RatingBoosterDialogActivity.launch) shows the rating dialog; its positive
 * answer opens the app's store page and closes the popup.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingBoosterDialogActivityTest {

    @Test
    public void fiveStarsOpenTheStorePage() {
        Application app = RuntimeEnvironment.getApplication();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted

        RatingBoosterDialogActivity.launch(app);
        Intent popup = DashboardNavigationTest.next(app, RatingBoosterDialogActivity.class);
        assertEquals(RatingBoosterDialogActivity.class.getName(), popup.getComponent().getClassName());
        RatingBoosterDialogActivity activity = Robolectric.buildActivity(RatingBoosterDialogActivity.class, popup).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rating_booster_positive_button).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(activity.isFinishing());
    }

    /** An English-speaking user who would not give five stars sends feedback: the survey page opens, the popup closes. */
    @Test
    public void feedbackOpensTheSurveyPage() {
        Application app = RuntimeEnvironment.getApplication();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted

        RatingBoosterDialogActivity.launch(app);
        Intent popup = DashboardNavigationTest.next(app, RatingBoosterDialogActivity.class);
        RatingBoosterDialogActivity activity = Robolectric.buildActivity(RatingBoosterDialogActivity.class, popup).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rating_booster_negative_button).performClick();

        Intent survey = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, survey.getAction());
        assertEquals(app.getString(R.string.rating_booster_custom_survey), survey.getDataString());
        assertTrue(activity.isFinishing());
    }
}
