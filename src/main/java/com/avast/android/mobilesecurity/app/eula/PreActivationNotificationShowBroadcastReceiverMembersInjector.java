/*
 * Sets the two injected fields of a PreActivationNotificationShowBroadcastReceiver from their
 * providers. injectMembers casts to the receiver type and delegates to injectReceiver, which
 * fetches the factory and then the settings, and the static setters write the receiver's
 * package-private fields directly.
 */
package com.avast.android.mobilesecurity.app.eula;

import com.obvivik.tablet.billing.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreActivationNotificationShowBroadcastReceiverMembersInjector implements MembersInjector {
  private Provider<PreActivationNotificationFactory> notificationFactoryProvider;

  private Provider<AppSettings> settingsProvider;

  public PreActivationNotificationShowBroadcastReceiverMembersInjector(
      Provider<PreActivationNotificationFactory> notificationFactoryProvider,
      Provider<AppSettings> settingsProvider) {
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectReceiver((PreActivationNotificationShowBroadcastReceiver) instance);
  }

  public void injectReceiver(PreActivationNotificationShowBroadcastReceiver receiver) {
    setNotificationFactory(receiver, notificationFactoryProvider.get());
    setSettings(receiver, settingsProvider.get());

  }

  public static void setNotificationFactory(PreActivationNotificationShowBroadcastReceiver instance, PreActivationNotificationFactory notificationFactory) {
    instance.mPreActivationNotificationFactory = notificationFactory;
  }

  public static void setSettings(PreActivationNotificationShowBroadcastReceiver instance, AppSettings settings) {
    instance.mSettings = settings;
  }
}
