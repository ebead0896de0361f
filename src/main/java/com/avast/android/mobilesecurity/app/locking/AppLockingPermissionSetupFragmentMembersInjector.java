/*
 * Fills an AppLockingPermissionSetupFragment's dependencies from Dagger providers. injectMembers
 * casts the object and calls injectFields, which first sets the shared base fragment fields
 * through BaseFragmentMembersInjector. It then sets this fragment's own fields through the static
 * setters. Each provider is queried once per injection, except FirebaseAnalytics, which
 * DoubleCheck.lazy wraps so that it is created only on the fragment's first get and then reused.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.content.Context;

import com.obvivik.tablet.billing.AppInfoController;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AppLockingPermissionSetupFragmentMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<AppInfoController> appInfoControllerProvider;

  private Provider<PermissionsMonitor> permissionManagerProvider;

  public AppLockingPermissionSetupFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<AppInfoController> appInfoControllerProvider,
      Provider<PermissionsMonitor> permissionManagerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.appInfoControllerProvider = appInfoControllerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing an object of any other type throws ClassCastException.
    injectFields((AppLockingPermissionSetupFragment) instance);
  }

  public void injectFields(AppLockingPermissionSetupFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalyticsProvider));
    setActivityRouter(instance, activityRouterProvider.get());
    setAppInfoController(instance, appInfoControllerProvider.get());
    setPermissionManager(instance, permissionManagerProvider.get());
  }

  /**
   * Each setter writes one field directly, so those fields must stay visible to this package.
   */
  public static void setActivityRouter(AppLockingPermissionSetupFragment instance,
      ActivityRouter activityRouter) {
    instance.activityRouter = activityRouter;
  }

  public static void setAppInfoController(AppLockingPermissionSetupFragment instance,
      AppInfoController appInfoController) {
    instance.appInfoController = appInfoController;
  }

  public static void setPermissionManager(AppLockingPermissionSetupFragment instance,
      PermissionsMonitor permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
