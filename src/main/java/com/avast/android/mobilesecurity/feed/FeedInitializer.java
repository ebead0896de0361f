/*
 * Sets up the Feed library once, then keeps it in step with license changes and GDPR consent.
 * initialize() builds the core config and the per-package config from injected settings and calls
 * Feed.init. It then either clears cached feed data or preloads ads and loads the feed. Consent
 * updates and license events run on a BackgroundTask and act only once the feed is initialized.
 * Feed loads need Wi-Fi and a gap of at least one day, and ad preloads need no license, Wi-Fi and
 * a remote flag.
 */
package com.avast.android.mobilesecurity.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.FeedTracker;
import com.obvivik.tablet.billing.TrackerFeedTracker;
import com.obvivik.tablet.billing.FirebaseTrackerHolder;
import com.obvivik.tablet.billing.TrackingVariant;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.LicenseChangedEvent;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.Subscribe;
import android.support.v4.util.ArraySet;
import com.avast.android.burger.Burger;
import com.avast.android.dagger.Application;
import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.OnFeedStatusChangedListener;
import com.avast.android.feed.internal.dagger.DaggerHolder;
import com.avast.android.feed.cards.variables.CardVariablesProvider;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.WifiNetworkUtils;
import com.avast.android.utils.async.BackgroundTask;

import dagger.Lazy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit.client.Client;

@Singleton
public class FeedInitializer {

    /**
     * File-name fragments used by clearFeedCache: a file is deleted when its name contains any
     * entry of this set.
     */
    private static final ArraySet<String> cacheFilePatterns = new ArraySet<String>();
    @Named("VAAR_FEED_CLIENT")
    private final Lazy<Client> mVaarClient;
    /**
     * Wrapped in a TrackerFeedTracker for the default tracker list and for variant 2.
     */
    private final Tracker adSource;
    /**
     * Lazy, so the holder is created only when createFeedTrackers picks a variant that uses it.
     */
    private final Lazy<FirebaseTrackerHolder> extraAdProvider;
    private final Lazy<Burger> burgerLazy;
    /**
     * The library instance fetched in the constructor; getFeed() hands out this same object after
     * running initialize().
     */
    private final Feed feed;
    private final Context context;
    private final FeedManager featureTracker;
    private final CardVariablesProvider cardVariablesProvider;
    private final OkHttpClient okHttpClient;
    /**
     * Bound to the main looper whichever thread builds this object, so the delayed ad preload
     * always runs on the UI thread.
     */
    private final Handler mainHandler;
    /**
     * A single listener instance lets onLoadFinished remove exactly the listener that
     * loadFeedIfReady added.
     */
    private final FeedLoadCompletionListener feedStatusListener;
    /**
     * Read once at construction, so a later change to the identity is not seen by initialize().
     */
    private final String installationId;
    private final LicenseStatus subscriptionStatus;
    private final FeedIdResolver feedIdResolver;
    private final AppSettings settingsProvider;
    private final ConsentStateProvider gdprManager;

    /**
     * Set by the first initialize() call whether or not Feed.init succeeded, so a caught failure
     * is not retried; the consent updaters check it to skip work before setup.
     */
    private volatile boolean initialized;

    @Inject
    public FeedInitializer(@Application Context context,
                                  Lazy<Burger> burgerLazy,
                                  @Named("VAAR_FEED_CLIENT") Lazy<Client> vaarClient,
                                  @Named("okhttp_client_default") OkHttpClient okHttpClient,
                                  AppSettings settingsProvider,
                                  Tracker adSource,
                                  Lazy<FirebaseTrackerHolder> extraAdProvider,
                                  CardVariablesProvider cardsVariableProvider,
                                  FeedManager featureTracker,
                                  LicenseStatus subscriptionStatus,
                                  FeedIdResolver feedIdResolver,
                                  ConsentStateProvider gdprManager,
                                  @Named("feedIds") List<String> feedIds) {
        this.context = context;
        this.burgerLazy = burgerLazy;
        this.featureTracker = featureTracker;
        // Only the instance is fetched here; Feed.init is not called until initialize().
        feed = Feed.getInstance();
        this.mVaarClient = vaarClient;
        this.okHttpClient = okHttpClient;
        this.installationId = settingsProvider.getIdentity().getInstallationId();
        this.adSource = adSource;
        this.extraAdProvider = extraAdProvider;
        this.cardVariablesProvider = cardsVariableProvider;
        mainHandler = new Handler(Looper.getMainLooper());
        this.subscriptionStatus = subscriptionStatus;
        this.feedIdResolver = feedIdResolver;
        this.settingsProvider = settingsProvider;
        feedStatusListener = new FeedLoadCompletionListener();
        this.gdprManager = gdprManager;
    }

    /**
     * The synchronized method and the initialized flag ensure that concurrent first calls run
     * setup once, and later calls return at once.
     */
    public synchronized void initialize() {
        if (!initialized) {
            try {
                // Refreshes the active features before the config is built, so the FeedManager
                // passed into the builder has current data.
                featureTracker.refresh("active_features");
                // The core config names the installation id, the application and the card
                // variables; the feed server is the library's setting.
                FeedConfig feedConfig = FeedConfig.newBuilder()
                    .setGuid(installationId)
                    .setContext(MobileSecurityApplication.getInstance(context))
                    .setCardVariables(cardVariablesProvider)
                    .build();
                // A licensed user gets a null preload feed id below, so ad preloading is off from
                // the start.
                boolean isPremium = subscriptionStatus.isLicensed();

                // The consent is a nullable Boolean; null is passed on as not granted, the same as
                // false.
                Boolean consent = gdprManager.getInProductMarketingConsent();

                // An IllegalArgumentException is logged as a failed start, and an
                // IllegalStateException is treated as the library already running.
                feed.init(feedConfig);
                feed.setInProductMarketingConsentGranted((consent != null && consent.booleanValue()) ? true : false);
                feed.setThirdPartyAdsConsentGranted(!subscriptionStatus.isLicensed() && settingsProvider.getAdSettings().isEnabled());
                feed.setPreloadFeed(isPremium ? null : context.getString(R.string.preload_ads_feed_id));
                feed.setTrackers(createFeedTrackers());
                feed.setInterstitialFeed(context.getString(R.string.appwall_feed_id));

                // Clear feed cache if it's necessary
                if (settingsProvider.getAppState().isFeedCacheClearRequired()) {
                    // If the library's graph is not set up, nothing is cleared and the flag stays
                    // set for a later launch.
                    if (DaggerHolder.get() != null) {
                        FeatureTags.feed.i("Feed cache clearing...");
                        clearFeedCache(context.getFilesDir());

                        // The flag is cleared only after a clear has run, so the clear happens
                        // once; save() follows the change.
                        settingsProvider.getAppState().setFeedCacheClearRequired(false);
                        settingsProvider.getAppState().save();
                        FeatureTags.feed.i("Feed cache cleared.");
                    }
                } else {
                    refreshFeed();
                }
            } catch (IllegalArgumentException e) {
                FeatureTags.feed.e(e, "Failed to initialize feed.");
            } catch (IllegalStateException e) {
                FeatureTags.feed.e(e, "Feed library is already initialized.");
            }
            // Set outside the try, so both caught exceptions still mark the feed as initialized;
            // any other exception leaves it false, and the next call tries again.
            initialized = true;
        }
    }


    // *********  Consent update  delegate  **********


    /**
     * Updates the In-Product-Marketing GDPR consent in Feed SDK
     *
     * @param consent new consent value
     */
    public void updateInProductMarketingConsent(final boolean consent) {
        // Before initialize() has run, the update is dropped, not queued; initialize() reads the
        // current consent itself.
        if (initialized) {
            new BackgroundTask() {
                @Override
                public void performWork() {
                    feed.setInProductMarketingConsentGranted(consent);
                }
            }.executeAsync();
        }
    }

    /**
     * Updates the ThirdPartyAds GDPR consent in Feed SDK
     *
     */
    public void updateThirdPartyAdsConsent(final boolean consent) {
        if (initialized) {
            new BackgroundTask() {
                @Override
                public void performWork() {
                    feed.setThirdPartyAdsConsentGranted(consent);
                    // Granting third-party ads consent also preloads ads and loads the feed if
                    // due; withdrawing it only updates the library.
                    if(consent){
                        refreshFeed();
                    }
                }
            }.executeAsync();
        }
    }

    /**
     * The answer given on the ad consent screen: third-party ads in the feed.
     */
    public void setConsentGranted(boolean consent) {
        updateThirdPartyAdsConsent(consent);
    }

    /**
     * Walks the tree depth-first, keeping every directory and removing only matching files; a null
     * argument or a null listFiles() result is skipped.
     */
    private void clearFeedCache(File dirOrFile) {
        if (dirOrFile == null)
            return;

        if (dirOrFile.isDirectory()) {
            File[] childFiles = dirOrFile.listFiles();
            if (childFiles != null) {
                for (File file : childFiles) {
                    clearFeedCache(file);
                }
            }

        } else if (dirOrFile.isFile()) {
            // Stops at the first pattern the name contains, because the file is then either
            // deleted or logged as undeletable; failed deletes are not retried.
            for (String pattern : cacheFilePatterns) {
                if (dirOrFile.getName().contains(pattern)) {
                    if (!dirOrFile.delete()) {
                        FeatureTags.feed.e("Unable to delete Feed Cache File %s.", dirOrFile.getName());
                    }

                    break;
                }
            }
        }
    }

    /**
     * Loads only when the library is initialized, Wi-Fi is connected and at least 86,400,000 ms
     * have passed since the stored last load time. For example, a last load 23 hours ago is
     * skipped, and one 25 hours ago loads.
     */
    public void loadFeedIfReady() {
        final long lastUpdate = settingsProvider.getAppState().getLastFeedLoadTime();
        final long currentTime = System.currentTimeMillis();
        final long timeDiff = currentTime - lastUpdate;

        // Synchronize feed data if WIFI connected and last sync was done more than a day ago
        if (feed.isInitialized()
                && WifiNetworkUtils.isWifiConnected(context)
                && timeDiff >= TimeUnit.DAYS.toMillis(1)) {

            // Added right before the load so that its onLoadFinished callback can detach it once
            // the load ends.
            feed.addOnFeedStatusChangeListener(feedStatusListener);
            feed.load(feedIdResolver.getFeedId(2));
        }
    }

    /**
     * Picks the analytics trackers by tracking variant: 1 gives only the Firebase holder, 2 gives
     * the Tracker wrapper plus the holder, and any other value gives only the wrapper.
     */
    private List<FeedTracker> createFeedTrackers() {
        List<FeedTracker> sources = new ArrayList<>();
        TrackingVariant ama5Variant = new TrackingVariant();

        switch (ama5Variant.getVariant()) {
            case 1:
                if (extraAdProvider != null) {
                    sources.add(extraAdProvider.get());
                }
                break;
            case 2:
                sources.add(new TrackerFeedTracker(adSource));
                if (extraAdProvider != null) {
                    sources.add(extraAdProvider.get());
                }
                break;
            default:
                sources.add(new TrackerFeedTracker(adSource));
                break;
        }
        return sources;
    }

    /**
     * Shared by initialize() and the third-party consent path: it tries an ad preload first, then
     * a feed load if one is due.
     */
    private void refreshFeed() {
        preloadAdsIfAllowed(subscriptionStatus.isLicensed());
        loadFeedIfReady();
    }

    /**
     * Preloads only for unlicensed users on Wi-Fi when the shepherd2 key
     * feed_init_load_ads_on_wifi is true; false is passed as its fallback.
     */
    private void preloadAdsIfAllowed(boolean isLicensed) {
        if (!isLicensed) {
            boolean isWifiConnected = WifiNetworkUtils.isWifiConnected(context);
            boolean preloadAdsOverWifi = com.avast.android.shepherd2.Shepherd2Client.getConfig().getBoolean("common", "feed_init_load_ads_on_wifi", false);

            FeatureTags.feed.d("Wifi connected: %s, ad preload enabled by shepherd2: %s", isWifiConnected, preloadAdsOverWifi);
            if (isWifiConnected && preloadAdsOverWifi) {
                FeatureTags.feed.d("Going to preload ads.");

                // Delayed 1500 ms on the main handler, so the preload starts after the current
                // setup work and on the UI thread.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        feed.preloadNativeAds();
                    }
                }, 1500);
            }
        } else {
            FeatureTags.feed.d("Premium is enabled, disabling ad preload.");
        }
    }

    /**
     * Reacts to license changes from the event bus only after the library is initialized, and does
     * the work on a BackgroundTask.
     */
    @Subscribe
    public void onLicenseChangedEvent(final LicenseChangedEvent event) {
        if (feed != null && feed.isInitialized()) {
            new BackgroundTask() {
                @Override
                public void performWork() {
                    // License type 2 switches off the preload and interstitial feeds; every other
                    // type restores both from string resources.
                    if (event.getLicenseType() == 2) {
                        FeatureTags.feed.d("Premium was enabled, disabling ad preload.");
                        feed.disablePreloadFeed();
                        feed.disableInterstitialFeed();
                    } else {
                        FeatureTags.feed.d("Premium was disabled, enabling ad preload.");
                        feed.setPreloadFeed(context.getString(R.string.preload_ads_feed_id));
                        feed.setInterstitialFeed(context.getString(R.string.appwall_feed_id));
                    }
                    // After every license change, the feature list is refreshed and the current
                    // marketing consent is sent again, with null treated as not granted.
                    featureTracker.refresh("active_features");

                    Boolean consent = gdprManager.getInProductMarketingConsent();

                    updateInProductMarketingConsent(consent != null && consent.booleanValue() ? true : false);
                }
            }.executeAsync();
        }
    }

    /**
     * Registered for a single load: it unregisters itself when a load finishes, and its other
     * callbacks do nothing.
     */
    private class FeedLoadCompletionListener implements OnFeedStatusChangedListener {
        @Override
        public void onParseFinished(String feedId) {
        }

        @Override
        public void onLoadFinished(String feedId, boolean newDataLoaded) {
            settingsProvider.getAppState().setLastFeedLoadTime(System.currentTimeMillis());
            settingsProvider.getAppState().save();
            feed.removeOnFeedStatusChangeListener(this);
        }

        @Override
        public void onNativeAdsLoaded(String feedId) {
        }

        @Override
        public void onNativeAdsCacheRefreshed() {
        }

        @Override
        public void onLoadFailed(String feedId) {
        }

        @Override
        public void onQueryMediatorFailed(String mediationSource, String errorMessage) {
        }
    }

    /**
     * Runs initialize() first, so every caller, including FeedModule.provideFeed, receives a
     * library that has been set up.
     */
    public Feed getFeed() {
        initialize();
        return feed;
    }
}
