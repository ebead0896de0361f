/*
 * Sets up the Adc library once, then reports version and subscription data to it and schedules the
 * status job. initialize is synchronized and guarded by the initialized flag, so only one
 * successful run happens. If Adc.initialize fails, the flag stays false, and a later call can
 * retry. observe registers this object as a listener on an Ffl2Manager, so each values change
 * calls initialize again. After a successful run the listener is removed.
 */
package com.avast.android.mobilesecurity.adc;

import android.content.ContentValues;
import android.content.Context;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DeviceControlProto;
import com.obvivik.tablet.billing.Ffl2Manager;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.ValuesListener;
import com.avast.android.adc.Adc;
import com.avast.android.adc.AdcConfig;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.stats.MobileSecurityStatusJob;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.Flags;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okio.ByteString;

public class AdcInitializer implements ValuesListener {
    private static final int refreshIntervalSeconds = (int) TimeUnit.MINUTES.toSeconds(15);
    // Array of feature numbers that are supported.
    private static final int[] adcFeatureIds = new int[]{
            21,
    };

    private final Context context;
    private final AppSettings licenseInfo;
    private final LicenseStatus subscriptionManager;
    /**
     * Set only from the result of adc.initialize, so it stays false after a failed attempt.
     */
    private boolean initialized;
    /**
     * Holds the source registered by observe; it is cleared once initialization succeeds.
     */
    private Ffl2Manager eventSource;

    @Inject
    public AdcInitializer(@Application Context context, AppSettings licenseInfo, LicenseStatus subscriptionManager) {
        this.context = context;
        this.licenseInfo = licenseInfo;
        this.subscriptionManager = subscriptionManager;
    }

    /**
     * Initializes ADC.
     */
    public synchronized void initialize() {
        // Calls after a success return here, so onValuesChanged does nothing once ADC is up.
        if (initialized) {
            return;
        }

        // Features, ADC configuration
        String adcHost = context.getString(Flags.isEnabled() ? R.string.adc_server_url_test : R.string.adc_server_url);

        AdcConfig.Builder builder = AdcConfig.builder()
                .setContext(context)
                .setFfl2Manager(Ffl2Manager.getInstance())
                .setUpdateInterval(86400)
                .setServerUrl(adcHost)
                .setIdentifier(licenseInfo.getIdentitySettings().getId())
                .setProductCode(22);

        // Add supported feature Ids to builder
        for (int feature : adcFeatureIds) {
            // Every id in adcFeatureIds (only 21) is registered with the config.
            builder.addFeature(feature);
        }
        AdcConfig mobileSecurityAdcConfig = builder.build();

        // Versions reported to ADC
        DeviceControlProto.VersionInfo mobileSecurityVersion = DeviceControlProto.VersionInfo.newBuilder()
                .setProductVersion("6.16.4")
                .setAppVersion("6.16.4")
                .build();

        Adc adc = Adc.getInstance();

        // Initialize ADC
        initialized = adc.initialize(mobileSecurityAdcConfig);
        if (!initialized) {
            return;
        }

        // Save versions
        adc.setData(1, ByteString.of(mobileSecurityVersion.toByteArray()));

        // Save subscription status
        adc.setData(4, ByteString.of(AdcSubscriptionMapper.buildStatus(subscriptionManager).toByteArray()));

        // Schedule stats job
        MobileSecurityStatusJob.schedule(false);

        // Once initialization has succeeded, further value changes have nothing to do, so the
        // listener is dropped.
        if(eventSource != null) {
            eventSource.removeListener(this);
            eventSource = null;
        }

        FeatureTags.common.debug("ADC initialized. It uses " + mobileSecurityAdcConfig.getServerUrl());
    }

    @Override
    public void onValuesChanged(ContentValues values) {
        initialize();
    }

    /**
     * Must be called for retries to happen; without it a failed initialize is only retried by a
     * direct call.
     */
    public void observe(Ffl2Manager eventSource) {
        this.eventSource = eventSource;
        this.eventSource.addListener(this);
    }
}
