package com.avast.android.mobilesecurity.app.main.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ActivityRouterTest {

    private final ActivityRouter router = new ActivityRouter();

    @Test
    public void screenWithItsOwnActivityStartsThatActivityWithTheArguments() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle args = new Bundle();
        args.putString("package_name", "com.example.app");

        router.open(app, 11, args);

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.avast.android.mobilesecurity.app.privacy.AppDetailActivity", started.getComponent().getClassName());
        assertEquals("com.example.app", started.getStringExtra("package_name"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void fragmentOnlyScreenOpensInTheMainActivityRightPane() {
        Application app = RuntimeEnvironment.getApplication();

        router.route(app, 18, null, true);

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.avast.android.mobilesecurity.app.main.MainActivityV2", started.getComponent().getClassName());
        assertEquals(18, started.getIntExtra("right_pane_feature", -1));
        assertTrue(started.getBooleanExtra("clear_back_stack", false));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownScreenIsRefused() {
        router.open(RuntimeEnvironment.getApplication(), 999);
    }

    @Test
    public void screenWithoutFragmentGivesNoFragment() {
        assertNull(router.createFragment(58, null));
        assertNull(router.createFragment(999, null));
    }
}
