package com.avast.android.mobilesecurity.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.ScreenOffEvent;
import com.obvivik.tablet.billing.ScreenOnEvent;
import com.obvivik.tablet.billing.ScreenUnlockedEvent;
import com.obvivik.tablet.billing.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The system's screen broadcasts reach the app's bus through the receivers the start registers
 * (ApplicationInitializer.registerReceivers registers them on the application the same way).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenReceiversTest {

    private final List<Object> events = new ArrayList<>();
    private Application application;
    private EventBus bus;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.getComponent(application);
        bus = component.getBus();
        bus.register(this);
    }

    @Subscribe
    public void onScreenOff(ScreenOffEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onScreenOn(ScreenOnEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onScreenUnlocked(ScreenUnlockedEvent event) {
        events.add(event);
    }

    @Test
    public void screenOffAndOnArePostedInTheirOrder() {
        new ScreenOnOffReceiver(application, bus).register();

        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, events.size());
        assertTrue(events.get(0) instanceof ScreenOffEvent);
        assertTrue(events.get(1) instanceof ScreenOnEvent);
    }

    @Test
    public void unlockIsPosted() {
        new ScreenUnlockedReceiver(application, bus).register();

        application.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof ScreenUnlockedEvent);
    }
}
