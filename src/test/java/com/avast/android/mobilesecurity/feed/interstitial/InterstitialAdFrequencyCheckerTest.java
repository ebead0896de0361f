package com.avast.android.mobilesecurity.feed.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.shepherd2.Shepherd2Client;
import com.avast.android.shepherd2.Shepherd2Config;
import com.avast.android.mobilesecurity.shepherd2.ShepherdAppProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import standin.server.ConfigServer;

/**
 * A changed remote configuration value reaches a feature that reads it: the app wall's interstitial ad is allowed only
 * once the configuration (fetched from the stand-in) names an interval ("app_wall_badge_interval_hours") that has
 * passed since the ad was last shown.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdFrequencyCheckerTest {

    @Test
    public void changedIntervalFromTheRemoteConfigurationAllowsTheAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        // as the graph makes it for the main screen
        InterstitialAdFrequencyChecker checker = new InterstitialAdFrequencyChecker(component.getLicenseStatus(), component.getSettings());
        final BlockingQueue<Shepherd2Config> changes = new LinkedBlockingQueue<>();
        Shepherd2Config.addOnConfigChangedListener(new Shepherd2Config.OnConfigChangedListener() {
            @Override
            public void onConfigChanged(Shepherd2Config config) {
                changes.add(config);
            }

            @Override
            public void onConfigFailed(Exception e, String message) {
            }
        });
        try (ConfigServer server = new ConfigServer()) {
            server.setConfig("{\"version\":1,\"config\":{\"common\":{\"app_wall_badge_interval_hours\":0}}}");
            Bundle params = new Bundle();
            params.putString(Shepherd2Client.PARAM_SERVER, server.url());
            Shepherd2Client.initialize(new OkHttpClient(), ShepherdAppProvider.INSTANCE.getShepherdApp(app), app, params, true, true);
            assertEquals(1, changes.poll(10, TimeUnit.SECONDS).getVersion());
            assertFalse(checker.isAdAllowed());

            server.setConfig("{\"version\":2,\"config\":{\"common\":{\"app_wall_badge_interval_hours\":24}}}");
            Shepherd2Client.forceUpdate();
            assertEquals(2, changes.poll(10, TimeUnit.SECONDS).getVersion());
            assertTrue(checker.isAdAllowed());
        }
    }
}
