/*
 * Dagger factory that builds a new CampaignInitializer from ten providers on each get call. Eight
 * dependencies are resolved at that moment. The CampaignConfigBundler and notification center
 * providers are wrapped in DoubleCheck.lazy, so those objects stay unbuilt until initialize first
 * calls get on them. The campaign listener provider yields whatever the graph binds for
 * CampaignEventListener, which AmsCampaignsModule maps to TrialCampaignManager.
 */
package com.avast.android.mobilesecurity.campaign;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import okhttp3.OkHttpClient;
import com.avast.android.mobilesecurity.shepherd2.CampaignConfigBundler;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CampaignInitializerFactory implements Factory<CampaignInitializer> {
  private final Provider<Context> contextProvider;

  private final Provider<com.avast.android.mobilesecurity.burger.BurgerEventSink> burgerProvider;

  private final Provider<PartnerId> eventTrackerProvider;

  private final Provider<NoOpCampaignTracker> trackingListenerProvider;

  private final Provider<CampaignConfigBundler> shepherdSettingsProvider;

  private final Provider<com.avast.android.notification.NotificationCenter> notificationCenterProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<CampaignEventListener> campaignListenerProvider;

  private final Provider<Tracker> campaignConfigProvider;

  /**
   * The providers are only stored here, never called, so building the factory constructs no
   * dependency.
   */
  public CampaignInitializerFactory(
      Provider<Context> contextProvider,
      Provider<com.avast.android.mobilesecurity.burger.BurgerEventSink> burgerProvider,
      Provider<PartnerId> eventTrackerProvider,
      Provider<NoOpCampaignTracker> trackingListenerProvider,
      Provider<CampaignConfigBundler> shepherdSettingsProvider,
      Provider<com.avast.android.notification.NotificationCenter> notificationCenterProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<AppSettings> settingsProvider,
      Provider<CampaignEventListener> campaignListenerProvider,
      Provider<Tracker> campaignConfigProvider) {  
    this.contextProvider = contextProvider;
    this.burgerProvider = burgerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.trackingListenerProvider = trackingListenerProvider;
    this.shepherdSettingsProvider = shepherdSettingsProvider;
    this.notificationCenterProvider = notificationCenterProvider;
    this.httpClientProvider = httpClientProvider;
    this.settingsProvider = settingsProvider;
    this.campaignListenerProvider = campaignListenerProvider;
    this.campaignConfigProvider = campaignConfigProvider;
  }

  @Override
  public CampaignInitializer get() {  
    // Each call creates a new initializer with its own initialized flag. Having one flag for the
    // whole app relies on the component scoping this @Singleton class, not on this factory.
    return new CampaignInitializer(contextProvider.get(), burgerProvider.get(), eventTrackerProvider.get(), trackingListenerProvider.get(), DoubleCheck.lazy(shepherdSettingsProvider), DoubleCheck.lazy(notificationCenterProvider), httpClientProvider.get(), settingsProvider.get(), campaignListenerProvider.get(), campaignConfigProvider.get());  }

  public static CampaignInitializerFactory create(
      Provider<Context> contextProvider,
      Provider<com.avast.android.mobilesecurity.burger.BurgerEventSink> burgerProvider,
      Provider<PartnerId> eventTrackerProvider,
      Provider<NoOpCampaignTracker> trackingListenerProvider,
      Provider<CampaignConfigBundler> shepherdSettingsProvider,
      Provider<com.avast.android.notification.NotificationCenter> notificationCenterProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<AppSettings> settingsProvider,
      Provider<CampaignEventListener> campaignListenerProvider,
      Provider<Tracker> campaignConfigProvider) {  
    // Static creator that only captures the providers; no dependency is resolved until get is
    // called.
    return new CampaignInitializerFactory(contextProvider, burgerProvider, eventTrackerProvider, trackingListenerProvider, shepherdSettingsProvider, notificationCenterProvider, httpClientProvider, settingsProvider, campaignListenerProvider, campaignConfigProvider);
  }
}
