package com.obvivik.tuneup.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ixvozo.tuneup.TuneUpPreferences;
import com.obvivik.AvApplication;
import com.obvivik.tuneup.traffic.DataUsageCounter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTrafficStats;

/**
 * The tune-up pillar's data-usage level: mobile data counted since the counter was turned on,
 * against the user's quota.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class DataUsageMonitorTest {

    private static final int MB = 1024 * 1024;

    @After
    public void restoreTraffic() {
        ShadowTrafficStats.restoreDefaults();
    }

    @Test
    public void levelFollowsTheCountedDataAgainstTheQuota() {
        Application app = RuntimeEnvironment.getApplication();
        DataUsageMonitor monitor = new DataUsageMonitor(app);
        TuneUpPreferences.setQuota(100f, TuneUpPreferences.QUOTA_UNIT_MB);
        ShadowTrafficStats.setMobileRxBytes(8 * MB);
        ShadowTrafficStats.setMobileTxBytes(2 * MB);
        assertEquals(DataUsageMonitor.DataUsageLevel.NONE, monitor.getLevel());

        DataUsageCounter.getInstance(app).enable();
        ShadowTrafficStats.setMobileRxBytes(80 * MB);
        ShadowTrafficStats.setMobileTxBytes(15 * MB);
        // 85 MB of 100 since the counter went on
        assertEquals(DataUsageMonitor.DataUsageLevel.DATA_USAGE_LEVEL_75_90, monitor.getLevel());

        ShadowTrafficStats.setMobileRxBytes(100 * MB);
        assertEquals(DataUsageMonitor.DataUsageLevel.DATA_USAGE_LEVEL_100, monitor.getLevel());

        DataUsageCounter.getInstance(app).disable();
        assertEquals(DataUsageMonitor.DataUsageLevel.NONE, monitor.getLevel());
    }
}
