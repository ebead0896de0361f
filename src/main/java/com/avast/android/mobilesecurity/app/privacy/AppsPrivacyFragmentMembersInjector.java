/*
 * Dagger members injector for AppsPrivacyFragment. injectFields first fills the fields handled by
 * BaseFragmentMembersInjector, namely context, tracker and a lazy analytics handle, then assigns
 * the fragment's own bus, router, settings, loader provider and engine provider. Each field
 * receives a value fetched from its provider at injection time, except the loader, for which the
 * provider itself is stored.
 */
package com.avast.android.mobilesecurity.app.privacy;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import io.reactivex.Single;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AppsPrivacyFragmentMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<EventBus> busProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<AppSettings> settingsProvider;

  private Provider<AppsPrivacyLoader> loaderProvider;

  private Provider<Single<AntiVirusEngine>> antiVirusEngineProvider;

  public AppsPrivacyFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<EventBus> busProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<AppSettings> settingsProvider,
      Provider<AppsPrivacyLoader> loaderProvider,
      Provider<Single<AntiVirusEngine>> antiVirusEngineProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.busProvider = busProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.settingsProvider = settingsProvider;
    this.loaderProvider = loaderProvider;
    this.antiVirusEngineProvider = antiVirusEngineProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for an object of any other type.
    injectFields((AppsPrivacyFragment) instance);
  }

  public void injectFields(AppsPrivacyFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // DoubleCheck.lazy wraps the provider, so analytics is obtained only when the fragment first
    // asks for it and the same instance is kept after that.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
    setBus(instance, busProvider.get());
    setActivityRouter(instance, activityRouterProvider.get());
    setSettings(instance, settingsProvider.get());
    // The provider is handed over rather than a loader, so the fragment obtains a loader only when
    // it asks for one.
    setLoaderProvider(instance, loaderProvider);
    setAntiVirusEngine(instance, antiVirusEngineProvider.get());
  }

  /**
   * The static setters assign the fields directly, so each can also be called on its own to set
   * one dependency.
   */
  public static void setBus(AppsPrivacyFragment instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void setActivityRouter(AppsPrivacyFragment instance, ActivityRouter activityRouter) {
    instance.activityRouter = activityRouter;
  }

  public static void setSettings(AppsPrivacyFragment instance, AppSettings settings) {
    instance.settings = settings;
  }

  public static void setLoaderProvider(AppsPrivacyFragment instance,
      Provider<AppsPrivacyLoader> loaderProvider) {
    instance.loaderProvider = loaderProvider;
  }

  public static void setAntiVirusEngine(AppsPrivacyFragment instance,
      Single<AntiVirusEngine> antiVirusEngine) {
    instance.antiVirusEngine = antiVirusEngine;
  }
}
