package com.avast.android.burger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.avast.analytics.burger.proto.BurgerProto;
import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.burger.internal.BurgerMessageService;
import com.avast.android.mobilesecurity.burger.BurgerSettings;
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
import java.util.UUID;

import standin.server.TelemetryServer;

/** Events a user action records are batched into a record and sent when the sending job runs. */
@RunWith(RobolectricTestRunner.class)
public class BurgerSendTest {

    static final class UserActionEvent extends TemplateBurgerEvent {
        UserActionEvent(int action) {
            super(builder().eventType(new int[]{0, 47, action}));
        }
    }

    @Test
    public void eventsAreBatchedAndSentByTheSendingJob() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (TelemetryServer server = new TelemetryServer()) {
            BurgerConfig config = BurgerConfig.newBuilder()
                    .setProductCode(1)
                    .setProductEventTypePrefix(25)
                    .setProductVersion("1.0")
                    .setGuid(UUID.randomUUID().toString())
                    .setProfileId("profile")
                    .setAnalyticsUrl(server.url())
                    .setAuthUrl(server.url())
                    .setOkHttpClient(new okhttp3.OkHttpClient())
                    .build();
            Burger burger = Burger.init(app, config, new BurgerSettings() {
                @Override
                public void setAppVariant(int newAppVariant) {
                }

                @Override
                public void setVpnName(String vpnName) {
                }
            });

            burger.addEvent(new UserActionEvent(1));
            burger.addEvent(new UserActionEvent(2));
            handleStartedServices(app);

            burger.flush();
            assertEquals(Job.Result.SUCCESS, JobRunner.runPending("BurgerJob"));

            assertEquals(1, server.envelopes().size());
            BurgerProto.Envelope envelope = BurgerProto.Envelope.parseFrom(server.envelopes().get(0));
            List<String> types = new ArrayList<>();
            for (BurgerProto.Record record : envelope.getRecordList()) {
                assertEquals(1, record.getProduct().getCode());
                for (BurgerProto.Event event : record.getEventList()) {
                    types.add(android.text.TextUtils.join(".", event.getTypeList()));
                }
            }
            // the prefix replaced the template's 0, and both events went in one record
            assertTrue(types.toString(), types.contains("25.47.1") && types.contains("25.47.2"));
            assertEquals(1, envelope.getRecordCount());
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
