/*
 * Sets a NoPinResetAccountNotificationBroadcastReceiver's notification factory (its one injected field) from the graph.
 */
package com.avast.android.mobilesecurity.pin.notification;

public final class NoPinResetAccountNotificationBroadcastReceiverInjector {

  private NoPinResetAccountNotificationBroadcastReceiverInjector() {
  }

  public static void injectNoPinResetAccountNotificationFactory(NoPinResetAccountNotificationBroadcastReceiver instance,
      NoPinResetAccountNotificationFactory factory) {
    instance.mNoPinResetAccountNotificationFactory = factory;
  }
}
