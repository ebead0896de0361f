/*
 * Dagger factory that builds a new AppInfoController on every get call from four providers. The
 * context is resolved eagerly at construction, while the config, consent state and settings
 * providers are wrapped with DoubleCheck.lazy. Each controller therefore resolves those three
 * dependencies only when it first asks for them, and reuses the result afterwards.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoController_Factory implements Factory<AppInfoController> {
  private final Provider<Context> contextProvider;
  private final Provider<AppInfoConfigConverter> appInfoConfigProvider;
  private final Provider<ConsentStateProvider> gdprConsentStateProvider;
  private final Provider<AppSettings> settingsProvider;

  @Override
  public AppInfoController get() {
    return createController();
  }

  public AppInfoController_Factory(
      Provider<Context> contextProvider,
      Provider<AppInfoConfigConverter> appInfoConfigProvider,
      Provider<ConsentStateProvider> gdprConsentStateProvider,
      Provider<AppSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.appInfoConfigProvider = appInfoConfigProvider;
    this.gdprConsentStateProvider = gdprConsentStateProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Only the context provider is queried here. Each lazy wrapper is created per controller, so two
   * controllers do not share a cached value through this factory.
   */
  public AppInfoController createController() {
    return new AppInfoController(
        contextProvider.get(),
        DoubleCheck.lazy(appInfoConfigProvider),
        DoubleCheck.lazy(gdprConsentStateProvider),
        DoubleCheck.lazy(settingsProvider));
  }

  /**
   * Static entry point equivalent to the constructor, so callers can obtain a factory without
   * calling new.
   */
  public static AppInfoController_Factory create(
      Provider<Context> contextProvider,
      Provider<AppInfoConfigConverter> appInfoConfigProvider,
      Provider<ConsentStateProvider> gdprConsentStateProvider,
      Provider<AppSettings> settingsProvider) {
    return new AppInfoController_Factory(
        contextProvider, appInfoConfigProvider, gdprConsentStateProvider, settingsProvider);
  }
}
