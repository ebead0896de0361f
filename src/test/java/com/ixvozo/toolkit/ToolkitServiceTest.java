package com.ixvozo.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;

import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.services.ModuleManager;

import com.obvivik.AvApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Waits on the pom: play-services-analytics 8.4.0 needs com.google.android.gms.common.internal.zzx,
 * which play-services-basement 17.0.0 lacks, so AnalyticsModule.onStart (command 1002) throws
 * NoClassDefFoundError on the service's thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class ToolkitServiceTest {

    /**
     * The program's start intent finishes the toolkit service's set-up (1000/1001); accepting the
     * terms starts it (1000/1002); a licence key sent to the licence feature (5000/5001) reaches
     * that feature, which refuses it: the service answers false and no licence is applied.
     */
    @Test
    public void aCommandReachesTheFeatureWithItsId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<ToolkitService> controller = Robolectric.buildService(ToolkitService.class).create();
        ToolkitService service = controller.get();
        service.onStartCommand(ServiceMessenger.createStartIntent(app), 0, 1);
        service.onStartCommand(ServiceMessenger.createIntent(app, 1000, 1002, null), 0, 2);

        final BlockingQueue<Object> replies = new ArrayBlockingQueue<Object>(1);
        HandlerThread replyThread = new HandlerThread("reply");
        replyThread.start();
        Handler replyHandler = new Handler(replyThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                replies.offer(msg.obj);
            }
        };
        Bundle key = new Bundle();
        key.putString("__SAD", "AAAAA-BBBBB-CCCCC");
        key.putParcelable("__SAH", new Messenger(replyHandler));
        Intent command = ServiceMessenger.createIntent(app, 5000, 5001, key);
        service.onStartCommand(command, 0, 3);

        Object reply = replies.poll(10, TimeUnit.SECONDS);
        assertNotNull("the licence feature did not answer", reply);
        assertEquals(Boolean.FALSE, reply);
        assertNull(ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense());
        assertNotNull(service.getFeature(5000));
        controller.destroy();
        replyThread.quit();
    }
}
