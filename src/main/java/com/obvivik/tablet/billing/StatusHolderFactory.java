/*
 * Static provider() returns one shared factory. Its get() and create() build a new StatusHolder on
 * every call and never reuse one.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

public final class StatusHolderFactory implements Factory<StatusHolder> {
  private static final StatusHolderFactory INSTANCE = new StatusHolderFactory();

  @Override
  public StatusHolder get() {
    return new StatusHolder();
  }

  public StatusHolder create() {
    return new StatusHolder();
  }

  public static Factory<StatusHolder> provider() {
    return INSTANCE;
  }
}
