/*
 * Members injection of CancelTaskKillerNotificationReceiver: the notification center it cancels
 * the task-killer notification through.
 */
package com.avast.android.mobilesecurity.notification;

import com.avast.android.notification.NotificationCenter;

public final class CancelTaskKillerNotificationReceiverMembersInjector {

  private CancelTaskKillerNotificationReceiverMembersInjector() {
  }

  public static void injectNotificationManager(CancelTaskKillerNotificationReceiver instance,
      NotificationCenter notificationManager) {
    instance.mNotificationManager = notificationManager;
  }
}
