/*
 * Dagger members injector that fills an AccountActivity's injected fields from providers.
 * injectMembers casts the object and hands it to injectFields. injectFields first sets the fields
 * declared on the base activity through BaseActivityMembersInjector, then the activity's own five
 * fields through the static setters below. Some dependencies are fetched eagerly with get() during
 * injection. Others are wrapped with DoubleCheck.lazy, so they are created on first use and cached
 * after that. Every provider field must be non-null before injectFields runs, or it throws
 * NullPointerException.
 */
package com.avast.android.mobilesecurity.app.account;

import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotifications;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.notification.NotificationCenter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AccountActivityMembersInjector implements MembersInjector {
  private Provider<ToggleableState> settingsProvider;

  private Provider<BurgerEventSink> burgerTrackerProvider;

  private Provider<EulaHelper> eulaHelperProvider;

  private Provider<KillSwitch> killSwitchProvider;

  private Provider<DashboardPopupManager> configProvider;

  private Provider<Tracker> sessionProvider;

  private Provider<BillingScreenApi> billingProviderHelperProvider;

  private Provider<EventBus> busProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  private Provider<AntiTheftNotifications> antiTheftNotificationFactoryProvider;

  private Provider<NotificationCenter> notificationManagerProvider;

  public AccountActivityMembersInjector(
      Provider<ToggleableState> settingsProvider,
      Provider<BurgerEventSink> burgerTrackerProvider,
      Provider<EulaHelper> eulaHelperProvider,
      Provider<KillSwitch> killSwitchProvider,
      Provider<DashboardPopupManager> configProvider,
      Provider<Tracker> sessionProvider,
      Provider<BillingScreenApi> billingProviderHelperProvider,
      Provider<EventBus> busProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<AntiTheftNotifications> antiTheftNotificationFactoryProvider,
      Provider<NotificationCenter> notificationManagerProvider) {
    this.settingsProvider = settingsProvider;
    this.burgerTrackerProvider = burgerTrackerProvider;
    this.eulaHelperProvider = eulaHelperProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.billingProviderHelperProvider = billingProviderHelperProvider;
    this.busProvider = busProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.antiTheftNotificationFactoryProvider = antiTheftNotificationFactoryProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any object that is not an AccountActivity.
    injectFields((AccountActivity) instance);
  }

  public void injectFields(AccountActivity instance) {
    // Provider and setter names do not match, so on each line the value goes to the base setter
    // named on that same line; match them by line when editing.
    BaseActivityMembersInjector.injectAdConsentChecker(instance, settingsProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerTrackerProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaHelperProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls get() once, on first use, and
    // returns that same instance afterwards, so no KillSwitch is created during injection.
    BaseActivityMembersInjector.injectKillswitchOperator(instance, DoubleCheck.lazy(killSwitchProvider));
    BaseActivityMembersInjector.injectPopupController(instance, DoubleCheck.lazy(configProvider));
    BaseActivityMembersInjector.injectTracker(instance, sessionProvider.get());
    // Resolved immediately, so the billing helper and the bus exist before the activity uses them.
    setBillingProviderHelper(instance, billingProviderHelperProvider.get());
    setBus(instance, busProvider.get());
    // These three are deferred the same way as the kill switch and are created only when the
    // activity first asks for them.
    setLicenseCheckHelper(instance, DoubleCheck.lazy(licenseCheckHelperProvider));
    setAntiTheftNotificationFactory(instance, DoubleCheck.lazy(antiTheftNotificationFactoryProvider));
    setNotificationManager(instance, DoubleCheck.lazy(notificationManagerProvider));
  }

  /**
   * A plain field assignment with no null check; whatever is passed in is stored as is.
   */
  public static void setBillingProviderHelper(AccountActivity instance,
      BillingScreenApi mBillingProviderHelper) {
    instance.mBillingProviderHelper = mBillingProviderHelper;
  }

  public static void setBus(AccountActivity instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void setLicenseCheckHelper(AccountActivity instance,
      Lazy<LicenseStatus> mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }

  public static void setAntiTheftNotificationFactory(AccountActivity instance,
      Lazy<AntiTheftNotifications> mAntiTheftNotificationFactory) {
    instance.mAntiTheftNotificationFactory = mAntiTheftNotificationFactory;
  }

  public static void setNotificationManager(AccountActivity instance,
      Lazy<NotificationCenter> mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }
}
