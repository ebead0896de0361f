/*
 * Fills a FirewallSettingsFragment's injected fields. The three base-fragment fields go through
 * BaseFragmentMembersInjector, and then the fragment's own mSettings is set from its provider.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FirewallSettingsFragmentMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<AppSettings> settingsProvider;

  public FirewallSettingsFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<AppSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // injectMembers accepts any Object, so passing an instance of another type fails here with
    // ClassCastException.
    injectFields((FirewallSettingsFragment) instance);
  }

  public void injectFields(FirewallSettingsFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // DoubleCheck.lazy wraps the provider, so analytics is fetched on the fragment's first get and
    // then reused instead of being created at injection time.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(FirewallSettingsFragment instance, AppSettings settings) {
    instance.mSettings = settings;
  }
}
