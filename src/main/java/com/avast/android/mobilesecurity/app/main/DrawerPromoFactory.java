/*
 * Supplies DrawerPromo instances by calling DrawerModule.provideDrawerPromo with a tracker taken
 * from the provider, and rejects a null result with a NullPointerException. The static proxy
 * applies the same check for callers that already hold a module and a tracker.
 */
package com.avast.android.mobilesecurity.app.main;

import com.obvivik.tablet.billing.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawerPromoFactory implements Factory {
  private Provider<Tracker> tracker;

  private DrawerModule drawerModule;

  public DrawerPromoFactory(DrawerModule drawerModule, Provider<Tracker> tracker) {
    this.drawerModule = drawerModule;
    this.tracker = tracker;
  }

  @Override
  public Object get() {
    return getDrawerPromo();
  }

  public DrawerPromo getDrawerPromo() {
    return Preconditions.checkNotNull(
            drawerModule.provideDrawerPromo(tracker.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link DrawerModule#provideDrawerPromo(Tracker)}. */
  public static DrawerPromo provideDrawerPromo(DrawerModule instance, Tracker tracker) {
    return Preconditions.checkNotNull(instance.provideDrawerPromo(tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
