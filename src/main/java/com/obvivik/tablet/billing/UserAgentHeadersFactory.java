/*
 * Dagger factory that builds a new UserAgentHeaders on every get() through one shared factory
 * instance, because the class takes no dependencies.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

public final class UserAgentHeadersFactory implements Factory<UserAgentHeaders> {
  private static final UserAgentHeadersFactory INSTANCE = new UserAgentHeadersFactory();

  @Override
  public UserAgentHeaders get() {
    return create();
  }

  public UserAgentHeaders create() {
    return new UserAgentHeaders();
  }

  public static UserAgentHeadersFactory getInstance() {
    return INSTANCE;
  }
}
