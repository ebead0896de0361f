/*
 * Dagger factory whose shared INSTANCE returns a new AppInfoConfig2 on every get call; it keeps no
 * state.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

public final class VaultPresenterFactory implements Factory<AppInfoConfig2> {
  private static final VaultPresenterFactory INSTANCE = new VaultPresenterFactory();

  @Override
  public AppInfoConfig2 get() {
    return createPresenter();
  }

  public AppInfoConfig2 createPresenter() {
    return new AppInfoConfig2();
  }

  public static VaultPresenterFactory getInstance() {
    return INSTANCE;
  }
}
