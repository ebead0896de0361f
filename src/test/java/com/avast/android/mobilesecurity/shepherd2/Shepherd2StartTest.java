package com.avast.android.mobilesecurity.shepherd2;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdFrequencyChecker;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ConfigServer;

/**
 * The remote configuration is fetched at the program's start from the server the shepherd2_server_url setting names
 * (the stand-in on that port), and the value it serves reaches a feature that reads it: the app wall's interstitial ad
 * is allowed once the configuration names an interval ("app_wall_badge_interval_hours") that has passed.
 */
@RunWith(RobolectricTestRunner.class)
public class Shepherd2StartTest {

    @Test
    public void configurationFetchedAtStartReachesTheInterstitialAdCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int port = Uri.parse(app.getString(R.string.shepherd2_server_url)).getPort();
        // binding fails if something else holds the setting's port: the test then fails here
        try (ConfigServer server = new ConfigServer(port)) {
            server.setConfig("{\"version\":1,\"config\":{\"common\":{\"app_wall_badge_interval_hours\":24}}}");
            AppComponent component = MobileSecurityApplication.from(app).getComponent();
            InterstitialAdFrequencyChecker checker = new InterstitialAdFrequencyChecker(component.getLicenseStatus(), component.getSettings());
            com.avast.android.mobilesecurity.FirstStart.acceptEula(app); // the launcher, the EULA accepted

            long deadline = System.currentTimeMillis() + 10000;
            while (!checker.isAdAllowed() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            assertTrue(checker.isAdAllowed());
        }
    }
}
