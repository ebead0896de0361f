/*
 * Dagger factory that builds a new InterstitialScreenVariantResolver on each get; the resolver has
 * no dependencies, so one shared factory instance serves every injection.
 */
package com.avast.android.mobilesecurity.subscription;

import dagger.internal.Factory;

public final class InterstitialScreenVariantResolverFactory implements Factory<InterstitialScreenVariantResolver> {
  private static final InterstitialScreenVariantResolverFactory INSTANCE = new InterstitialScreenVariantResolverFactory();

  @Override
  public InterstitialScreenVariantResolver get() {
    return new InterstitialScreenVariantResolver();
  }

  public static InterstitialScreenVariantResolverFactory create() {
    return INSTANCE;
  }
}
