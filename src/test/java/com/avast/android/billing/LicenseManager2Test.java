package com.avast.android.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.avast.android.billing.licensesever.comm.AvgLicenseServerCheck;
import com.avast.android.billing.licensesever.comm.ParamSource;
import com.obvivik.tablet.billing.BillingJsonParserFactory;
import com.obvivik.tablet.billing.BillingPreferences;
import com.obvivik.tablet.billing.LicenseInfoListener;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.TrackingConfig;
import com.obvivik.tablet.billing.TrackingSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.server.LicenseServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Program A's billing keeps program B's licence link: B's licence-changed broadcast reaches A's
 * listener; A's own licence check is refused by the licence server and leaves no licence behind.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseManager2Test {

    private LicenseServer server;

    @After
    public void tearDown() {
        System.clearProperty("billing.licenseserver.url");
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void programBsLicenceChangeReachesTheListenerAndTheServerRefusesTheCheck() throws Exception {
        server = new LicenseServer();
        System.setProperty("billing.licenseserver.url", server.url());
        Application app = RuntimeEnvironment.getApplication();
        BillingPreferences settings = new BillingPreferences(app, BillingJsonParserFactory.getInstance().get());
        LicenseManager2 manager = new LicenseManager2(app, settings);
        final List<String> changes = new ArrayList<>();
        BillingConfig config = BillingConfig.defaultBuilder()
                .setApplication(app)
                .setGuid("guid-1")
                .setProduct("AV")
                .setUseLicenseServer(true)
                .setFamily("mobile")
                .setEdition("free")
                .setVersion("6.0")
                .setUserAgentHeader("test")
                .setFeatures(Collections.singletonList("feature.pro"))
                .setProFeatures(Collections.singletonList("feature.pro"))
                .setTracker(new Tracker(app, new TrackingConfig("UA-0"), new TrackingSettings(app)))
                .setBurgerConfigController(new LicenseInfoListener() {
                    @Override
                    public void onLicenseInfoChanged(LicenseInfo2 info) {
                    }
                })
                .setLicenseTrackingCustomDimensionIndex(1)
                .build();
        manager.initialize(config, new PurchaseResultHandler() {
            @Override
            public void onLicenseChanged(String flow) {
                changes.add(flow);
            }
        }, new ParamSource() {
            @Override
            public Map<String, String> getParams() {
                return Collections.singletonMap("guid", "guid-1");
            }
        });

        // program B's BillingManager announces a licence update this way
        Intent changed = new Intent("com.ixvozo.LICENSE_CHANGED");
        changed.putExtra("ispro", false);
        app.sendBroadcast(changed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, changes.size());

        // the licence server refuses: the check fails and no paid or trial licence appears
        try {
            manager.checkLicense();
            fail("the licence server refuses every check");
        } catch (AvgLicenseServerCheck.LicenseCheckException e) {
            assertEquals(403, e.getResponseCode());
        }
        assertEquals(1, server.requests().size());
        assertNull(settings.loadLicenseStatus());
        assertFalse(manager.hasProFeature());
        assertFalse(manager.hasTrialFeature());
    }
}
