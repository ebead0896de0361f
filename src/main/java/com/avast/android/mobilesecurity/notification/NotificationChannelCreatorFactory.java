/*
 * Builds a NotificationChannelCreator from providers for the application context, the
 * NotificationCenter and the EventBus. Each get() call constructs a new creator, because the
 * factory keeps no instance of its own.
 */
package com.avast.android.mobilesecurity.notification;

import android.content.Context;

import com.obvivik.tablet.billing.EventBus;
import com.avast.android.notification.NotificationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationChannelCreatorFactory implements Factory<NotificationChannelCreator> {
  /**
   * The three providers follow the order of NotificationChannelCreator's constructor arguments.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NotificationCenter> notificationManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public NotificationChannelCreatorFactory(Provider<Context> contextProvider,
      Provider<NotificationCenter> notificationManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public NotificationChannelCreator get() {
    return provideInstance();
  }

  public NotificationChannelCreator provideInstance() {
    // All three dependencies are resolved now, at construction time. Building a creator does not
    // create any channels; createChannels has to be called separately.
    return new NotificationChannelCreator(contextProvider.get(), notificationManagerProvider.get(), eventBusProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static NotificationChannelCreatorFactory create(Provider<Context> contextProvider, Provider<NotificationCenter> notificationManagerProvider, Provider<EventBus> eventBusProvider) {
    return new NotificationChannelCreatorFactory(contextProvider, notificationManagerProvider, eventBusProvider);
  }
}
