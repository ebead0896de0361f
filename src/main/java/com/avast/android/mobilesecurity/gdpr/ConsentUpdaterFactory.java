/*
 * Creates ConsentUpdater objects by resolving each dependency from its Provider and passing them
 * to GdprModule.provideConsentUpdater. Seven dependencies are fetched eagerly on every get. Four
 * are wrapped with DoubleCheck.lazy, so they are built only when the updater first uses them. The
 * factory caches nothing itself, so each get call goes through the module method again.
 */
package com.avast.android.mobilesecurity.gdpr;

import android.content.Context;

import com.obvivik.tablet.billing.AppInfoController;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.CrashlyticsManager;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.PhoneRepInitializer;
import com.avast.android.burger.Burger;
import com.avast.android.mobilesecurity.feed.FeedInitializer;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.shepherd2.Shepherd2Manager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentUpdaterFactory implements Factory<ConsentUpdater> {
  /**
   * The module whose provider method actually constructs the updater. Keeping it here lets
   * createInstance call it on each request.
   */
  private final GdprModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AntiVirusEngineInitializer> engineInitializerProvider;

  /**
   * Passed on as a Lazy only. The updater uses it to apply the tracking state after
   * product-development and third-party-analytics changes.
   */
  private final Provider<AppInfoController> appInfoControllerProvider;

  private final Provider<Burger> burgerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ProductLicenseManager> productLicenseManagerProvider;

  /**
   * Becomes the updater's consents client, which is refreshed after product-development changes
   * and after every free-license consent update.
   */
  private final Provider<PhoneRepInitializer> phoneRepInitializerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<FeedInitializer> feedInitializerProvider;

  private final Provider<Shepherd2Manager> shepherdDispatcherProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public ConsentUpdaterFactory(
      GdprModule module,
      Provider<Context> contextProvider,
      Provider<AntiVirusEngineInitializer> engineInitializerProvider,
      Provider<AppInfoController> appInfoControllerProvider,
      Provider<Burger> burgerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ProductLicenseManager> productLicenseManagerProvider,
      Provider<PhoneRepInitializer> phoneRepInitializerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<FeedInitializer> feedInitializerProvider,
      Provider<Shepherd2Manager> shepherdDispatcherProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.engineInitializerProvider = engineInitializerProvider;
    this.appInfoControllerProvider = appInfoControllerProvider;
    this.burgerProvider = burgerProvider;
    this.eventBusProvider = eventBusProvider;
    this.productLicenseManagerProvider = productLicenseManagerProvider;
    this.phoneRepInitializerProvider = phoneRepInitializerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.feedInitializerProvider = feedInitializerProvider;
    this.shepherdDispatcherProvider = shepherdDispatcherProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
  }

  @Override
  public ConsentUpdater get() {
    return createInstance();
  }

  /**
   * Checks the module's result with checkNotNull, so a null from provideConsentUpdater surfaces
   * here as a NullPointerException carrying the given message instead of reaching a caller later.
   */
  public ConsentUpdater createInstance() {
    return Preconditions.checkNotNull(
        module.provideConsentUpdater(
            contextProvider.get(),
            engineInitializerProvider.get(),
            DoubleCheck.lazy(appInfoControllerProvider),
            DoubleCheck.lazy(burgerProvider),
            eventBusProvider.get(),
            productLicenseManagerProvider.get(),
            DoubleCheck.lazy(phoneRepInitializerProvider),
            appSettingsProvider.get(),
            DoubleCheck.lazy(feedInitializerProvider),
            shepherdDispatcherProvider.get(),
            crashlyticsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only forwards to the constructor and keeps no state of its own.
   */
  public static ConsentUpdaterFactory create(
      GdprModule module,
      Provider<Context> contextProvider,
      Provider<AntiVirusEngineInitializer> engineInitializerProvider,
      Provider<AppInfoController> appInfoControllerProvider,
      Provider<Burger> burgerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ProductLicenseManager> productLicenseManagerProvider,
      Provider<PhoneRepInitializer> phoneRepInitializerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<FeedInitializer> feedInitializerProvider,
      Provider<Shepherd2Manager> shepherdDispatcherProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    return new ConsentUpdaterFactory(
        module,
        contextProvider,
        engineInitializerProvider,
        appInfoControllerProvider,
        burgerProvider,
        eventBusProvider,
        productLicenseManagerProvider,
        phoneRepInitializerProvider,
        appSettingsProvider,
        feedInitializerProvider,
        shepherdDispatcherProvider,
        crashlyticsManagerProvider);
  }
}
