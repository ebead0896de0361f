package com.avast.android.mobilesecurity.tracking;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.TrackingConfig;
import com.obvivik.tablet.billing.TrackingSettings;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the analytics tracker, its configuration and the user's tracking settings.
 */
@Module
public class TrackingModule {

    /** The analytics property the app's hits go to. */
    static final String TRACKING_ID = "UA-00000000-1";

    @Provides
    @Singleton
    public TrackingConfig provideTrackingConfig() {
        return new TrackingConfig(TRACKING_ID);
    }

    @Provides
    @Singleton
    public TrackingSettings provideTrackingSettings(Context context) {
        return new TrackingSettings(context);
    }

    @Provides
    @Singleton
    public Tracker provideTracker(Context context, TrackingConfig config, TrackingSettings settings) {
        return new Tracker(context, config, settings);
    }
}
