/*
 * Fills the dependencies of TaskKillerNotificationService: the kill switch, the cached list of
 * running apps, the settings and the NotificationCenter. injectMembers hands off to injectFields,
 * which reads each provider once and assigns the values through static setters.
 */
package com.avast.android.mobilesecurity.notification;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.ItemCache;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.service.BaseIntentServiceInjector;
import com.avast.android.notification.NotificationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskKillerNotificationServiceInjector implements MembersInjector<TaskKillerNotificationService> {
  private Provider<NotificationCenter> notificationManager;
  private Provider<ItemCache> runningAppsCache;
  private Provider<AppSettings> settings;
  private Provider<KillSwitch> killSwitch;

  public TaskKillerNotificationServiceInjector(
      Provider<NotificationCenter> notificationManager,
      Provider<ItemCache> runningAppsCache,
      Provider<AppSettings> settings,
      Provider<KillSwitch> killSwitch) {
    this.notificationManager = notificationManager;
    this.runningAppsCache = runningAppsCache;
    this.settings = settings;
    this.killSwitch = killSwitch;
  }

  @Override
  public void injectMembers(TaskKillerNotificationService instance) {
    injectFields(instance);
  }

  public void injectFields(TaskKillerNotificationService instance) {
    // The kill switch is a field the service inherits, so the base intent service's setter is used
    // here, as in the other service injectors.
    BaseIntentServiceInjector.injectKillSwitch(instance, killSwitch.get());
    injectRunningAppsCache(instance, runningAppsCache.get());
    injectSettings(instance, settings.get());
    injectNotificationManager(instance, notificationManager.get());
  }

  /**
   * The running-apps cache is the service's only dependency that is specific to task killing; the
   * other three are common notification and service wiring.
   */
  public static void injectRunningAppsCache(TaskKillerNotificationService instance,
      ItemCache runningAppsCache) {
    instance.mRunningAppsCache = runningAppsCache;
  }

  public static void injectSettings(TaskKillerNotificationService instance, AppSettings settings) {
    instance.mSettings = settings;
  }

  public static void injectNotificationManager(TaskKillerNotificationService instance,
      NotificationCenter notificationManager) {
    instance.mNotificationManager = notificationManager;
  }
}
