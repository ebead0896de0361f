/*
 * Fills a RequestPermissionsFragment with the base fragment dependencies, then its router,
 * EventBus, settings and PermissionsMonitor. injectMembers casts and delegates to injectFields.
 * Unlike most injectors here, the setters write fields without an m prefix: activityRouter, bus,
 * settings and permissionListener.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RequestPermissionsFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;

  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> analytics;

  private Provider<ActivityRouter> activityRouter;

  private Provider<EventBus> bus;

  private Provider<AppSettings> settings;

  private Provider<PermissionsMonitor> permissionListener;

  public RequestPermissionsFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> analytics,
      Provider<ActivityRouter> activityRouter,
      Provider<EventBus> bus,
      Provider<AppSettings> settings,
      Provider<PermissionsMonitor> permissionListener) {
    this.context = context;
    this.tracker = tracker;
    this.analytics = analytics;
    this.activityRouter = activityRouter;
    this.bus = bus;
    this.settings = settings;
    this.permissionListener = permissionListener;
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing another type throws ClassCastException.
    injectFields((RequestPermissionsFragment) instance);
  }

  public void injectFields(RequestPermissionsFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // Only analytics is deferred: DoubleCheck.lazy calls its provider on first access and caches
    // the value.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analytics));
    setActivityRouter(instance, activityRouter.get());
    setBus(instance, bus.get());
    setSettings(instance, settings.get());
    // The PermissionsMonitor is stored under the field name permissionListener. Providers are
    // resolved in the order of these calls, so a failing provider stops injection before the later
    // fields are set.
    setPermissionListener(instance, permissionListener.get());
  }

  public static void setActivityRouter(RequestPermissionsFragment instance,
      ActivityRouter activityRouter) {
    instance.activityRouter = activityRouter;
  }

  public static void setBus(RequestPermissionsFragment instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void setSettings(RequestPermissionsFragment instance, AppSettings settings) {
    instance.settings = settings;
  }

  public static void setPermissionListener(RequestPermissionsFragment instance,
      PermissionsMonitor permissionListener) {
    instance.permissionListener = permissionListener;
  }
}
