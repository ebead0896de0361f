/*
 * The parts of the notification engine the app's graph hands out (NotificationCenterModule): the
 * notification manager that posts, the safe guard that decides what may be posted, the listener
 * the push library hands the engine's messages to, and the dispatcher behind it.
 */
package com.avast.android.notification;

import com.avast.android.notification.internal.push.PushDispatcher;
import com.avast.android.notification.safeguard.SafeGuardManager;
import com.avast.android.push.ModulePushListener;

public interface NotificationCenterCore {

    NotificationCenter getNotificationManager();

    SafeGuardManager getSafeGuardManager();

    ModulePushListener getPushListener();

    PushDispatcher getPushDispatcher();
}
