/*
 * The application's object graph as its users see it: members injection and the objects handed
 * out directly. MobileSecurityComponent implements it.
 */
package com.avast.android.mobilesecurity;

import android.content.Context;

import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.receiver.ScreenUnlockedReceiver;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.notification.NotificationCenter;

public interface AppComponent {
  /**
   * Members injection for any target: the component's injector for the target's class (or the
   * nearest superclass that has one) fills its @Inject members.
   */
  void inject(Object instance);

  void inject(ScreenUnlockedReceiver receiver);

  Context getContext();

  KillSwitch getKillSwitch();

  NotificationCenter getNotificationCenter();

  EventBus getBus();

  AppSettings getSettings();

  AppSettings getAppSettings();

  EulaHelper getEulaHelper();
}
