/*
 * Members injector of CampaignsCore (same package as its fields): sets each injected member.
 */
package com.avast.android.campaigns.internal;

import android.content.Context;

import com.obvivik.tablet.billing.BurgerTracker;
import com.obvivik.tablet.billing.CampaignsConfig;
import com.obvivik.tablet.billing.CampaignsManager;
import com.obvivik.tablet.billing.FailureStorage;
import com.obvivik.tablet.billing.MessagingManager;
import com.obvivik.tablet.billing.Settings;
import com.avast.android.campaigns.CampaignTracker;
import com.avast.android.campaigns.data.parser.ConfigParser;
import com.avast.android.campaigns.db.DatabaseManager;
import com.avast.android.campaigns.internal.http.metadata.MetadataStorage;
import com.avast.android.campaigns.tracking.TrackingProxy;

import org.greenrobot.eventbus.EventBus;

public final class CampaignsCore_MembersInjector {

    private CampaignsCore_MembersInjector() {
    }

    public static void injectAll(CampaignsCore instance, Context context, DatabaseManager databaseManager,
                                 ABTestManager abTestManager, CampaignsManager campaignsManager,
                                 MessagingManager messagingManager, MetadataStorage metadataStorage,
                                 FileCache fileCache, Settings settings, ConfigParser parser,
                                 TrackingProxy trackingProxy, BurgerTracker burgerTracker, EventBus eventBus,
                                 FailureStorage failureStorage, CampaignsConfig campaignsConfig,
                                 CampaignTracker purchaseFlowTrackingHelper) {
        instance.mContext = context;
        instance.mDatabaseManager = databaseManager;
        instance.mABTestManager = abTestManager;
        instance.mCampaignsManager = campaignsManager;
        instance.mMessagingManager = messagingManager;
        instance.mMetadataStorage = metadataStorage;
        instance.mFileCache = fileCache;
        instance.mSettings = settings;
        instance.mParser = parser;
        instance.mTrackingProxy = trackingProxy;
        instance.mBurgerTracker = burgerTracker;
        instance.mEventBus = eventBus;
        instance.mFailureStorage = failureStorage;
        instance.mCampaignsConfig = campaignsConfig;
        instance.mPurchaseFlowTrackingHelper = purchaseFlowTrackingHelper;
    }
}
