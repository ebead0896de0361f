/*
 * Singleton that builds the campaigns library configuration and starts the library through
 * CampaignEventListener. The configuration draws on app settings, device identity, the
 * notification center, the HTTP client, the Shepherd app id and the trackers. initialize is
 * synchronized and guarded by a flag, so only the first successful call does the work. The lazily
 * created bundler is passed to start as the settings source and is then filled with the current
 * Shepherd config. An IllegalStateException from an earlier initialization is logged and
 * swallowed.
 */
package com.avast.android.mobilesecurity.campaign;

import android.content.Context;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DeviceIdentifier;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.Tracker;
import okhttp3.OkHttpClient;
import com.obvivik.tablet.billing.CampaignsConfig;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.shepherd2.CampaignConfigBundler;
import com.avast.android.mobilesecurity.shepherd2.ShepherdAppProvider;

import dagger.Lazy;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class CampaignInitializer {

    private final com.avast.android.mobilesecurity.burger.BurgerEventSink burgerTracker;
    private final NoOpCampaignTracker trackingListener;
    private final PartnerId eventTracker;
    private final Lazy<CampaignConfigBundler> shepherdSettings;
    private final Tracker campaignConfig;
    private final OkHttpClient httpClient;
    private final CampaignEventListener campaignListener;
    private final Lazy<com.avast.android.notification.NotificationCenter> notificationCenter;
    private final AppSettings settings;
    private final Context context;
    /**
     * Set after the first attempt, even when an IllegalStateException was caught. Any other
     * exception propagates and leaves the flag false, so the next call tries again.
     */
    private boolean initialized;

    /**
     * Only stores the dependencies. shepherdSettings and notificationCenter are lazy, so those
     * objects are first built inside initialize.
     */
    @Inject
    public CampaignInitializer(@Application Context context,
                               com.avast.android.mobilesecurity.burger.BurgerEventSink burgerTracker,
                               PartnerId eventTracker,
                               NoOpCampaignTracker trackingListener,
                               Lazy<CampaignConfigBundler> shepherdSettings,
                               Lazy<com.avast.android.notification.NotificationCenter> notificationCenter,
                               @Named("okhttp_client_default") OkHttpClient httpClient,
                               AppSettings settings,
                               CampaignEventListener campaignListener,
                               Tracker campaignConfig) {
        this.context = context;
        this.burgerTracker = burgerTracker;
        this.eventTracker = eventTracker;
        this.trackingListener = trackingListener;
        this.shepherdSettings = shepherdSettings;
        this.notificationCenter = notificationCenter;
        this.httpClient = httpClient;
        this.settings = settings;
        this.campaignListener = campaignListener;
        this.campaignConfig = campaignConfig;
    }

    /**
     * If not already done, initialize Campaigns with resources from AMS.
     */
    public synchronized void initialize() {
        if (!initialized) {
            try {
                FeatureTags.campaigns.b("Starting Campaign library init");
                //construct the configuration from the settings and the app resources
                CampaignsConfig config = CampaignsConfig.builder()
                        .setGuid(settings.getGeneralSettings().getGuid())
                        .setProfileId(DeviceIdentifier.getDeviceHash(context))
                        .setContext(context)
                        .setOptions(getFlags())
                        .setNotificationCenter(notificationCenter.get())
                        .setOkHttpClient(httpClient)
                        .setAppId(ShepherdAppProvider.INSTANCE.getShepherdApp(context).getId())
                        .setNotificationIcon(R.drawable.ic_notification_white)
                        .setTrackingListeners(Collections.singletonList(trackingListener))
                        .setBurger(burgerTracker)
                        .setPartnerIdProvider(eventTracker)
                        .setChannelIdProvider(new DiscountsChannelIdProvider())
                        .setTracker(campaignConfig)
                        .build();
                // Getting the lazy bundler creates it on first use. The same instance goes to
                // start and then to buildBundle, so the settings source handed to the library is
                // the object that buildBundle fills.
                final CampaignConfigBundler bundler = shepherdSettings.get();
                //initialize Campaigns with the bundler as settings source
                //this method needs to be called just once on the application start second call fails with an exception
                campaignListener.start(config, bundler);
                //pass the current Shepherd config to the bundler
                bundler.publish(com.avast.android.shepherd2.Shepherd2Client.getConfig());
            } catch (IllegalStateException e) {
                //Campaigns library was already initialized
                FeatureTags.campaigns.b(e, "Can't initialize Campaign library. Already initialized.");
            }
            // This line runs on both the normal path and the already-initialized path, so the
            // finished message does not by itself mean a fresh start.
            FeatureTags.campaigns.b("Campaign library init finished");

            initialized = true;
        }
    }

    /**
     * Retrieve flags for Campaign configuration.
     */
    private int getFlags() {
        // No flag bits are set, so the configuration always receives 0.
        int flags = 0;

        return flags;
    }
}
