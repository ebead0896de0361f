/*
 * Dagger members injector for CleanupScheduledJob. injectMembers forwards to injectFields, which
 * pulls one instance from each of the three providers and writes it into the job's package-visible
 * fields through static setters.
 */
package com.avast.android.mobilesecurity.cleanup.job;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.cleanup.rx.CleanupObservables;
import com.avast.android.notification.NotificationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleanupScheduledJobMembersInjector implements MembersInjector<CleanupScheduledJob> {
  private Provider<CleanupObservables> cleanupObservablesProvider;
  private Provider<AppSettings> appSettingsProvider;
  private Provider<NotificationCenter> notificationCenterProvider;

  public CleanupScheduledJobMembersInjector(
      Provider<CleanupObservables> cleanupObservablesProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<NotificationCenter> notificationCenterProvider) {
    this.cleanupObservablesProvider = cleanupObservablesProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.notificationCenterProvider = notificationCenterProvider;
  }

  @Override
  public void injectMembers(CleanupScheduledJob instance) {
    injectFields(instance);
  }

  /**
   * Unlike the service injector, there is no base-class step here. The order of the three setters
   * does not matter because none of them reads another field.
   */
  public void injectFields(CleanupScheduledJob instance) {
    setCleanupObservables(instance, cleanupObservablesProvider.get());
    setSettings(instance, appSettingsProvider.get());
    setNotificationManager(instance, notificationCenterProvider.get());
  }

  public static void setCleanupObservables(CleanupScheduledJob instance,
      CleanupObservables mCleanupObservables) {
    instance.mCleanupObservables = mCleanupObservables;
  }

  public static void setSettings(CleanupScheduledJob instance, AppSettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void setNotificationManager(CleanupScheduledJob instance, NotificationCenter mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }
}
