/*
 * Supplies AldTracker instances for dependency injection. create returns one shared stateless
 * factory, and each get makes a new tracker.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

public final class AldTrackerFactory implements Factory<AldTracker> {
  private static final AldTrackerFactory INSTANCE = new AldTrackerFactory();

  @Override
  public AldTracker get() {
    return newInstance();
  }

  public AldTracker newInstance() {
    return new AldTracker();
  }

  public static AldTrackerFactory create() {
    return INSTANCE;
  }
}
