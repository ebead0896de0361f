package com.avast.android.mobilesecurity.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.LocationStatusChangedEvent;
import com.obvivik.tablet.billing.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A change of the location providers reaches the bus (anti-theft's location notices listen there). */
@RunWith(RobolectricTestRunner.class)
public class LocationProvidersReceiverTest {

    private final List<LocationStatusChangedEvent> events = new ArrayList<>();

    @Subscribe
    public void onLocationStatusChanged(LocationStatusChangedEvent event) {
        events.add(event);
    }

    @Test
    public void providersChangedIsPosted() {
        Application application = RuntimeEnvironment.getApplication();
        EventBus bus = MobileSecurityApplication.getComponent(application).getBus();
        bus.register(this);
        new LocationProvidersReceiver(application, bus).register();

        application.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
    }
}
