/*
 * Sets the AppSettings and Tracker of an AppInsightsWelcomeFragment, resolving both providers
 * eagerly. Unlike the other injectors, it sets no base-fragment fields.
 */
package com.avast.android.mobilesecurity.app.appinsights;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppInsightsWelcomeFragment_MembersInjector implements MembersInjector {
  private Provider<AppSettings> settings;

  private Provider<Tracker> tracker;

  public AppInsightsWelcomeFragment_MembersInjector(
      Provider<AppSettings> settings,
      Provider<Tracker> tracker) {
    this.settings = settings;
    this.tracker = tracker;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast fails with ClassCastException for any other type.
    injectFragment((AppInsightsWelcomeFragment) instance);
  }

  public void injectFragment(AppInsightsWelcomeFragment instance) {
    injectSettings(instance, settings.get());

    injectTracker(instance, tracker.get());
  }

  public static void injectSettings(AppInsightsWelcomeFragment instance, AppSettings settings) {
    instance.settings = settings;
  }

  public static void injectTracker(AppInsightsWelcomeFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
