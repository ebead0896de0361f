package com.obvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.ui.general.UiPreferences;
import com.obvivik.applocker.AppBlockService;
import com.obvivik.ui.AntivirusLandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Program B's start: the application initialises its toolkit, names its landing screen and starts
 * the toolkit service (its start command, 1001 of the service 1000) and the app-lock watchdog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class AvApplicationTest {

    @Test
    public void startInitialisesTheToolkitAndStartsItsServices() {
        Application app = RuntimeEnvironment.getApplication();

        assertEquals(AntivirusLandingActivity.class.getName(), new UiPreferences(app).getLandingActivity());

        List<Intent> started = new ArrayList<>();
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            started.add(i);
        }
        boolean toolkitStart = false;
        boolean watchdog = false;
        for (Intent i : started) {
            toolkitStart |= ServiceMessenger.ACTION.equals(i.getAction())
                    && i.getIntExtra("__SAC", -1) == 1000 && i.getIntExtra("__SAC2", -1) == 1001;
            watchdog |= i.getComponent() != null && AppBlockService.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue(started.toString(), toolkitStart);
        assertTrue(started.toString(), watchdog);
    }
}
