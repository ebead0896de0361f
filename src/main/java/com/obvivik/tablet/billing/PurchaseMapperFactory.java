/*
 * Supplies PurchaseMapper instances for dependency injection. create returns one shared stateless
 * factory, and each get builds a new mapper.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

public final class PurchaseMapperFactory implements Factory<PurchaseMapper> {
  private static final PurchaseMapperFactory INSTANCE = new PurchaseMapperFactory();

  @Override
  public PurchaseMapper get() {
    return newInstance();
  }

  public PurchaseMapper newInstance() {
    return new PurchaseMapper();
  }

  public static PurchaseMapperFactory create() {
    return INSTANCE;
  }
}
