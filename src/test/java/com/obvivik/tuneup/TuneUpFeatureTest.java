package com.obvivik.tuneup;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.obvivik.AvApplication;
import com.obvivik.ProgramBService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Program B's tune-up in its service: when the service starts (terms accepted), the tune-up
 * feature measures the free share of the internal storage and keeps it where the main screen reads
 * it (TuneUpManager).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class TuneUpFeatureTest {

    @Test
    public void serviceStartMeasuresTheFreeStorage() {
        Application app = RuntimeEnvironment.getApplication();
        // the data partition: 1000 blocks, 250 of them free for apps
        ShadowStatFs.registerStats(app.getFilesDir(), 1000, 300, 250);
        assertEquals(-1, new TuneUpManager(app).getStorageFreePercentage());

        ProgramBService.startAndAcceptTerms();

        assertEquals(25, new TuneUpManager(app).getStorageFreePercentage());
    }
}
