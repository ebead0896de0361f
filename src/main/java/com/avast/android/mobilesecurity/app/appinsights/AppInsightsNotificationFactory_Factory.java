/*
 * Dagger factory that builds a new AppInsightsNotification each time get() is called. It
 * reads the context, NotificationCenter and AppSettings from their providers at that moment. The
 * static create() builds the factory from the three providers in the same way as the constructor.
 */
package com.avast.android.mobilesecurity.app.appinsights;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.notification.NotificationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInsightsNotificationFactory_Factory implements Factory {
  private final Provider<Context> context;

  private final Provider<NotificationCenter> notifier;

  private final Provider<AppSettings> settings;

  public AppInsightsNotificationFactory_Factory(Provider<Context> context,
      Provider<NotificationCenter> notifier, Provider<AppSettings> settings) {
    this.context = context;
    this.notifier = notifier;
    this.settings = settings;
  }

  @Override
  public Object get() {
    // The raw Factory type returns Object, so this method only delegates to the typed builder.
    return createNotificationFactory();
  }

  public AppInsightsNotification createNotificationFactory() {
    // Nothing is cached here: every call builds a fresh instance from whatever the providers
    // return at that moment.
    return new AppInsightsNotification(context.get(), notifier.get(), settings.get());
  }

  public static AppInsightsNotificationFactory_Factory create(Provider<Context> context,
      Provider<NotificationCenter> notifier, Provider<AppSettings> settings) {
    return new AppInsightsNotificationFactory_Factory(context, notifier, settings);
  }
}
