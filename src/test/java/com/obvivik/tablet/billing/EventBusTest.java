package com.obvivik.tablet.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.avast.android.mobilesecurity.MobileSecurityApplication;

import org.robolectric.RuntimeEnvironment;

/** The program's bus as its graph provides it: delivery, unregistering, and the bus's rules. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    static class Ping {
        final String text;

        Ping(String text) {
            this.text = text;
        }
    }

    public static class Screen {
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void onPing(Ping ping) {
            seen.add("screen:" + ping.text);
        }
    }

    public static class Service {
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void onAnything(Object event) {
            seen.add("service:" + event.getClass().getSimpleName());
        }
    }

    @Test
    public void postedEventReachesEveryRegisteredSubscriberAndNoneAfterUnregister() {
        // the bus as the program's graph hands it to every screen and service
        EventBus bus = MobileSecurityApplication.getComponent(RuntimeEnvironment.getApplication()).getBus();
        EventBus sameBus = MobileSecurityApplication.getComponent(RuntimeEnvironment.getApplication()).getBus();
        Screen screen = new Screen();
        Service service = new Service();
        bus.register(screen);
        sameBus.register(service);

        bus.post(new Ping("one"));
        bus.unregister(screen);
        sameBus.post(new Ping("two"));

        assertEquals(java.util.Collections.singletonList("screen:one"), screen.seen);
        assertEquals(java.util.Arrays.asList("service:Ping", "service:Ping"), service.seen);
    }

    @Test
    public void eventPostedFromAHandlerIsDeliveredAfterTheCurrentOne() {
        final EventBus bus = new EventBus(BusThreadPolicy.ANY, "test");
        final List<String> order = new ArrayList<>();
        bus.register(new Object() {
            @Subscribe
            public void onPing(Ping ping) {
                order.add("ping " + ping.text);
                if (ping.text.equals("first")) {
                    bus.post(new Ping("nested"));
                }
                order.add("done " + ping.text);
            }
        });

        bus.post(new Ping("first"));

        assertEquals(java.util.Arrays.asList("ping first", "done first", "ping nested", "done nested"), order);
    }

    @Test
    public void registeringTwiceOrUnregisteringAStrangerIsRefused() {
        EventBus bus = new EventBus(BusThreadPolicy.ANY, "test");
        Screen screen = new Screen();
        bus.register(screen);
        try {
            bus.register(screen);
            fail("second register accepted");
        } catch (IllegalArgumentException expected) {
            // Object already registered.
        }
        try {
            bus.unregister(new Screen());
            fail("unregister of an unknown subscriber accepted");
        } catch (IllegalArgumentException expected) {
            // Missing event handler.
        }
    }
}
