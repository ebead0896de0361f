/*
 * Dagger factory that builds a new PreActivationNotificationFactory each time get or
 * provideInstance is called. It pulls the context and settings from their providers at that moment
 * rather than when the factory itself is created, and create is a static shorthand for the
 * constructor.
 */
package com.avast.android.mobilesecurity.app.eula;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreActivationNotificationFactory_Factory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> settingsProvider;

  public PreActivationNotificationFactory_Factory(Provider<Context> contextProvider,
      Provider<AppSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public PreActivationNotificationFactory provideInstance() {
    return new PreActivationNotificationFactory(contextProvider.get(), settingsProvider.get());
  }

  public static PreActivationNotificationFactory_Factory create(
      Provider<Context> contextProvider, Provider<AppSettings> settingsProvider) {
    return new PreActivationNotificationFactory_Factory(contextProvider, settingsProvider);
  }
}
