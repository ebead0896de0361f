/*
 * Fills the injected fields of AvgSettingsMigrationService from Dagger providers: injectMembers
 * calls injectFields, which asks each provider for one instance and assigns it. The kill switch is
 * set through BaseIntentServiceInjector. The three service-specific fields have static setters
 * that can also be called directly with a ready instance.
 */
package com.avast.android.mobilesecurity.settings.migration.service;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.service.BaseIntentServiceInjector;
import com.avast.android.mobilesecurity.settings.migration.Migration;
import com.avast.android.notification.NotificationCenter;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

public final class AvgSettingsMigrationServiceMembersInjector implements MembersInjector<AvgSettingsMigrationService> {
  private Provider<KillSwitch> killSwitchProvider;

  private Provider<AppSettings> settingsProvider;

  private Provider<Set<Migration>> settingsMigratorsProvider;

  private Provider<NotificationCenter> notificationManagerProvider;

  public AvgSettingsMigrationServiceMembersInjector(Provider<KillSwitch> killSwitchProvider,
      Provider<AppSettings> settingsProvider, Provider<Set<Migration>> settingsMigratorsProvider,
      Provider<NotificationCenter> notificationManagerProvider) {
    this.killSwitchProvider = killSwitchProvider;
    this.settingsProvider = settingsProvider;
    this.settingsMigratorsProvider = settingsMigratorsProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<AvgSettingsMigrationService> create(
      Provider<KillSwitch> killSwitchProvider, Provider<AppSettings> settingsProvider,
      Provider<Set<Migration>> settingsMigratorsProvider,
      Provider<NotificationCenter> notificationManagerProvider) {
    return new AvgSettingsMigrationServiceMembersInjector(killSwitchProvider, settingsProvider,
        settingsMigratorsProvider, notificationManagerProvider);
  }

  @Override
  public void injectMembers(AvgSettingsMigrationService instance) {
    injectFields(instance);
  }

  public void injectFields(AvgSettingsMigrationService instance) {
    // Every call asks each provider again, so whether the service gets shared or fresh objects
    // depends on how each provider is scoped.
    BaseIntentServiceInjector.injectKillSwitch(instance, killSwitchProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectSettingsMigrators(instance, settingsMigratorsProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static void injectSettings(AvgSettingsMigrationService instance, AppSettings settings) {
    // Writes straight to the package-private field, which works because this class shares the
    // service's package.
    instance.mSettings = settings;
  }

  public static void injectSettingsMigrators(AvgSettingsMigrationService instance,
      Set<Migration> settingsMigrators) {
    instance.mSettingsMigrators = settingsMigrators;
  }

  public static void injectNotificationManager(AvgSettingsMigrationService instance,
      NotificationCenter notificationManager) {
    instance.mNotificationManager = notificationManager;
  }
}
