/*
 * Dagger factory that builds WebShieldController from six providers. Each get() creates a new
 * controller and caches nothing. Context, AppSettings, EventBus and ActivityLogHelper are resolved
 * at once. NotificationCenter and Tracker are passed as Lazy, so they are only built when the
 * controller first needs them. The static create method wraps the constructor.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.notification.NotificationCenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebShieldControllerFactory implements Factory<WebShieldController> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<NotificationCenter> notificationHelperProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<ActivityLogHelper> activityLogHelperProvider;

  /**
   * Supplies the Tracker, which the controller stores under the name dispatcher.
   */
  private final Provider<Tracker> dispatcherProvider;

  public WebShieldControllerFactory(
      Provider<Context> contextProvider,
      Provider<AppSettings> settingsProvider,
      Provider<NotificationCenter> notificationHelperProvider,
      Provider<EventBus> busProvider,
      Provider<ActivityLogHelper> activityLogHelperProvider,
      Provider<Tracker> dispatcherProvider) {  
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.busProvider = busProvider;
    this.activityLogHelperProvider = activityLogHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WebShieldController get() {  
    // DoubleCheck.lazy calls each wrapped provider at most once and reuses the result; the
    // argument order must match the controller's constructor.
    return new WebShieldController(contextProvider.get(), settingsProvider.get(), DoubleCheck.lazy(notificationHelperProvider), busProvider.get(), activityLogHelperProvider.get(), DoubleCheck.lazy(dispatcherProvider));  }

  public static WebShieldControllerFactory create(
      Provider<Context> contextProvider,
      Provider<AppSettings> settingsProvider,
      Provider<NotificationCenter> notificationHelperProvider,
      Provider<EventBus> busProvider,
      Provider<ActivityLogHelper> activityLogHelperProvider,
      Provider<Tracker> dispatcherProvider) {  
    // Same as the constructor; static so a factory can be built without an instance.
    return new WebShieldControllerFactory(contextProvider, settingsProvider, notificationHelperProvider, busProvider, activityLogHelperProvider, dispatcherProvider);  }
}
