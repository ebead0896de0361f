/*
 * Dagger factory for MatrixCardFactory backed by one shared static instance; every get() or
 * newInstance() call still returns a new MatrixCardFactory.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

public final class MatrixCardFactoryFactory implements Factory<MatrixCardFactory> {
  private static final MatrixCardFactoryFactory INSTANCE = new MatrixCardFactoryFactory();

  @Override
  public MatrixCardFactory get() {
    return newInstance();
  }

  public MatrixCardFactory newInstance() {
    return new MatrixCardFactory();
  }

  public static MatrixCardFactoryFactory getInstance() {
    return INSTANCE;
  }
}
