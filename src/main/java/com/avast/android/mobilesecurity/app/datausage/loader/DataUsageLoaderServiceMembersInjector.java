/*
 * Fills a DataUsageLoaderService's dependency fields from stored providers. injectMembers casts
 * the object and hands it to injectService, which first sets the kill switch through
 * BaseServiceInjector and then calls one static setter per field. Every dependency except the
 * permissions monitor is fetched from its provider at injection time, while the monitor is wrapped
 * lazily. The static setters write the service's fields directly, so they work only for a service
 * in this package.
 */
package com.avast.android.mobilesecurity.app.datausage.loader;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor;
import com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationFactory;
import com.avast.android.mobilesecurity.datausage.notification.PermaDataUsageNotificationFactory;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.service.BaseServiceInjector;
import com.avast.android.notification.NotificationCenter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DataUsageLoaderServiceMembersInjector implements MembersInjector {
  private Provider<DataUsageNotificationFactory> notificationFactoryProvider;

  private Provider<DataUsageLoader> dataUsageLoaderProvider;

  private Provider<EventBus> busProvider;

  private Provider<PermissionsMonitor> systemPermissionListenerManagerProvider;

  private Provider<NotificationCenter> notificationManagerProvider;

  private Provider<KillSwitch> killSwitchProvider;

  private Provider<PermaDataUsageNotificationFactory> permaNotificationFactoryProvider;

  private Provider<AppSettings> settingsProvider;

  public DataUsageLoaderServiceMembersInjector(
      Provider<DataUsageNotificationFactory> notificationFactoryProvider,
      Provider<DataUsageLoader> dataUsageLoaderProvider,
      Provider<EventBus> busProvider,
      Provider<PermissionsMonitor> systemPermissionListenerManagerProvider,
      Provider<NotificationCenter> notificationManagerProvider,
      Provider<KillSwitch> killSwitchProvider,
      Provider<PermaDataUsageNotificationFactory> permaNotificationFactoryProvider,
      Provider<AppSettings> settingsProvider) {
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.dataUsageLoaderProvider = dataUsageLoaderProvider;
    this.busProvider = busProvider;
    this.systemPermissionListenerManagerProvider = systemPermissionListenerManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.permaNotificationFactoryProvider = permaNotificationFactoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast means any object other than a DataUsageLoaderService fails with a
    // ClassCastException before any field is set.
    injectService((DataUsageLoaderService) instance);
  }

  public void injectService(DataUsageLoaderService service) {
    // The kill switch goes in through the shared base-service injector before any field specific
    // to this service.
    BaseServiceInjector.injectKillSwitch(service, killSwitchProvider.get());
    setBus(service, busProvider.get());
    setDataUsageLoader(service, dataUsageLoaderProvider.get());
    setNotificationFactory(service, notificationFactoryProvider.get());
    setPermaNotificationFactory(service, permaNotificationFactoryProvider.get());
    setSettings(service, settingsProvider.get());
    // DoubleCheck.lazy defers creating the monitor until the service first calls get() on the
    // Lazy, then returns that same instance on every later call, so a service that never needs
    // permission checks never builds one.
    setSystemPermissionListenerManager(service, DoubleCheck.lazy(systemPermissionListenerManagerProvider));
    setNotificationManager(service, notificationManagerProvider.get());
  }

  public static void setBus(DataUsageLoaderService instance, EventBus bus) {
    // Plain field write with no null check; every setter below follows the same pattern.
    instance.mBus = bus;
  }

  public static void setDataUsageLoader(DataUsageLoaderService instance,
      DataUsageLoader dataUsageLoader) {
    instance.mDataUsageLoader = dataUsageLoader;
  }

  public static void setNotificationFactory(DataUsageLoaderService instance,
      DataUsageNotificationFactory notificationFactory) {
    instance.mNotificationFactory = notificationFactory;
  }

  public static void setPermaNotificationFactory(DataUsageLoaderService instance,
      PermaDataUsageNotificationFactory permaNotificationFactory) {
    instance.mPermaNotificationFactory = permaNotificationFactory;
  }

  public static void setSettings(DataUsageLoaderService instance, AppSettings settings) {
    instance.mSettings = settings;
  }

  public static void setSystemPermissionListenerManager(DataUsageLoaderService instance,
      Lazy<PermissionsMonitor> systemPermissionListenerManager) {
    instance.mSystemPermissionListenerManager = systemPermissionListenerManager;
  }

  public static void setNotificationManager(DataUsageLoaderService instance,
      NotificationCenter notificationManager) {
    instance.mNotificationManager = notificationManager;
  }
}
