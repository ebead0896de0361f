package com.avast.android.mobilesecurity.burger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.avast.analytics.burger.proto.BurgerProto;
import com.avast.android.burger.internal.BurgerMessageService;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import standin.server.TelemetryServer;

/**
 * Program A's telemetry goes to the collector its settings name: the first screen's resume records a screen
 * event, and the sending job delivers it to the collector on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class BurgerManagerTest {

    @Test
    public void firstScreenEventIsSentToTheCollectorTheSettingNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (TelemetryServer server = new TelemetryServer()) {
            System.setProperty("burger.analytics.url", server.url());
            System.setProperty("burger.auth.url", server.url());
            try {
                Robolectric.buildActivity(MainActivityV2.class).setup();
                handleStartedServices(app);

                assertEquals(Job.Result.SUCCESS, JobRunner.runPending("BurgerJob"));

                assertEquals(1, server.envelopes().size());
                BurgerProto.Envelope envelope = BurgerProto.Envelope.parseFrom(server.envelopes().get(0));
                List<String> types = new ArrayList<>();
                for (BurgerProto.Record record : envelope.getRecordList()) {
                    for (BurgerProto.Event event : record.getEventList()) {
                        types.add(android.text.TextUtils.join(".", event.getTypeList()));
                    }
                }
                // the screen event: the product's event type prefix (1), then 0.6
                assertTrue(types.toString(), types.contains("1.0.6"));
            } finally {
                System.clearProperty("burger.analytics.url");
                System.clearProperty("burger.auth.url");
            }
        }
    }

    /** The collector answers 503: nothing is lost, a retry is scheduled, and once the collector is back it gets the event. */
    @Test
    public void aFailedSendIsRetriedOnceTheCollectorIsBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (TelemetryServer server = new TelemetryServer()) {
            System.setProperty("burger.analytics.url", server.url());
            System.setProperty("burger.auth.url", server.url());
            try {
                Robolectric.buildActivity(MainActivityV2.class).setup();
                handleStartedServices(app);
                server.setStatus(503);
                JobRunner.runPending("BurgerJob");
                assertEquals(0, server.envelopes().size());

                server.setStatus(200);
                assertEquals(Job.Result.SUCCESS, JobRunner.runPending("retry-BurgerJob"));
                assertEquals(Job.Result.SUCCESS, JobRunner.runPending("BurgerJob"));
                assertEquals(1, server.envelopes().size());
                assertTrue(BurgerProto.Envelope.parseFrom(server.envelopes().get(0)).getRecordCount() > 0);
            } finally {
                System.clearProperty("burger.analytics.url");
                System.clearProperty("burger.auth.url");
            }
        }
    }

    /** Runs the record-event intents the events started, as the system runs the intent service. */
    private static void handleStartedServices(Application app) throws Exception {
        Method handle = BurgerMessageService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (BurgerMessageService.class.getName().equals(intent.getComponent().getClassName())) {
                BurgerMessageService service = Robolectric.buildService(BurgerMessageService.class, intent).create().get();
                handle.invoke(service, intent);
            }
        }
    }
}
