package com.avast.android.mobilesecurity.app.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.InitService;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.obvivik.tablet.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Draft (not yet run: MainActivityV2 waits for classes of other areas): the first screen shows the
 * EULA until it is accepted, then the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityV2Test {

    @Test
    public void eulaUntilAcceptedThenDashboard() {
        ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup();
        MainActivityV2 activity = controller.get();
        assertTrue(rightPane(activity) instanceof EulaFragment);

        // not accepting: a new start shows the EULA again
        ActivityController<MainActivityV2> again = Robolectric.buildActivity(MainActivityV2.class).setup();
        assertTrue(rightPane(again.get()) instanceof EulaFragment);
        again.destroy();

        activity.findViewById(R.id.eula_accept).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        // the system runs the init service the EULA screen started
        Intent init = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertTrue(init.getComponent().getClassName().equals(InitService.class.getName()));
        Robolectric.buildIntentService(InitService.class, init).create().get().onStartCommand(init, 0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        assertTrue(MobileSecurityApplication.from(activity).getComponent().getSettings().getAppState().isEulaAccepted());
        assertTrue(rightPane(activity) instanceof MainFragment);
        assertFalse(activity.isFinishing());
    }

    private static Fragment rightPane(MainActivityV2 activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.right_pane_content);
    }
}
