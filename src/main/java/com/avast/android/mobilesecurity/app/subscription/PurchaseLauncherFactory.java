/*
 * A Dagger factory that returns a new PurchaseLauncher on every get() call, while getInstance
 * always returns the one shared factory.
 */
package com.avast.android.mobilesecurity.app.subscription;

import dagger.internal.Factory;

public final class PurchaseLauncherFactory implements Factory<PurchaseLauncher> {
  private static final PurchaseLauncherFactory INSTANCE = new PurchaseLauncherFactory();

  @Override
  public PurchaseLauncher get() {
    return createLauncher();
  }

  public PurchaseLauncher createLauncher() {
    return new PurchaseLauncher();
  }

  public static PurchaseLauncherFactory getInstance() {
    return INSTANCE;
  }
}
