package com.avast.android.mobilesecurity.app.antitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.sdk.antitheft.internal.command.queue.CommandQueueService;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.CommandOrigin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The anti-theft screen as the drawer's anti-theft item routes to it (screen 40): its "lock when
 * lost" switch writes the setting the SDK's LOST command reads.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiTheftScreenTest {

    @Test
    public void lockWhenLostSwitchDecidesWhetherTheLostCommandLocks() {
        Application app = RuntimeEnvironment.getApplication();
        new ActivityRouter().open(app, 40);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AntiTheftActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<AntiTheftActivity> controller = Robolectric.buildActivity(AntiTheftActivity.class, started).setup();
        AntiTheftActivity activity = controller.get();
        AntiTheft antiTheft = AntiTheft.getInstance(activity);
        assertFalse(antiTheft.getSettings().isLockScreen());

        activity.findViewById(R.id.antitheft_settings_lock).performClick();

        assertTrue(antiTheft.getSettings().isLockScreen());
        assertEquals(0, CommandQueueService.createCommand("LOST", null, CommandOrigin.MY_AVAST, System.currentTimeMillis()).run());
        assertTrue(antiTheft.isStolen());
        assertTrue(antiTheft.getLockManager().isLocked());
    }
}
