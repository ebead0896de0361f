/*
 * Sets a TemporaryDisableApplockingService's app locking controller (its one injected field) from the graph.
 */
package com.avast.android.mobilesecurity.applocking;

public final class TemporaryDisableApplockingServiceInjector {

  private TemporaryDisableApplockingServiceInjector() {
  }

  public static void injectAppLocking(TemporaryDisableApplockingService instance, AppLockController appLocking) {
    instance.mAppLocking = appLocking;
  }
}
