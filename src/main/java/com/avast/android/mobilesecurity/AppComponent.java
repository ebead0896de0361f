/*
 * The application's object graph as its users see it: members injection and the objects handed
 * out directly. MobileSecurityComponent implements it.
 */
package com.avast.android.mobilesecurity;

import android.content.Context;

import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.notification.NotificationCenter;

public interface AppComponent {
  /**
   * Members injection for any target: the component's injector for the target's class (or the
   * nearest superclass that has one) fills its @Inject members.
   */
  void inject(Object instance);

  Context getContext();

  KillSwitch getKillSwitch();

  NotificationCenter getNotificationCenter();
}
