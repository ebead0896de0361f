/*
 * Builds the campaigns library's graph from its three modules: the config (context, trackers,
 * Burger sink), the application (app id, options) and the messaging module. The graph makes each
 * of the library's parts once and fills CampaignsCore with them.
 */
package com.avast.android.campaigns.internal.di;

import android.content.Context;

import com.obvivik.tablet.billing.BurgerTracker;
import com.obvivik.tablet.billing.CampaignsConfig;
import com.obvivik.tablet.billing.CampaignsManager;
import com.obvivik.tablet.billing.FailureStorage;
import com.obvivik.tablet.billing.Settings;
import com.avast.android.campaigns.EventBusCampaignTracker;
import com.avast.android.campaigns.data.parser.ConfigParser;
import com.avast.android.campaigns.db.DatabaseManager;
import com.avast.android.campaigns.internal.ABTestManager;
import com.avast.android.campaigns.internal.CampaignsCore;
import com.avast.android.campaigns.internal.CampaignsCore_MembersInjector;
import com.avast.android.campaigns.internal.FileCache;
import com.avast.android.campaigns.tracking.TrackingProxy;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public final class ComponentBuilder {

    private ConfigModule configModule;
    private ApplicationModule applicationModule;
    private MessagingModule messagingModule;

    private ComponentBuilder() {
    }

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    public ComponentBuilder configModule(ConfigModule module) {
        this.configModule = module;
        return this;
    }

    public ComponentBuilder applicationModule(ApplicationModule module) {
        this.applicationModule = module;
        return this;
    }

    public ComponentBuilder messagingModule(MessagingModule module) {
        this.messagingModule = module;
        return this;
    }

    public CampaignsComponent build() {
        if (configModule == null || applicationModule == null) {
            throw new IllegalStateException("Config and application modules must be set");
        }
        if (messagingModule == null) {
            messagingModule = new MessagingModule();
        }
        return new Graph(configModule, messagingModule);
    }

    private static final class Graph implements CampaignsComponent {

        private final CampaignsConfig config;
        private final Context context;
        private final Gson gson = new Gson();
        private final EventBus eventBus = EventBus.getDefault();
        private final Settings settings;
        private final MessagingModule messagingModule;
        private final DatabaseManager databaseManager = new DatabaseManager();
        private final CampaignsManager campaignsManager = new CampaignsManager();
        private final FailureStorage failureStorage = new FailureStorage();
        private final ABTestManager abTestManager;
        private final FileCache fileCache;
        private final ConfigParser parser;
        private final TrackingProxy trackingProxy;
        private final BurgerTracker burgerTracker;
        private final EventBusCampaignTracker campaignTracker;

        Graph(ConfigModule configModule, MessagingModule messagingModule) {
            this.config = configModule.getConfig();
            this.context = config.getContext();
            this.messagingModule = messagingModule;
            this.settings = new Settings(context);
            this.abTestManager = new ABTestManager(settings, messagingModule.provideMetadataStorage());
            this.fileCache = new FileCache(context, gson);
            this.parser = new ConfigParser(gson);
            this.trackingProxy = new TrackingProxy(config.getTrackingListeners());
            this.burgerTracker = new BurgerTracker(config.getBurger());
            this.campaignTracker = new EventBusCampaignTracker(eventBus);
        }

        @Override
        public void inject(CampaignsCore core) {
            CampaignsCore_MembersInjector.injectAll(core, context, databaseManager, abTestManager, campaignsManager,
                    messagingModule.provideMessagingManager(settings, fileCache), messagingModule.provideMetadataStorage(), fileCache,
                    settings, parser, trackingProxy, burgerTracker, eventBus, failureStorage, config, campaignTracker);
        }
    }
}
