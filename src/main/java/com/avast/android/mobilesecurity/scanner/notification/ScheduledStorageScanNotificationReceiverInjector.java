/*
 * Fills ScheduledStorageScanNotificationReceiver's two injected fields from providers.
 * injectMembers casts its argument, so any other type throws ClassCastException. injectReceiver
 * calls get() on both providers every time it runs.
 */
package com.avast.android.mobilesecurity.scanner.notification;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.notification.NotificationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduledStorageScanNotificationReceiverInjector implements MembersInjector {
  private Provider<AppSettings> mSettingsProvider;
  private Provider<NotificationCenter> mNotificationManagerProvider;

  public ScheduledStorageScanNotificationReceiverInjector(
      Provider<AppSettings> mSettingsProvider,
      Provider<NotificationCenter> mNotificationManagerProvider) {
    this.mSettingsProvider = mSettingsProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectReceiver((ScheduledStorageScanNotificationReceiver) instance);
  }

  public void injectReceiver(ScheduledStorageScanNotificationReceiver receiver) {
      setSettings(receiver, mSettingsProvider.get());
      setNotificationManager(receiver, mNotificationManagerProvider.get());
  }

  /**
   * These static setters write the receiver's package-private fields directly, which is why those
   * fields cannot be private.
   */
  public static void setSettings(ScheduledStorageScanNotificationReceiver receiver, AppSettings imSettings) {
      receiver.mSettings = imSettings;
  }
  public static void setNotificationManager(ScheduledStorageScanNotificationReceiver receiver, NotificationCenter imNotificationManager) {
      receiver.mNotificationManager = imNotificationManager;
  }
}
