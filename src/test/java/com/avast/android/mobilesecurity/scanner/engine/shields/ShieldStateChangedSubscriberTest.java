package com.avast.android.mobilesecurity.scanner.engine.shields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseHelper;
import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseModule;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityScannerResultProcessor;
import com.obvivik.tablet.billing.BusThreadPolicy;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FileShieldStateChangedEvent;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.VulnerabilityStatusChangedEvent;
import com.obvivik.tablet.billing.WebShieldStateChangedEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Turning a shield off makes it a risk the dashboard counts (a vulnerability); turning it back on clears it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShieldStateChangedSubscriberTest {

    public static class Listener {
        final List<VulnerabilityStatusChangedEvent> events = new ArrayList<>();

        @Subscribe
        public void onVulnerabilityStatusChanged(VulnerabilityStatusChangedEvent event) {
            events.add(event);
        }
    }

    @Test
    public void shieldTurnedOffIsStoredAndAnnouncedAsAVulnerabilityAndTurnedOnIsNot() throws Exception {
        ScannerDatabaseHelper helper = new ScannerDatabaseHelper(RuntimeEnvironment.getApplication());
        VulnerabilityScannerResultDao dao = new ScannerDatabaseModule().provideVulnerabilityScannerResultDao(helper);
        EventBus bus = new EventBus(BusThreadPolicy.ANY, "test");
        bus.register(new ShieldStateChangedSubscriber(bus, new VulnerabilityScannerResultProcessor(dao)));
        Listener listener = new Listener();
        bus.register(listener);

        bus.post(new FileShieldStateChangedEvent(false));
        bus.post(new WebShieldStateChangedEvent(true));

        assertTrue(dao.queryForId(3).isVulnerable());
        assertFalse(dao.queryForId(4).isVulnerable());
        assertEquals(2, listener.events.size());
        assertEquals(3, listener.events.get(0).getResult().getId());

        bus.post(new FileShieldStateChangedEvent(true));
        assertFalse(dao.queryForId(3).isVulnerable());
    }
}
