package com.avast.android.mobilesecurity.app.antitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The messaging costs warning as MessagingCostsWarningActivity.start opens it: its positive button
 * goes on to the anti-theft activation and closes the warning.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingCostsWarningScreenTest {

    @Test
    public void activateButtonOpensTheActivation() {
        Application app = RuntimeEnvironment.getApplication();
        MessagingCostsWarningActivity.start(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MessagingCostsWarningActivity.class.getName(), started.getComponent().getClassName());
        MessagingCostsWarningActivity screen = Robolectric.buildActivity(MessagingCostsWarningActivity.class, started).setup().get();

        screen.findViewById(R.id.messaging_costs_btn_positive).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
