package com.obvivik.tablet.billing;

import dagger.internal.Factory;

/**
 * Supplies LqsTracker instances for dependency injection. create returns one shared factory, and
 * each get makes a new tracker.
 */
public final class LqsTrackerFactory implements Factory<LqsTracker> {
  private static final LqsTrackerFactory INSTANCE = new LqsTrackerFactory();

  @Override
  public LqsTracker get() {
    return newInstance();
  }

  public LqsTracker newInstance() {
    return new LqsTracker();
  }

  public static LqsTrackerFactory create() {
    return INSTANCE;
  }
}
