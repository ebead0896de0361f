package com.obvivik.tablet.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.content.Context;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.activitylog.ActivityLogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    private Context context;
    private Tracker tracker;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.application;
        tracker = MobileSecurityApplication.getComponent(context).getTracker();
    }

    @Test
    public void userActionIsRecordedWithScreenAndDimensions() {
        tracker.setCustomDimension(3, "partner");
        tracker.trackScreen("task_killer");
        tracker.trackEvent(new NamedTrackingEvent("usage_access_grant_permission"));

        List<Map<String, String>> hits = tracker.getPendingHits();
        assertEquals(2, hits.size());
        Map<String, String> event = hits.get(1);
        assertEquals("event", event.get("&t"));
        assertEquals("usage_access_grant_permission", event.get("&ea"));
        assertEquals("task_killer", event.get("&cd"));
        assertEquals("partner", event.get("&cd3"));
    }

    @Test
    public void optedOutUserIsNotTracked() {
        tracker.trackEvent(new NamedTrackingEvent("before"));
        tracker.setOptOut(context, true);
        tracker.trackEvent(new NamedTrackingEvent("after"));
        tracker.flush();

        assertTrue(tracker.getPendingHits().isEmpty());
        assertTrue(new TrackingSettings(context).isOptedOut());
    }

    /**
     * The user turned third-party analytics off (Settings > Community): the next start opts the tracker out, and a
     * screen the user then opens is neither recorded nor sent.
     */
    @Test
    public void withheldAnalyticsConsentOptsOutAtStartAndAScreenIsNotSent() {
        Robolectric.buildActivity(ActivityLogActivity.class).setup();
        assertEquals("activity_log", tracker.getPendingHits().get(0).get("&cd"));

        MobileSecurityApplication app = MobileSecurityApplication.from(context);
        app.getComponent().getSettings().getConsentSettings().setThirdPartyAnalyticsEnabled(false);
        com.avast.android.mobilesecurity.FirstStart.acceptEula(app); // the launcher, the EULA accepted
        assertTrue(new TrackingSettings(context).isOptedOut());

        Robolectric.buildActivity(ActivityLogActivity.class).setup();
        tracker.flush();
        assertTrue(tracker.getPendingHits().isEmpty());
    }
}
