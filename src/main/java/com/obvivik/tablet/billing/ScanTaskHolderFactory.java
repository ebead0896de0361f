/*
 * Supplies ScanTaskHolder objects. get() and create() build a new holder on every call, while
 * provider() always returns one static factory.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

public final class ScanTaskHolderFactory implements Factory<ScanTaskHolder> {
  private static final ScanTaskHolderFactory INSTANCE = new ScanTaskHolderFactory();

  @Override
  public ScanTaskHolder get() {
    return new ScanTaskHolder();
  }

  public ScanTaskHolder create() {
    return new ScanTaskHolder();
  }

  public static Factory<ScanTaskHolder> provider() {
    return INSTANCE;
  }
}
