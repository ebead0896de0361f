/*
 * Dagger factory that builds FileShieldController from five providers. Each get() creates a new
 * controller and caches nothing. Context, AppSettings, EventBus and ActivityLogHelper are resolved
 * right away. NotificationCenter is handed over as a Lazy. The static create method just wraps the
 * constructor.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.notification.NotificationCenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileShieldControllerFactory implements Factory<FileShieldController> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<NotificationCenter> notificationHelperProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<ActivityLogHelper> activityLogHelperProvider;

  public FileShieldControllerFactory(
      Provider<Context> contextProvider,
      Provider<AppSettings> settingsProvider,
      Provider<NotificationCenter> notificationHelperProvider,
      Provider<EventBus> busProvider,
      Provider<ActivityLogHelper> activityLogHelperProvider) {  
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.busProvider = busProvider;
    this.activityLogHelperProvider = activityLogHelperProvider;
  }

  @Override
  public FileShieldController get() {  
    // DoubleCheck.lazy calls the NotificationCenter provider at most once, on the first get of the
    // Lazy, and reuses that instance afterwards. The argument order must match the controller's
    // constructor.
    return new FileShieldController(contextProvider.get(), settingsProvider.get(), DoubleCheck.lazy(notificationHelperProvider), busProvider.get(), activityLogHelperProvider.get());  }

  public static FileShieldControllerFactory create(
      Provider<Context> contextProvider,
      Provider<AppSettings> settingsProvider,
      Provider<NotificationCenter> notificationHelperProvider,
      Provider<EventBus> busProvider,
      Provider<ActivityLogHelper> activityLogHelperProvider) {  
    // Equivalent to calling the constructor; kept static so callers need no instance to build the
    // factory.
    return new FileShieldControllerFactory(contextProvider, settingsProvider, notificationHelperProvider, busProvider, activityLogHelperProvider);  }
}
