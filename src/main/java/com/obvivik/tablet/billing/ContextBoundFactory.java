/*
 * Dagger factory that builds a new ContextBound on every call: get() delegates to newInstance(),
 * which reads a Context from the injected provider at that moment and passes it to the
 * constructor.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextBoundFactory implements Factory<ContextBound> {
  private final Provider<Context> contextProvider;

  public ContextBoundFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextBound get() {
    return newInstance();
  }

  public ContextBound newInstance() {
    return new ContextBound(contextProvider.get());
  }

  public static ContextBoundFactory create(Provider<Context> contextProvider) {
    return new ContextBoundFactory(contextProvider);
  }
}
