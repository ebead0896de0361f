/*
 * Members injector of the pre-activation notification's dismiss receiver: the one notification
 * factory, which collects the tracking events until the EULA is accepted.
 */
package com.avast.android.mobilesecurity.app.eula;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreActivationNotificationDismissBroadcastReceiverMembersInjector implements MembersInjector {
  private final Provider<PreActivationNotificationFactory> notificationFactoryProvider;

  public PreActivationNotificationDismissBroadcastReceiverMembersInjector(
      Provider<PreActivationNotificationFactory> notificationFactoryProvider) {
    this.notificationFactoryProvider = notificationFactoryProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    setNotificationFactory((PreActivationNotificationDismissBroadcastReceiver) instance, notificationFactoryProvider.get());
  }

  public static void setNotificationFactory(PreActivationNotificationDismissBroadcastReceiver instance,
      PreActivationNotificationFactory notificationFactory) {
    instance.mPreActivationNotificationFactory = notificationFactory;
  }
}
