package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fills a SettingsAboutFragment's injected fields: first the shared base-fragment ones through
 * BaseFragmentMembersInjector, then the activity router and the VPN flag. The static setters each
 * assign one field, so they can also be called on their own.
 */
public final class SettingsAboutFragmentMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  /**
   * Supplies a boxed Boolean that injectVpnEnabled stores as-is into mIsVpnEnabled.
   */
  private Provider<Boolean> vpnEnabledProvider;

  public SettingsAboutFragmentMembersInjector(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ActivityRouter> activityRouterProvider, Provider<Boolean> vpnEnabledProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.vpnEnabledProvider = vpnEnabledProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for an instance of any other type.
    injectFields((SettingsAboutFragment) instance);
  }

  public void injectFields(SettingsAboutFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // The analytics object is not created here; DoubleCheck.lazy resolves it on the first get and
    // returns that same instance afterwards.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
    // The router and the VPN flag are resolved from their providers at injection time, in this
    // order.
    injectActivityRouter(instance, activityRouterProvider.get());
    injectVpnEnabled(instance, vpnEnabledProvider.get());
  }

  public static void injectActivityRouter(SettingsAboutFragment instance,
      ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }

  public static void injectVpnEnabled(SettingsAboutFragment instance, Boolean vpnEnabled) {
    instance.mIsVpnEnabled = vpnEnabled;
  }
}
