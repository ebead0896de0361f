/*
 * Connects the app to the campaigns library: it configures the library once, queues events
 * reported before that, and reacts to campaign state changes. Events come in through reportEvent
 * or reportEvents and pile up in pendingEvents until start runs. start then configures the
 * library, registers this object as its listener, and delivers the queue. When the active
 * campaigns include one of type trial and no trial is running, a trial is started. Its end time is
 * stored, start and end events are reported, and a license change is posted if the license had
 * expired.
 */
package com.avast.android.mobilesecurity.campaign;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.LicenseChangedEvent;
import com.obvivik.tablet.billing.AnalyticsEvent;
import com.obvivik.tablet.billing.BundleProducer;
import com.obvivik.tablet.billing.CampaignDateEvent;
import com.obvivik.tablet.billing.CampaignsConfig;
import com.obvivik.tablet.billing.dgs;
import android.support.v4.util.ArraySet;
import com.avast.android.campaigns.CampaignKey;
import com.avast.android.mobilesecurity.feed.FeedManager;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.CalendarUtils;
import com.avast.android.mobilesecurity.util.LogcatDumper;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Handles campaign initialization, reporting of campaign events and activation of trials triggered by campaigns.
 */
public class TrialCampaignManager implements com.avast.android.campaigns.CampaignListener, CampaignEventListener {

    private final Lazy<FeedManager> feedManager;

    private final Lazy<LicenseStatus> subscriptionManager;

    private final dgs eventBus;

    /**
     * Events reported before start, kept in arrival order and delivered once by
     * flushPendingEvents. The list has no locking of its own.
     */
    private final List<AnalyticsEvent> pendingEvents = new ArrayList<>();

    private final AppSettings settings;

    /**
     * Stops start from running twice and decides whether events are sent at once or queued.
     */
    private boolean campaignsStarted = false;

    /**
     * Trial length in days, from the resource that AmsCampaignsModule provides.
     */
    private final int trialLengthDays;

    @Inject
    public TrialCampaignManager(Lazy<FeedManager> feedManager, Lazy<LicenseStatus> subscriptionManager, dgs eventBus, AppSettings settings, @Named("TRIAL_LICENCE_DAYS_LENGTH") Integer trialLengthDays) {
        this.feedManager = feedManager;
        this.subscriptionManager = subscriptionManager;
        this.eventBus = eventBus;
        this.settings = settings;
        this.trialLengthDays = trialLengthDays;
    }

    /**
     * Initialize all dependencies that are needed for Campaigns.
     */
    @Override
    public void start(CampaignsConfig campaignConfig, BundleProducer settings) {
        // The library is configured first, then the listener is registered and the queue flushed.
        // The flag is set only at the end, after the queue has been emptied.
        if (!campaignsStarted) {
            com.avast.android.campaigns.Campaigns.isEligible(campaignConfig, settings);
            feedManager.get().setCampaignsEnabled(true);
            feedManager.get().refresh("active_campaigns");
            registerListener(this);
            flushPendingEvents();
            campaignsStarted = true;
        }
    }

    /**
     * Resolve campaigns string.
     */
    public String getCampaignName(String campaignCategoryId) {
        String resolvedCampaignId = com.avast.android.campaigns.Campaigns.resolveKey(campaignCategoryId);
        // The library answers nocampaign when no campaign is active for the category. That answer
        // is mapped to null, so callers only need to test for null.
        return "nocampaign".equals(resolvedCampaignId) ? null : resolvedCampaignId;
    }


    /**
     * Report event to the Campaign library, cache it if Campaigns were not initialized yet
     */
    @Override
    public void reportEvent(AnalyticsEvent event) {
        if (campaignsStarted) {
            com.avast.android.campaigns.Campaigns.register(event);
            FeatureTags.campaigns.b("Campaign event reporting: " + event.getEventType());
        } else {
            pendingEvents.add(event);
        }
    }

    @Override
    public void reportEvents(List<AnalyticsEvent> event) {
        if (campaignsStarted) {
            com.avast.android.campaigns.Campaigns.registerAll(event);
        } else {
            pendingEvents.addAll(event);
        }
    }

    /**
     * Called on campaign state change.
     */
    @Override
    public void onActiveCampaignsChanged(List<CampaignKey> activeCampaigns) {
        final Set<String> activeTriggerCampaignCategories = new ArraySet<>();
        // A null or empty list yields no trial categories, but the feed refresh and subscription
        // update below still run.
        if (activeCampaigns != null && !activeCampaigns.isEmpty()) {
            for (CampaignKey campaign : activeCampaigns) {
                String categoryName = campaign.getCampaignId();
                // Only the campaign type decides the trigger. Several trial campaigns still start
                // at most one trial, because activateTrialIfNeeded is called once per change.
                if ("trial".equals(campaign.getCategory())) {
                    activeTriggerCampaignCategories.add(categoryName);
                }
            }
        }

        if (!activeTriggerCampaignCategories.isEmpty()) {
            activateTrialIfNeeded();
        }

        feedManager.get().refresh("active_campaigns");

        //re-check the subscription state
        subscriptionManager.get().onUiReady();
    }

    private void flushPendingEvents() {
        if (pendingEvents.isEmpty()) {
            return;
        }

        for (AnalyticsEvent event : pendingEvents) {
            com.avast.android.campaigns.Campaigns.register(event);
        }

        pendingEvents.clear();
    }

    private void registerListener(com.avast.android.campaigns.CampaignListener listener) {
        com.avast.android.campaigns.Campaigns.setCampaignListener(listener);
    }

    private void activateTrialIfNeeded() {
        //do not start new trial if there is any in progress
        if (settings.getTrialSettings().getTrialEndTime() > System.currentTimeMillis()) {
            FeatureTags.trial.b("Some trial is progress... skipping trigger of new trial.");
            return;
        }

        // extract trigger campaign category
        String trialCampaignCategoryId = getCampaignName("trial");

        // A null name means no trial campaign is active for the category, so nothing is started.
        if (trialCampaignCategoryId != null) {
            FeatureTags.trial.b("Activate trial till = [" + LogcatDumper.formatDateTime((settings.getTrialSettings().getTrialEndTime())) + "]" + ", triggered by campaign =[" + trialCampaignCategoryId + "]");

            startTrial();
        }
    }

    private void startTrial() {
        // Expiry is sampled before the new end time is stored, so the check reflects the license
        // state from before this trial.
        boolean expired = subscriptionManager.get().isExpired();
        Calendar calendar = Calendar.getInstance();
        CalendarUtils.normalize(calendar);
        // Example: with trialLengthDays of 7 and the normalized calendar on the 10th, the end time
        // lands on the 17th. Calendar.add rolls over month ends.
        calendar.add(Calendar.DAY_OF_MONTH, trialLengthDays);
        settings.getTrialSettings().setTrialEndTime(calendar.getTimeInMillis());
        //report events to the campaign library
        reportEvent(new CampaignDateEvent("trial", "start", System.currentTimeMillis()));
        // The start event carries the current time and the end event carries the computed trial
        // end time. Both go through reportEvent, so they are queued if start has not run.
        reportEvent(new CampaignDateEvent("trial", "end", calendar.getTimeInMillis()));
        //send event that the license changed if the license was expired
        if (expired) {
            eventBus.a(new LicenseChangedEvent(1, settings.getTrialSettings().getLicense()));
        }
    }
}
