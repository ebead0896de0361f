package com.avast.android.mobilesecurity.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.migration.WelcomeToAV6Activity;
import com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsActivity;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * Rate the app: the dashboard's rating popup (RatingBoosterDialogActivity.launch) shows the rating dialog; its positive
 * answer opens the app's store page and closes the popup. The dashboard opens it itself once the popup rules allow.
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

    /** The user switches to another app while the popup is open and comes back: still one dialog, gone with "Not now". */
    @Test
    public void comingBackToThePopupKeepsOneDialog() {
        Application app = RuntimeEnvironment.getApplication();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted

        RatingBoosterDialogActivity.launch(app);
        Intent popup = DashboardNavigationTest.next(app, RatingBoosterDialogActivity.class);
        int shown = ShadowDialog.getShownDialogs().size();
        ActivityController<RatingBoosterDialogActivity> controller = Robolectric.buildActivity(RatingBoosterDialogActivity.class, popup).setup();
        controller.pause().stop();
        controller.restart().start().resume();

        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rating_booster_close_button).performClick();
        assertTrue(controller.get().isFinishing());
        assertFalse(dialog.isShowing());
    }

    /**
     * The dashboard's own popup: none on the first day; opened again a day later, the dashboard shows the rating
     * dialog (after the purchase interstitial, which the user leaves with back); after "Not now" it does not come again
     * the next day, only when its 60 days have passed. The settings, the popup manager's clock and the interstitial's
     * rule read Android's clock (instrumented), which reads today and is moved on as time passes.
     */
    @Test
    @Config(instrumentedPackages = {"com.avast.android.mobilesecurity.util.Clock", "com.obvivik.tablet.billing.AppSettings",
            "com.avast.android.mobilesecurity.app.subscription.InterstitialRemoveAdsActivity"})
    public void theDashboardAsksForARatingOnceADayAfterTheStart() {
        Application app = RuntimeEnvironment.getApplication();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // Android's clock: today
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted
        assertNull("no popup on the first day", openDashboard(app));

        ShadowSystemClock.advanceBy(Duration.ofDays(1).plusHours(1));
        Intent popup = openDashboard(app);
        assertNotNull("a day later, the rating dialog", popup);
        RatingBoosterDialogActivity activity = Robolectric.buildActivity(RatingBoosterDialogActivity.class, popup).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.rating_booster_close_button).performClick(); // "Not now"
        assertTrue(activity.isFinishing());

        ShadowSystemClock.advanceBy(Duration.ofDays(1).plusHours(1));
        assertNull("not again the next day", openDashboard(app));
        ShadowSystemClock.advanceBy(Duration.ofDays(60));
        assertNotNull("again after 60 days", openDashboard(app));
    }

    /**
     * The user opens the app from the launcher and stays on the dashboard, leaving the welcome screen and the dashboard's
     * purchase interstitial: the rating dialog the dashboard opened, if any.
     */
    private static Intent openDashboard(Application app) {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens started before
        }
        ActivityController<MainActivityV2> main = Robolectric.buildActivity(MainActivityV2.class).setup();
        Intent rating = null;
        boolean left = false;
        for (int i = 0; i < 30 && rating == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Intent interstitial = null;
            Intent welcome = null;
            for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
                String screen = started.getComponent() != null ? started.getComponent().getClassName() : started.getAction();
                rating = RatingBoosterDialogActivity.class.getName().equals(screen) ? started : rating;
                welcome = WelcomeToAV6Activity.class.getName().equals(screen) ? started : welcome;
                interstitial = "PURCHASE_INTERSTITIAL_DAY_".equals(started.getStringExtra(InterstitialRemoveAdsActivity.ARG_PURCHASE_ORIGIN))
                        ? started : interstitial;
            }
            if (welcome != null) { // the welcome screen the new install's first dashboard opens, seen and left
                main.pause();
                Robolectric.buildActivity(WelcomeToAV6Activity.class, welcome).setup().get().finish();
                main.resume();
            }
            if (interstitial != null && !left) {
                left = true;
                main.pause();
                Robolectric.buildActivity(InterstitialRemoveAdsActivity.class, interstitial).setup().get().onBackPressed();
                main.resume();
            }
        }
        main.pause().stop().destroy();
        return rating;
    }
}
