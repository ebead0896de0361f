package com.avast.android.mobilesecurity.tracking;

import android.content.Context;

import com.obvivik.tablet.billing.TrackingSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingSettingsFactory implements Factory<TrackingSettings> {
  private final TrackingModule module;

  private final Provider<Context> contextProvider;

  public TrackingSettingsFactory(TrackingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackingSettings get() {
    return Preconditions.checkNotNull(module.provideTrackingSettings(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrackingSettingsFactory create(TrackingModule module, Provider<Context> contextProvider) {
    return new TrackingSettingsFactory(module, contextProvider);
  }
}
