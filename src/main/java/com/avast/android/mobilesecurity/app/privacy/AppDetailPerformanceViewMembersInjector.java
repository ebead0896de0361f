/*
 * Dagger members injector that sets the tracker field of an AppDetailPerformanceView from a
 * provider; the static setter writes the field directly, so that field must be reachable from this
 * package.
 */
package com.avast.android.mobilesecurity.app.privacy;

import com.obvivik.tablet.billing.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppDetailPerformanceViewMembersInjector implements MembersInjector {
  private Provider<Tracker> trackerProvider;

  public AppDetailPerformanceViewMembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for an object of any other type.
    injectTracker((AppDetailPerformanceView) instance);
  }

  public void injectTracker(AppDetailPerformanceView instance) {
    setTracker(instance, trackerProvider.get());
  }

  public static void setTracker(AppDetailPerformanceView instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
