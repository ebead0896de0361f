/*
 * Assigns VaultService's dependencies from Dagger providers. injectMembers delegates to
 * injectService. injectService first sets the kill switch through BaseServiceInjector, then sets
 * each of the service's own fields with a static setter that the generated component can also call
 * directly. Each provider's get() is called once per injection.
 */
package com.avast.android.mobilesecurity.app.vault.core;

import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.VaultManager;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.service.BaseServiceInjector;
import com.avast.android.notification.NotificationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VaultServiceMembersInjector implements MembersInjector<VaultService> {
  private Provider<KillSwitch> killSwitchProvider;
  private Provider<EventBus> busProvider;
  private Provider<VaultManager> vaultInitializerProvider;
  private Provider<NotificationCenter> notificationManagerProvider;
  private Provider<Tracker> trackerProvider;

  public VaultServiceMembersInjector(Provider<KillSwitch> killSwitchProvider, Provider<EventBus> busProvider,
      Provider<VaultManager> vaultInitializerProvider, Provider<NotificationCenter> notificationManagerProvider,
      Provider<Tracker> trackerProvider) {
    this.killSwitchProvider = killSwitchProvider;
    this.busProvider = busProvider;
    this.vaultInitializerProvider = vaultInitializerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<VaultService> create(Provider<KillSwitch> killSwitchProvider,
      Provider<EventBus> busProvider, Provider<VaultManager> vaultInitializerProvider,
      Provider<NotificationCenter> notificationManagerProvider, Provider<Tracker> trackerProvider) {
    return new VaultServiceMembersInjector(killSwitchProvider, busProvider, vaultInitializerProvider,
        notificationManagerProvider, trackerProvider);
  }

  public void injectMembers(VaultService instance) {
    injectService(instance);
  }

  public void injectService(VaultService instance) {
    BaseServiceInjector.injectKillSwitch(instance, killSwitchProvider.get());
    injectBus(instance, busProvider.get());
    injectVaultInitializer(instance, vaultInitializerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }


  /**
   * These setters are static, so they can assign one field on any instance without a full
   * injector. They reach the fields directly because they sit in the service's package.
   */
  public static void injectBus(VaultService instance, EventBus proxyBus) {
    instance.mBus = proxyBus;
  }


  public static void injectVaultInitializer(VaultService instance, VaultManager proxyVaultInitializer) {
    instance.mVaultInitializer = proxyVaultInitializer;
  }


  public static void injectNotificationManager(VaultService instance, NotificationCenter proxyNotificationManager) {
    instance.mNotificationManager = proxyNotificationManager;
  }


  public static void injectTracker(VaultService instance, Tracker proxyTracker) {
    instance.mTracker = proxyTracker;
  }
}
