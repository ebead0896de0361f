/*
 * Dagger module that reads the trial length in days from an integer resource and exposes the
 * TrialCampaignManager as the app's single CampaignEventListener.
 */
package com.avast.android.mobilesecurity.campaign;

import android.content.Context;

import com.obvivik.tablet.R;
import com.avast.android.dagger.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class AmsCampaignsModule {

    @Provides
    @Named("TRIAL_LICENCE_DAYS_LENGTH")
    @Singleton
    public Integer provideTrialLicenceDaysLength(@Application Context context) {
        return context.getResources().getInteger(R.integer.trial_campaign_length_days);
    }

    /**
     * Binding the interface to the manager means CampaignInitializer's call to start reaches
     * TrialCampaignManager, which configures the library and flushes queued events.
     */
    @Provides
    @Singleton
    public CampaignEventListener provideCampaignListener(TrialCampaignManager manager) {
        return manager;
    }
}
