/*
 * Central entry point of the campaigns code. It is a process-wide singleton that, once init has
 * filled its injected collaborators, records analytics events, rebuilds campaign and messaging
 * state from stored or pushed configuration, and builds overlay or purchase fragments from cached
 * resource files. Config parsing, event saving and campaign refreshing all run on one shared
 * single-thread executor, so those tasks execute in submission order and one at a time.
 * Configuration arrives either from Settings at startup or through the BundleProducer listener,
 * and both paths end in updateConfig, which reports its outcome as a ConfigEvent. Fragment
 * builders read params Bundles keyed by fixed strings and fall back to category "default",
 * campaign "nocampaign" and messaging "purchase_screen".
 */
package com.avast.android.campaigns.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.obvivik.tablet.billing.AnalyticsEvent;
import com.obvivik.tablet.billing.BundleProducer;
import com.obvivik.tablet.billing.BurgerTracker;
import com.obvivik.tablet.billing.CampaignsConfig;
import com.obvivik.tablet.billing.CampaignsManager;
import com.obvivik.tablet.billing.ConfigEvent;
import com.obvivik.tablet.billing.DefaultValues;
import com.obvivik.tablet.billing.FailureStorage;
import com.obvivik.tablet.billing.MessagingManager;
import com.obvivik.tablet.billing.NativeOverlayFragmentFactory;
import com.obvivik.tablet.billing.Optional;
import com.obvivik.tablet.billing.ResultListener;
import com.obvivik.tablet.billing.Settings;
import com.obvivik.tablet.billing.Strings;
import com.avast.android.campaigns.CampaignKey;
import com.avast.android.campaigns.CampaignListener;
import com.avast.android.campaigns.CampaignTracker;
import com.avast.android.campaigns.CampaignsLog;
import com.avast.android.campaigns.MessagingKey;
import com.avast.android.campaigns.SubscriptionOffer;
import com.avast.android.campaigns.Targetable;
import com.avast.android.campaigns.data.parser.ConfigParser;
import com.avast.android.campaigns.data.pojo.Campaign;
import com.avast.android.campaigns.data.pojo.Messaging;
import com.avast.android.campaigns.data.pojo.OptionsParser;
import com.avast.android.campaigns.data.pojo.ParsedConfig;
import com.avast.android.campaigns.data.pojo.options.MessagingOptions;
import com.avast.android.campaigns.data.pojo.overlays.NativeOverlay;
import com.avast.android.campaigns.db.CampaignEvent;
import com.avast.android.campaigns.db.DatabaseManager;
import com.avast.android.campaigns.fragment.HtmlOverlayFragmentFactory;
import com.avast.android.campaigns.fragment.NativeOverlayFragment;
import com.avast.android.campaigns.internal.di.ApplicationModule;
import com.avast.android.campaigns.internal.di.ComponentBuilder;
import com.avast.android.campaigns.internal.di.ConfigModule;
import com.avast.android.campaigns.internal.di.DependencyInjector;
import com.avast.android.campaigns.internal.di.MessagingModule;
import com.avast.android.campaigns.internal.http.metadata.MetadataStorage;
import com.avast.android.campaigns.scheduling.jobs.ResourcesDownloadJob;
import com.avast.android.campaigns.tracking.Analytics;
import com.avast.android.campaigns.tracking.TrackingProxy;
import com.evernote.android.job.JobManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class CampaignsCore {

    /**
     * Lazily created instance returned by getInstance; ConfigChangeListener also reaches the core
     * through getInstance, since it holds no reference of its own.
     */
    private static CampaignsCore instance;

    /**
     * Config source registered in init; it holds a ConfigChangeListener that routes every
     * delivered Bundle to onConfigChanged.
     */
    private static BundleProducer callbackRegistry;

    /**
     * Single worker thread shared by every background task here, so a refresh queued after an
     * event save runs only after that save has completed.
     */
    private static final Executor sExecutor = Executors.newSingleThreadExecutor();

    private final Handler mainHandler;

    @Inject
    Context mContext;

    @Inject
    DatabaseManager mDatabaseManager;

    @Inject
    ABTestManager mABTestManager;

    @Inject
    CampaignsManager mCampaignsManager;

    @Inject
    MessagingManager mMessagingManager;

    @Inject
    com.avast.android.campaigns.internal.http.metadata.MetadataStorage mMetadataStorage;

    @Inject
    FileCache mFileCache;

    @Inject
    Settings mSettings;

    @Inject
    ConfigParser mParser;

    @Inject
    TrackingProxy mTrackingProxy;

    @Inject
    BurgerTracker mBurgerTracker;

    @Inject
    EventBus mEventBus;

    @Inject
    FailureStorage mFailureStorage;

    @Inject
    CampaignsConfig mCampaignsConfig;

    @Inject
    CampaignTracker mPurchaseFlowTrackingHelper;

    /**
     * Set at the end of init; checkInitialized uses it to guard the tracking and lookup methods,
     * and init uses it to reject a second call.
     */
    private boolean initialized = false;

    /**
     * Private so that instances come only from getInstance.
     */
    private CampaignsCore() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static CampaignsCore getInstance() {
        // double-checked locking
        if (instance == null) {
            synchronized (CampaignsCore.class) {
                if (instance == null) {
                    instance = new CampaignsCore();
                }
            }
        }
        return instance;
    }



    /**
     * Must be called once before the tracking methods. It injects dependencies, creates the job
     * manager, registers the config listener, then queues a reload of the persisted campaign
     * definitions and active tests. It always returns true, and a repeated call throws
     * IllegalStateException.
     */
    public boolean init(CampaignsConfig config, BundleProducer producer) {
        if (initialized) {
            throw new IllegalStateException("CampaignsCore is already initialized");
        }

        // Injection has to come first, because initJobs reads mContext and the queued task reads
        // mSettings and mABTestManager.
        initDependencies(config);
        initJobs();

        callbackRegistry = producer;
        callbackRegistry.setListener(new ConfigChangeListener());


        // load the stored config on the background executor
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // updateConfig queues a second task of its own, so parsing happens in a later
                // executor pass, after this one returns.
                updateConfig(mSettings.getCampaignDefinitions(), mABTestManager.getTestConfig());
            }
        });

        // Set before the queued config load has run, so callers can use the instance before
        // campaigns from stored definitions are applied.
        initialized = true;
        return initialized;
    }

    /**
     * Returns the ID of the campaign chosen for the category, or "nocampaign" when
     * mCampaignsManager has none; the fragment builders use the same literal as their campaign
     * default.
     */
    public String getCampaignId(String category) {
        checkInitialized();
        Campaign campaign = mCampaignsManager.getCampaign(category);
        if (campaign != null) {
            return campaign.getCampaignId();
        } else {
            return "nocampaign";
        }
    }

    public List<CampaignKey> getCampaigns() {
        return mCampaignsManager.getCampaignKeys();
    }

    /**
     * True only when downloaded metadata exists for the category's current campaign. A missing or
     * empty messaging ID is treated as "purchase_screen", the same fallback that
     * createMessagingFragment uses.
     */
    public boolean hasCampaignMetadata(String category) {
        Campaign campaign = mCampaignsManager.getCampaign(category);
        if (campaign == null) {
            return false;
        }
        String messagingId = campaign.getMessagingId();
        if (TextUtils.isEmpty(messagingId)) {
            messagingId = "purchase_screen";
        }
        return mMetadataStorage.findMetadata(campaign.getCampaignId(), campaign.getCategory(), messagingId) != null;
    }

    public void trackEvent(final AnalyticsEvent event) throws IllegalStateException {
        trackEvent(event, true);
    }

    /**
     * Returns immediately. The event is converted and saved on the executor, and when
     * triggerCampaignRefresh is true, refreshCampaigns queues a further task that runs after the
     * save.
     */
    public void trackEvent(final AnalyticsEvent event, final boolean triggerCampaignRefresh) throws IllegalStateException {
        checkInitialized();

        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The profile ID is read when the task runs, not when trackEvent is called.
                mDatabaseManager.save(event.toCampaignEvent(mSettings.getProfileId()));
                if (triggerCampaignRefresh) {
                    refreshCampaigns();
                }
            }
        });
    }

    public void trackEvents(List<AnalyticsEvent> events) throws IllegalStateException {
        trackEvents(events, true);
    }

    /**
     * Batch form of trackEvent: it converts every event, stores them with one saveAll and queues
     * at most one refresh for the whole batch instead of one per event.
     */
    public void trackEvents(final List<AnalyticsEvent> events, final boolean triggerCampaignRefresh) throws IllegalStateException {
        checkInitialized();

        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Sized to the event count; an empty list still reaches saveAll and can still
                // trigger a refresh.
                Collection<CampaignEvent> campaignEvents = new ArrayList<>(events.size());
                for (AnalyticsEvent event : events) {
                    campaignEvents.add(event.toCampaignEvent(mSettings.getProfileId()));
                }
                mDatabaseManager.saveAll(campaignEvents);
                if (triggerCampaignRefresh) {
                    refreshCampaigns();
                }
            }
        });
    }

    public void setCampaignListener(CampaignListener listener) {
        mCampaignsManager.addListener(listener);
    }

    private void initDependencies(CampaignsConfig config) {
        DependencyInjector.init(ComponentBuilder.builder()
                .configModule(new ConfigModule(config))
                .applicationModule(new ApplicationModule(config.getAppId(), this, config.getOptions()))
                .messagingModule(new MessagingModule())
                .build());
        DependencyInjector.get().inject(this);
    }

    /**
     * Uses the injected context, so it can only run after initDependencies. The resources download
     * job is created here from its tag.
     */
    private void initJobs() {
        JobManager.create(mContext).addJobCreator(tag ->
                tag.startsWith(ResourcesDownloadJob.TAG) ? new ResourcesDownloadJob() : null);
    }

    public List<Targetable> getCampaignConfigs() {
        return mCampaignsConfig.getTargetables();
    }

    /**
     * Builds an overlay fragment from params that name a messaging ID and also carry every key
     * validateExitParams requires. Returns null when validation fails, or when
     * createMessagingFragment finds no messaging or no usable file. The params Bundle is modified
     * in place.
     */
    public Fragment createOverlayFragment(Bundle params) {

        // overlay ID is accepted in place of messaging ID
        if (!params.containsKey("com.avast.android.campaigns.messaging_id") && params.containsKey("com.avast.android.campaigns.extra.OVERLAY_ID")) {
            // Example: a Bundle carrying only OVERLAY_ID "x" leaves with messaging_id "x" and no
            // OVERLAY_ID, so validateOverlayParams finds the key it requires.
            params.putString("com.avast.android.campaigns.messaging_id", params.getString("com.avast.android.campaigns.extra.OVERLAY_ID"));
            params.remove("com.avast.android.campaigns.extra.OVERLAY_ID");
        }

        if (validateOverlayParams(params)) {
            return createMessagingFragment(params);
        } else {
            CampaignsLog.log.warn("Overlay params doesn't contain all required params");
            return null;
        }
    }

    /**
     * Fills in missing campaign and messaging IDs on params before building the fragment, so a
     * purchase screen can be requested with only a category, or with none, which means category
     * "default".
     */
    public Fragment createPurchaseFragment(ArrayList<SubscriptionOffer> offers, Bundle params) {
        // Offers are attached only when the list is non-empty; an empty list leaves any offers
        // already in params untouched.
        if(!offers.isEmpty()) {
            params.putParcelableArrayList("com.avast.android.campaigns.offers", offers);
        }

        String category;
        Campaign campaign;

        category = params.getString("com.avast.android.notification.campaign_category", "default");

        // when campaign ID is not specified, find one by category
        if (TextUtils.isEmpty(params.getString("com.avast.android.notification.campaign"))) {
            // When no campaign matches, the campaign key stays unset and createMessagingFragment
            // later falls back to "nocampaign".
            campaign = mCampaignsManager.getCampaign(category);
            if(campaign != null) {
                params.putString("com.avast.android.notification.campaign" , campaign.getCampaignId());
            }
        } else {
            campaign = mCampaignsManager.findCampaign(params.getString("com.avast.android.notification.campaign"), category);
        }

        // An explicit messaging ID in params always wins. Otherwise the campaign's own ID is used
        // when mMessagingManager accepts it, and "purchase_screen" when it does not. With no
        // campaign nothing is added, and the "purchase_screen" default applies later.
        if (TextUtils.isEmpty(params.getString("com.avast.android.campaigns.messaging_id")) && campaign != null) {
            String messagingId = campaign.getMessagingId();
            //if campaign messaging parameter has an invalid value, use purchase screen
            if(messagingId == null || !mMessagingManager.isMessagingValid(campaign.getCampaignId(), campaign.getCategory(), messagingId, "purchase_screen")) {
                messagingId = "purchase_screen";
            }
            params.putString("com.avast.android.campaigns.messaging_id", messagingId);
        }

        return createMessagingFragment(params);
    }

    /**
     * Shared by the overlay and purchase paths. It resolves the Messaging for the campaign,
     * category and messaging ID, finds its stored file name and picks the fragment type from the
     * file extension. Returns null when no Messaging exists, no file name is stored, the type is
     * neither json nor html, or a json overlay is absent from the file cache.
     */
    private Fragment createMessagingFragment(Bundle params) {
        String category = params.getString("com.avast.android.notification.campaign_category", "default");
        String campaignId = params.getString("com.avast.android.notification.campaign", "nocampaign");
        String messagingId = params.getString("com.avast.android.campaigns.messaging_id", "purchase_screen");
        Messaging messaging = mMessagingManager.getMessaging(campaignId, category, messagingId);

        // Only the purchase-screen ID gets a second lookup through getDefaultMessaging; any other
        // unknown messaging ID yields null.
        if(messaging == null && "purchase_screen".equals(messagingId)) {
            messaging = mMessagingManager.getDefaultMessaging(campaignId, category);
        }

        if(messaging == null) {
            CampaignsLog.log.debug("Messaging manager can't find Messaging pojo with campaignId:" + campaignId+", category:"+category+", messagingId:"+messagingId);
            return null;
        }

        String fileName = mMetadataStorage.getFileName(campaignId, category, messagingId);

        if (!TextUtils.isEmpty(fileName)) {

            // Placement, and for html also the content file name, reach the fragment through the
            // same params Bundle.
            params.putString("messaging_placement", messaging.getPlacement());
            MessagingOptions options = OptionsParser.parse(messaging.getOptions());

            String fileType = Strings.getFileType(fileName);

            // Example: "promo.json" is loaded from mFileCache as a NativeOverlay and built through
            // the factory, while "promo.html" is passed on by name under "content_file_name".
            if ("json".equals(fileType)) {
                Optional<NativeOverlay> overlayOptional = mFileCache.getOverlay(fileName);
                if (overlayOptional.isPresent()) {
                    return NativeOverlayFragmentFactory.create(overlayOptional.get(), params, options);
                }
            } else if ("html".equals(fileType)) {
                params.putString("content_file_name", fileName);
                return HtmlOverlayFragmentFactory.create(params, options);
            }

        } else {
            CampaignsLog.log.debug("File name not found for messaging with campaignId:" + campaignId+", category:"+category+", messagingId:"+messagingId);
        }

        return null;
    }

    /**
     * Exit overlay path: it validates params, attaches offers whatever their size, then asks for
     * the exit messaging of the given campaign and category. Unlike createMessagingFragment, a
     * json overlay goes straight to NativeOverlayFragment.create, and placement is stored even
     * when no file name is found.
     */
    public Fragment createExitOverlayFragment(Bundle params, ArrayList<SubscriptionOffer> offers) {
        if (!validateExitParams(params)) {
            CampaignsLog.log.warn("Exit overlay params doesn't contain all required params");
            return null;
        }

        params.putParcelableArrayList("com.avast.android.campaigns.offers", offers);


        // Only origin type 1 passes false as the last argument to getExitMessaging; 0 and 2, for
        // example, both pass true.
        int originType = params.getInt("com.avast.android.origin_type");
        String category = params.getString("com.avast.android.notification.campaign_category", "default");
        String campaignId = params.getString("com.avast.android.notification.campaign", "nocampaign");

        Messaging messaging = mMessagingManager.getExitMessaging(campaignId, category, originType != 1);
        if (messaging != null) {
            String messagingId = messaging.getMessagingId();
            params.putString("com.avast.android.campaigns.messaging_id", messagingId);
            String fileName = mMetadataStorage.getFileName(campaignId, category, messagingId);
            params.putString("messaging_placement", messaging.getPlacement());
            if (!TextUtils.isEmpty(fileName)) {

                MessagingOptions options = OptionsParser.parse(messaging.getOptions());
                String fileType = Strings.getFileType(fileName);

                if ("json".equals(fileType)) {
                    Optional<NativeOverlay> nativeOverlay = mFileCache.getOverlay(fileName);
                    if (nativeOverlay.isPresent()) {
                        return NativeOverlayFragment.create(nativeOverlay.get(), params, options);
                    }
                } else if ("html".equals(fileType)) {
                    params.putString("content_file_name", fileName);
                    return HtmlOverlayFragmentFactory.create(params, options);
                }
            }
        }

        return null;
    }


    /**
     * Repeats the lookup in createExitOverlayFragment without building anything: true only when an
     * exit messaging exists and metadata for it is stored. A true result does not ensure the
     * fragment builds, because that also needs a json or html file and, for json, a cached
     * overlay.
     */
    public boolean hasExitOverlay(Bundle params) {
        if(!validateExitParams(params)) {
            return false;
        }

        int originType = params.getInt("com.avast.android.origin_type");
        String category = params.getString("com.avast.android.notification.campaign_category", "default");
        String campaignId = params.getString("com.avast.android.notification.campaign", "nocampaign");

        Messaging messaging = mMessagingManager.getExitMessaging(campaignId, category, originType != 1);
        if (messaging != null) {
            return mMetadataStorage.findMetadata(campaignId, category, messaging.getMessagingId()) != null;
        }

        return false;

    }

    /**
     * Checks only that keys are present, not their value types or values. The first missing key is
     * logged and ends the check. Requires session, campaign category, campaign ID, origin and
     * origin type.
     */
    private boolean validateExitParams(Bundle params) {
        if (params == null) {
            CampaignsLog.log.error("Null overlay params");
            return false;
        }
        if (!params.containsKey("com.avast.android.session")) {
            CampaignsLog.log.error("Overlay params missing analytics");
            return false;
        }

        if (!params.containsKey("com.avast.android.notification.campaign_category")) {
            CampaignsLog.log.error("Overlay params missing campaign category");
            return false;
        }

        if (!params.containsKey("com.avast.android.notification.campaign")) {
            CampaignsLog.log.error("Overlay params missing campaign id");
            return false;
        }

        if (!params.containsKey("com.avast.android.origin")) {
            CampaignsLog.log.error("Overlay params missing origin");
            return false;
        }

        if (!params.containsKey("com.avast.android.origin_type")) {
            CampaignsLog.log.error("Overlay params missing origin type");
            return false;
        }
        return true;
    }


    /**
     * Overlay params need everything exit params need, plus a messaging ID.
     */
    private boolean validateOverlayParams(Bundle params) {

        if (!params.containsKey("com.avast.android.campaigns.messaging_id")) {
            CampaignsLog.log.error("Overlay params missing overlay ID");
            return false;
        }

        return validateExitParams(params);
    }

    /**
     * Rebuilds campaign and messaging state from a config string on the executor, decides how much
     * to prefetch, and reports a ConfigEvent whose second argument records the branch taken: 1 for
     * the no-prefetch and full-refresh branches, 3 for the partial branch.
     */
    private void updateConfig(final String campaignDefinitions, final String activeTests) {

        CampaignsLog.log.debug("update config");

        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // When parsing yields null the task stops here, leaving the tracked events, stored
                // definitions, tests and manager state unchanged; a parsed config clears the events.
                ParsedConfig parsedConfig = mParser.parse(campaignDefinitions);
                if (parsedConfig == null) {
                    return;
                }
                mDatabaseManager.clearAll();

                // Time of the last full refresh; the full-refresh branch below is taken once more
                // than updatePeriod milliseconds have passed since then.
                long lastUpdate = mSettings.getLastUpdateTime();

                mSettings.setCampaignDefinitions(campaignDefinitions); // persist current config
                // Must run before the partial branch reads getActiveMessagingKeys, which depends
                // on the changed tests computed in updateTests.
                boolean testsUpdated = mABTestManager.updateTests(activeTests); // save active tests

                Analytics analytics = Analytics.create();
                List<Campaign> campaigns = parsedConfig.getCampaigns();
                List<Messaging> messagings = parsedConfig.getMessagings();

                CampaignsLog.log.debug(campaigns.toString());

                Set<CampaignKey> updatedCampaignKeys = mCampaignsManager.updateCampaigns(campaigns, analytics);
                Set<MessagingKey> updatedMessagingKeys = mMessagingManager.updateMessagings(messagings, analytics);
                Set<CampaignKey> activeCampaignKeys = mMessagingManager.getActiveCampaignKeys();
                long updatePeriod = mSettings.getUpdatePeriod();

                int refreshMethod;

                // No server URL, or a remote config version of zero or less: the manager state is
                // updated, but nothing is prefetched or scheduled.
                if (TextUtils.isEmpty(mSettings.getServerUrl()) || mSettings.getRemoteConfigVersion() <= 0) {
                    refreshMethod = 1;

                } else if (System.currentTimeMillis() - lastUpdate > updatePeriod) {

                    // Stale config: schedule the periodic download job, prefetch all resources
                    // plus optional resources for active campaigns, and drop cached files that
                    // were not gathered into keepResourceFiles. Example: with lastUpdate 1000,
                    // updatePeriod 500 and current time 1600, 600 > 500 selects this branch.
                    ResourcesDownloadJob.schedule();

                    refreshMethod = 1;
                    ResourceFileSet keepResourceFiles = new ResourceFileSet();

                    boolean success = mMessagingManager.prefetchResources(analytics, keepResourceFiles);
                    success &= mMessagingManager.prefetchOptionalResources(activeCampaignKeys, analytics, keepResourceFiles);

                    // Cleanup happens only in this branch, after both full prefetch passes have
                    // added their files to keepResourceFiles; the partial branch collects only a
                    // subset and skips it.
                    mFileCache.removeUnused(keepResourceFiles);

                    long failureCount = mFailureStorage.getFailureCount();

                    // If there is some failure, run download job immediately.
                    if (!success && failureCount > 0) {
                        ResourcesDownloadJob.scheduleImmediately();
                    }

                    mSettings.markRefreshed();

                } else {

                    // Fresh config: prefetch only what changed, meaning the messagings reported as
                    // updated, those tied to changed A/B tests, and optional resources for active
                    // campaigns that were also updated.
                    ResourceFileSet keepResourceFiles = new ResourceFileSet();

                    boolean success = true;

                    if(testsUpdated) {
                        updatedMessagingKeys.addAll(mABTestManager.getActiveMessagingKeys());
                    }

                    // prefetch resources only for updated messagings, we won't clean up any unused files
                    if(!updatedMessagingKeys.isEmpty()) {
                        success = mMessagingManager.prefetchResourcesFor(updatedMessagingKeys, analytics, keepResourceFiles);
                    }

                    // prefetch optional resources only for updated campaigns, we won't clean up any unused files
                    activeCampaignKeys.retainAll(updatedCampaignKeys);
                    // After the retainAll above, the set holds only active campaigns that are also
                    // in updatedCampaignKeys.
                    if(!activeCampaignKeys.isEmpty()) {
                        success &= mMessagingManager.prefetchOptionalResources(activeCampaignKeys, analytics, keepResourceFiles);
                    }

                    // The immediate job is queued only when no download job is already scheduled,
                    // unlike the stale branch, which queues one on failure whenever the failure
                    // count is positive.
                    if(!success && !ResourcesDownloadJob.isScheduled()) {
                        ResourcesDownloadJob.scheduleImmediately();
                    }

                    refreshMethod = 3;
                }

                // Every branch that got past parsing ends here, with the analytics collected
                // during the update.
                mEventBus.post(new ConfigEvent(analytics, refreshMethod));
            }
        });

    }

    /**
     * Re-evaluates campaigns and then messagings on the executor and reports a ConfigEvent with 1
     * as its second argument. It has no checkInitialized call but still needs the injected
     * managers.
     */
    public void refreshCampaigns() {
         sExecutor.execute(new Runnable()
           {
               @Override
               public void run() {

                   Analytics analytics = Analytics.create();
                   mCampaignsManager.refreshCampaigns(analytics);
                   mMessagingManager.refreshMessagings(analytics);
                   mEventBus.post(new ConfigEvent(analytics, 1));


               }}
       );
    }

    /**
     * Applies a pushed config Bundle. The safeguard period is always stored, defaulting to
     * DefaultValues.SAFEGUARD_PERIOD; the dialog size is stored only when it is not -1; server and
     * element ID only when their keys exist. Campaign definitions trigger updateConfig only when
     * non-empty, and the ad hoc subtopic flag defaults to false.
     */
    private void onConfigChanged(Bundle configBundle) {

        long safeguardPeriod = configBundle.getLong("IpmSafeguardPeriod", DefaultValues.SAFEGUARD_PERIOD);
        mSettings.setSafeguardPeriod(safeguardPeriod);

        int dialogSmallestSide = configBundle.getInt("DefaultDialogSmallestSide", -1);
        if(dialogSmallestSide != -1) {
            mSettings.setDialogSmallestSide(dialogSmallestSide);
        }

        if(configBundle.containsKey("IpmServer")) {
            mSettings.setIpmServer(configBundle.getString("IpmServer"));
        }

        if(configBundle.containsKey("DefaultPurchaseScreenElementId")) {
            mSettings.setPurchaseScreenElementId(configBundle.getInt("DefaultPurchaseScreenElementId"));
        }

        // A missing version stores 0, which sends updateConfig into its no-prefetch branch.
        int remoteConfigVersion = configBundle.getInt("RemoteConfigVersion");
        mSettings.setRemoteConfigVersion(remoteConfigVersion);
        CampaignsLog.log.info("Config changed - Remote config version: " + remoteConfigVersion);
        String campaignDefinitions = configBundle.getString("CampaignDefinitions", null);
        // A null activeTests while tests were active before counts as a change in
        // ABTestManager.updateTests.
        String activeTests = configBundle.getString("ActiveTests", null);

        if (!TextUtils.isEmpty(campaignDefinitions)) {
            updateConfig(campaignDefinitions, activeTests);
        }
        mBurgerTracker.setAdHocSubtopic(configBundle.getBoolean("EnableBurgerAdHocSubtopic"));
    }

    private void checkInitialized() throws IllegalStateException {
        if (!initialized) {
            throw new IllegalStateException("Call init() first !");
        }
    }

    /**
     * Static, so it holds no reference to the core and looks up the singleton on each callback.
     * onConfigChanged runs on whatever thread the producer calls from, while the work it triggers
     * is queued on the executor.
     */
    private static class ConfigChangeListener implements ResultListener {

        @Override
        public void onResult(Bundle bundle) {
            CampaignsCore.getInstance().onConfigChanged(bundle);
        }
    }
}
