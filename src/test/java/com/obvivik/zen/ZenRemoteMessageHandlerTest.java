package com.obvivik.zen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import com.ixvozo.libzenclient.pojo.RemoteFinishedAction;
import com.ixvozo.toolkit.ServiceMessenger;
import com.obvivik.AvApplication;
import com.obvivik.ProgramBService;
import com.obvivik.zen.pojo.FinishScanRemoteAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A remote scan asked for from the ZEN account: the account's pending actions (the answer the
 * network feature hands to 36000/36001) name "scan"; program B's service reports the action as in
 * progress, runs the scan and reports it finished with the number of threats it found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class ZenRemoteMessageHandlerTest {

    private static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    @Test
    public void remoteScanIsRunAndReportedWithItsThreats() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(Environment.getExternalStorageDirectory(), "Download/eicar.com");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(EICAR.getBytes("US-ASCII"));
        }
        ProgramBService service = ProgramBService.startAndAcceptTerms();

        Bundle answer = new Bundle();
        answer.putString("response_body", "{\"pending\":[{\"id\":\"scan\"}]}");
        ServiceMessenger.send(app, 36000, 36001, answer);

        List<Intent> network = new ArrayList<>();
        Intent finished = null;
        long end = System.currentTimeMillis() + 60000;
        while (finished == null && System.currentTimeMillis() < end) {
            network.addAll(service.deliverStartedCommandsExcept(4000));
            service.awaitIdle();
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent i : network) {
                if (i.getIntExtra("__SAC2", -1) == 36003) {
                    finished = i;
                }
            }
            Thread.sleep(10);
        }
        assertNotNull("no finished action was sent", finished);

        Intent inProgress = network.get(0);
        assertEquals(36002, inProgress.getIntExtra("__SAC2", -1));
        assertArrayEquals(new String[]{"scan"}, inProgress.getStringArrayExtra("actions_list"));

        RemoteFinishedAction action = (RemoteFinishedAction) finished.getSerializableExtra("remote_action");
        FinishScanRemoteAction scan = (FinishScanRemoteAction) action.results[0];
        FinishScanRemoteAction.Params params = (FinishScanRemoteAction.Params) scan.params;
        assertEquals("1", params.threatsFound);
        assertTrue(params.reportAsIssue);
        assertEquals(FinishScanRemoteAction.parseSuccessFactor(true), params.result);
    }
}
