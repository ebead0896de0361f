/*
 * Supplies SessionHolder2 objects. get() and create() build a new holder on every call, while
 * provider() always returns one static factory.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

public final class SessionHolderFactory implements Factory<SessionHolder2> {
  private static final SessionHolderFactory INSTANCE = new SessionHolderFactory();

  @Override
  public SessionHolder2 get() {
    return new SessionHolder2();
  }

  public SessionHolder2 create() {
    return new SessionHolder2();
  }

  public static Factory<SessionHolder2> provider() {
    return INSTANCE;
  }
}
