package com.avast.android.mobilesecurity.tracking;

import com.obvivik.tablet.billing.TrackingConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingConfigFactory implements Factory<TrackingConfig> {
  private final TrackingModule module;

  public TrackingConfigFactory(TrackingModule module) {
    this.module = module;
  }

  @Override
  public TrackingConfig get() {
    return Preconditions.checkNotNull(module.provideTrackingConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrackingConfigFactory create(TrackingModule module) {
    return new TrackingConfigFactory(module);
  }
}
