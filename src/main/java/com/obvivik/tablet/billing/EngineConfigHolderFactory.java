/*
 * Hands out EngineConfigHolder objects. The static provider() returns one shared factory, whose
 * get() and create() each build a fresh holder, so sharing needs a caching wrapper such as
 * DoubleCheck.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

public final class EngineConfigHolderFactory implements Factory<EngineConfigHolder> {
  private static final EngineConfigHolderFactory INSTANCE = new EngineConfigHolderFactory();

  @Override
  public EngineConfigHolder get() {
    return new EngineConfigHolder();
  }

  public EngineConfigHolder create() {
    return new EngineConfigHolder();
  }

  public static Factory<EngineConfigHolder> provider() {
    return INSTANCE;
  }
}
