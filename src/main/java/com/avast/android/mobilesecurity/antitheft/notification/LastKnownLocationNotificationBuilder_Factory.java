/*
 * Dagger factory for LastKnownLocationNotificationBuilder: get() reads the context and data
 * factory providers on each call and returns a new builder, and create is a static equivalent of
 * the constructor.
 */
package com.avast.android.mobilesecurity.antitheft.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastKnownLocationNotificationBuilder_Factory implements Factory<LastKnownLocationNotificationBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<LastKnownLocationNotificationDataFactory> dataFactoryProvider;

  public LastKnownLocationNotificationBuilder_Factory(
      Provider<Context> contextProvider,
      Provider<LastKnownLocationNotificationDataFactory> dataFactoryProvider) {
    this.contextProvider = contextProvider;
    this.dataFactoryProvider = dataFactoryProvider;
  }

  @Override
  public LastKnownLocationNotificationBuilder get() {
    // Nothing is cached, so two get() calls yield two builders, each with whatever data factory
    // the provider returns at that moment.
    return new LastKnownLocationNotificationBuilder(contextProvider.get(), dataFactoryProvider.get());
  }

  public static LastKnownLocationNotificationBuilder_Factory create(
      Provider<Context> contextProvider,
      Provider<LastKnownLocationNotificationDataFactory> dataFactoryProvider) {
    return new LastKnownLocationNotificationBuilder_Factory(contextProvider, dataFactoryProvider);
  }
}
