/*
 * Sets the single AppSettings field on NotificationOpenedBroadcastReceiver.
 */
package com.avast.android.mobilesecurity.notification;

import com.obvivik.tablet.billing.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationOpenedInjector implements MembersInjector<NotificationOpenedBroadcastReceiver> {
  private Provider<AppSettings> settingsProvider;

  public NotificationOpenedInjector(Provider<AppSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(NotificationOpenedBroadcastReceiver instance) {
    injectFields(instance);
  }

  /**
   * Reads settingsProvider once for each receiver instance it fills.
   */
  public void injectFields(NotificationOpenedBroadcastReceiver instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(NotificationOpenedBroadcastReceiver instance,
      AppSettings settings) {
    instance.mSettings = settings;
  }
}
