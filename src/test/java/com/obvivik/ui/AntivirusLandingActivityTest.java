package com.obvivik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvozo.ui.general.UiPreferences;
import com.ixvozo.ui.general.activation.ActivationFragment;
import com.obvivik.lib.R;
import com.obvivik.ui.main.MainScreenFragment;
import com.obvivik.ui.scan.scanProgressRedesign.view.ScanProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Program B's landing screen under its own application (AvApplication: the toolkit, the landing
 * activity and the main screen are set up by its start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class AntivirusLandingActivityTest {

    /**
     * First start: the landing screen shows the terms screen; "accept" tells the toolkit service
     * (1000/1002), records the acceptance and shows the main screen with its scan button; the next
     * start shows no terms.
     */
    @Test
    public void termsUntilAccepted() {
        Application app = RuntimeEnvironment.getApplication();
        // No toolkit service runs in this test: the screens' binds to it are refused (Robolectric
        // would otherwise connect them to no binder at all).
        shadowOf(app).declareActionUnbindable("com.ixvozo.toolkit.TKS_ACTION");
        AntivirusLandingActivity activity = Robolectric.buildActivity(AntivirusLandingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.landing_container_bapp);
        assertTrue(String.valueOf(shown), shown instanceof ActivationFragment);
        TextView terms = (TextView) activity.findViewById(R.id.text_terms_and_privacy_hyperlink);
        assertNotNull(terms);
        while (shadowOf(app).getNextStartedService() != null) {
            // the services asked for before the click
        }
        Button accept = (Button) activity.findViewById(R.id.button_activation);
        accept.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(new UiPreferences(activity).isShowTosScreen());
        Intent command = shadowOf(app).getNextStartedService();
        assertNotNull(command);
        assertEquals(1000, command.getIntExtra("__SAC", 0));
        assertEquals(1002, command.getIntExtra("__SAC2", 0));
        // then the main screen: its scan button offers the first scan
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.landing_container_bapp);
        assertTrue(String.valueOf(main), main instanceof MainScreenFragment);
        ScanProgressView scan = (ScanProgressView) activity.findViewById(R.id.scanProgressView);
        assertEquals("Run your first scan", scan.getStatusLine());
        assertEquals(View.VISIBLE, scan.getButton().getCenterButton().getVisibility());

        AntivirusLandingActivity again = Robolectric.buildActivity(AntivirusLandingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("ActivationFragment"));
    }
}
