package com.obvivik.tablet.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.avast.android.sdk.engine.EngineConfig;
import com.avast.android.sdk.engine.EngineFacade;
import com.avast.android.sdk.engine.EngineStatus;
import com.avast.android.sdk.engine.ScanSession;
import com.avast.android.sdk.engine.stub.VpsUpdateServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The virus definition update reports itself to telemetry: the event carries the versions before
 * and after, the overall result and, for a diff update, its result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VpsUpdateEventTest {

    private VpsUpdateServerStub server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new VpsUpdateServerStub(0, "/ams/android");
        server.start();
        context = RuntimeEnvironment.getApplication();
        EngineFacade.setConfig(context, EngineConfig.builder().setGuid("guid")
                .setCustomVpsServer(Uri.parse(server.getBaseUrl())).build());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anUpdateIsReportedWithBothVersionsAndItsResult() throws Exception {
        EngineStatus before = EngineFacade.getStatus(context, null);
        ScanSession session = EngineFacade.updateVps(context, null);

        VpsUpdateEvent event = VpsUpdateEvent.Companion.create(context, session, before, 1500);
        VpsUpdateInfo info = VpsUpdateInfo.ADAPTER.decode(event.getEvent().getBlob().toByteArray());

        assertEquals(before.getVersion(), info.oldVpsVersion);
        assertEquals(session.engineStatus.getVersion(), info.newVpsVersion);
        assertEquals(Integer.valueOf(1500), info.durationMs);
        assertEquals(FullUpdateInfo.Result.RESULT_UPDATED, info.fullUpdateInfo.result);
        if (session.updateResult == null) {
            assertNull(info.diffUpdateInfo);
        } else {
            assertEquals(session.updateResult.getStatus().name(), info.diffUpdateInfo.diff_update_result.name());
        }
    }
}
