/*
 * Supplies a CampaignConfigBundler by passing a Shepherd2Manager and a String, both taken from
 * providers on each call, to Shepherd2Module.provideCampaignConfig. Nothing is cached between
 * calls.
 */
package com.avast.android.mobilesecurity.shepherd2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Shepherd2CampaignConfigFactory implements Factory<CampaignConfigBundler> {
  private final Shepherd2Module module;

  private final Provider<Shepherd2Manager> shepherdProvider;

  private final Provider<String> stringProvider;

  public Shepherd2CampaignConfigFactory(Shepherd2Module module,
      Provider<Shepherd2Manager> shepherdProvider, Provider<String> stringProvider) {
    this.module = module;
    this.shepherdProvider = shepherdProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public CampaignConfigBundler get() {
    return provide();
  }

  public CampaignConfigBundler provide() {
    // Arguments are evaluated left to right, manager before string. A null bundler becomes a
    // NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(module.provideCampaignConfig(shepherdProvider.get(), stringProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Shepherd2CampaignConfigFactory create(Shepherd2Module module,
      Provider<Shepherd2Manager> shepherdProvider, Provider<String> stringProvider) {
    return new Shepherd2CampaignConfigFactory(module, shepherdProvider, stringProvider);
  }
}
