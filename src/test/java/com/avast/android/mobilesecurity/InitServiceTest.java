package com.avast.android.mobilesecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.avast.android.mobilesecurity.eula.PostEulaInitEvent;
import com.obvivik.tablet.billing.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After the EULA is accepted the init service runs the start phases, which end with PostEulaInitEvent. */
@RunWith(RobolectricTestRunner.class)
public class InitServiceTest {

    public static class Listener {
        final List<PostEulaInitEvent> events = new ArrayList<>();

        @Subscribe
        public void onPostEulaInit(PostEulaInitEvent event) {
            events.add(event);
        }
    }

    @Test
    public void startPhasesEndWithPostEulaInitEvent() {
        Application application = RuntimeEnvironment.getApplication();
        Listener listener = new Listener();
        MobileSecurityApplication.from(application).getComponent().getBus().register(listener);

        InitService.start(application, true);
        Intent started = shadowOf(application).getNextStartedService();
        assertEquals(InitService.class.getName(), started.getComponent().getClassName());
        assertTrue(listener.events.isEmpty());

        Robolectric.buildIntentService(InitService.class, started).create().startCommand(0, 1);

        assertEquals(1, listener.events.size());
    }
}
