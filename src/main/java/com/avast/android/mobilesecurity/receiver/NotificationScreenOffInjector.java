/*
 * Members injector of NotificationScreenOffReceiver: its notification center (the receiver makes
 * itself, so the graph fills it when it first fires).
 */
package com.avast.android.mobilesecurity.receiver;

import com.avast.android.notification.NotificationCenter;

public final class NotificationScreenOffInjector {

  private NotificationScreenOffInjector() {
  }

  public static void injectNotificationManager(NotificationScreenOffReceiver instance, NotificationCenter notificationManager) {
    instance.mNotificationManager = notificationManager;
  }
}
