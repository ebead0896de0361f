package com.avast.android.adc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.JobRunner;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivik.tablet.billing.DeviceControlProto;
import com.obvivik.tablet.billing.Ffl2Manager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okio.ByteString;
import standin.server.DeviceControlServer;

/**
 * The device-control client sends the collected data (versions, subscription) to its server when
 * the "adc" job runs; before the device has an identifier nothing is set up and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AdcSendTest {

    @Test
    public void collectedDataIsSentToTheServerWhenTheAdcJobRuns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (DeviceControlServer server = new DeviceControlServer()) {
            // as the app's AdcInitializer configures it
            AdcConfig.Builder builder = AdcConfig.builder()
                    .setContext(app)
                    .setFfl2Manager(Ffl2Manager.getInstance())
                    .setUpdateInterval(86400)
                    .setServerUrl(server.url())
                    .setProductCode(22)
                    .addFeature(21);
            Adc adc = Adc.getInstance();

            // no device identifier yet: not set up, the packet waits and a send schedules nothing
            assertFalse(adc.initialize(builder.build()));
            adc.setData(1, ByteString.of(DeviceControlProto.VersionInfo.newBuilder()
                    .setProductVersion("6.16.4").setAppVersion("6.16.4").build().toByteArray()));
            adc.send();
            assertTrue(JobManager.create(app).getAllJobRequestsForTag("adc").isEmpty());

            assertTrue(adc.initialize(builder.setIdentifier("device-1").build()));
            JobRequest periodic = awaitPeriodicJob();
            assertEquals(TimeUnit.DAYS.toMillis(1), periodic.getIntervalMs());

            adc.addPacket(4, ByteString.of(DeviceControlProto.SubscriptionInfo.newBuilder()
                    .setType(0).setStatus(5).setSku("premium").build().toByteArray()));
            adc.send();
            assertEquals(Job.Result.SUCCESS, JobRunner.runPending("adc"));

            assertEquals(1, server.reports().size());
            JsonObject report = new JsonParser().parse(server.reports().get(0)).getAsJsonObject();
            assertEquals("device-1", report.get("guid").getAsString());
            assertEquals(22, report.get("productCode").getAsInt());
            assertEquals("[21]", report.get("features").toString());
            JsonObject values = report.getAsJsonObject("values");
            assertEquals("6.16.4", DeviceControlProto.VersionInfo.PARSER
                    .parseFrom(Base64.decode(values.get("1").getAsString(), Base64.DEFAULT)).getAppVersion());
            DeviceControlProto.SubscriptionInfo subscription = DeviceControlProto.SubscriptionInfo.PARSER
                    .parseFrom(Base64.decode(values.get("4").getAsString(), Base64.DEFAULT));
            assertEquals(5, subscription.getStatus());
            assertEquals("premium", subscription.getSku());
        }
    }

    /** The periodic report is scheduled on a background task. */
    private static JobRequest awaitPeriodicJob() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (JobRequest request : JobManager.instance().getAllJobRequestsForTag("adc")) {
                if (request.isPeriodic()) {
                    return request;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("periodic adc job not scheduled");
    }
}
