package com.obvivik.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LGTest {

    /** An error report broadcast ("com.obvivik.LG") goes to the toolkit service as command 17000/17001. */
    @Test
    public void errorReportBroadcastReachesToolkitService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent report = new Intent("com.obvivik.LG");
        report.setPackage(app.getPackageName());
        report.putExtra("__SAD", "scan crashed");
        app.sendBroadcast(report);
        shadowOf(Looper.getMainLooper()).idle();

        Intent command = shadowOf(app).getNextStartedService();
        assertNotNull(command);
        assertEquals("com.ixvozo.toolkit.TKS_ACTION", command.getAction());
        assertEquals(17000, command.getIntExtra("__SAC", 0));
        assertEquals(17001, command.getIntExtra("__SAC2", 0));
        assertEquals("scan crashed", command.getStringExtra("__SAD"));
    }
}
