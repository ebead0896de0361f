package com.avast.android.mobilesecurity.app.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
 * Program A's first start: the first screen shows the EULA until it is accepted, then the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityV2Test {

    @Test
    public void eulaUntilAcceptedThenDashboard() {
        // what the system does at process start: the manifest's Firebase provider makes the app's FirebaseApp (push needs it)
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "com.obvivik.tablet.firebaseinitprovider");
        ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup();
        MainActivityV2 activity = controller.get();
        assertTrue(rightPane(activity) instanceof EulaFragment);

        // not accepting: a new start shows the EULA again
        ActivityController<MainActivityV2> again = Robolectric.buildActivity(MainActivityV2.class).setup();
        assertTrue(rightPane(again.get()) instanceof EulaFragment);
        again.destroy();

        activity.findViewById(R.id.eula_accept).performClick();

        // the EULA screen's fade-out and fade-in end by starting the init service; the system runs it
        Intent init = null;
        for (int i = 0; i < 100 && init == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            init = startedService(InitService.class);
        }
        assertNotNull(init);
        Robolectric.buildIntentService(InitService.class, init).create().startCommand(0, 1);

        for (int i = 0; i < 100 && !(rightPane(activity) instanceof MainFragment); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(MobileSecurityApplication.from(activity).getComponent().getSettings().getAppState().isEulaAccepted());
        assertTrue(rightPane(activity) instanceof MainFragment);
        assertFalse(activity.isFinishing());
    }

    static Intent startedService(Class<?> service) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && service.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    static Fragment rightPane(MainActivityV2 activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.right_pane_content);
    }
}
