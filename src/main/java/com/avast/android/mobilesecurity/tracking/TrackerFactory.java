package com.avast.android.mobilesecurity.tracking;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.TrackingConfig;
import com.obvivik.tablet.billing.TrackingSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerFactory implements Factory<Tracker> {
  private final TrackingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TrackingConfig> configProvider;

  private final Provider<TrackingSettings> settingsProvider;

  public TrackerFactory(TrackingModule module, Provider<Context> contextProvider,
      Provider<TrackingConfig> configProvider, Provider<TrackingSettings> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Tracker get() {
    return Preconditions.checkNotNull(module.provideTracker(contextProvider.get(), configProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrackerFactory create(TrackingModule module, Provider<Context> contextProvider,
      Provider<TrackingConfig> configProvider, Provider<TrackingSettings> settingsProvider) {
    return new TrackerFactory(module, contextProvider, configProvider, settingsProvider);
  }
}
