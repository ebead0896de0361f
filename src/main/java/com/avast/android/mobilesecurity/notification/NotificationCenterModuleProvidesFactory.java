/*
 * Factory that gets a NotificationHelper from the module's provideHelper method.
 */
package com.avast.android.mobilesecurity.notification;

import com.obvivik.tablet.billing.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationCenterModuleProvidesFactory implements Factory<NotificationHelper> {
  private final NotificationCenterModule module;

  public NotificationCenterModuleProvidesFactory(NotificationCenterModule module) {
    this.module = module;
  }

  @Override
  public NotificationHelper get() {
    return provideInstance();
  }

  public NotificationHelper provideInstance() {
    // A null from provideHelper causes checkNotNull to throw with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(module.provideHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotificationCenterModuleProvidesFactory create(NotificationCenterModule module) {
    return new NotificationCenterModuleProvidesFactory(module);
  }
}
