package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.campaign.CampaignEventListener;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Tells the campaigns what they need to offer anti-theft protection: whether it is active, that the
 * app started or was updated, and the trial the user is in.
 */
public class AntiTheftProtectionCampaignEventReporter {

    private static final long TIME_TO_LIVE = TimeUnit.DAYS.toMillis(365);

    private final CampaignEventListener campaigns;

    @Inject
    public AntiTheftProtectionCampaignEventReporter(CampaignEventListener campaigns) {
        this.campaigns = campaigns;
    }

    public void reportAntiTheftActive(boolean active) {
        campaigns.reportEvent(new AntiTheftStateChangeEvent(active));
    }

    public void reportAppStarted() {
        campaigns.reportEvent(new AppEvent("app", null, TIME_TO_LIVE, "app_started"));
    }

    public void reportAppUpdated() {
        campaigns.reportEvent(new AppEvent("app", null, TIME_TO_LIVE, "app_updated"));
    }

    /**
     * A trial is reported with its start time as the parameter; it stays deliverable for the
     * trial's length.
     */
    public void reportTrial(boolean isTrial, long trialStart, long trialLength) {
        if (isTrial) {
            campaigns.reportEvent(new AppEvent("trial", String.valueOf(trialStart), trialLength, "trial_started"));
        }
    }

    private static class AppEvent extends AnalyticsEvent {
        private final String type;

        AppEvent(String category, String param, long timeToLive, String type) {
            super(category, param, timeToLive);
            this.type = type;
        }

        @Override
        public String getEventType() {
            return type;
        }
    }
}
