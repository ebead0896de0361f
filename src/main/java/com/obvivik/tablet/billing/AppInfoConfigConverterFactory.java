/*
 * Dagger factory whose shared INSTANCE returns a new AppInfoConfigConverter on every get call; it keeps no
 * state.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

public final class AppInfoConfigConverterFactory implements Factory<AppInfoConfigConverter> {
  private static final AppInfoConfigConverterFactory INSTANCE = new AppInfoConfigConverterFactory();

  @Override
  public AppInfoConfigConverter get() {
    return createConverter();
  }

  public AppInfoConfigConverter createConverter() {
    return new AppInfoConfigConverter();
  }

  public static AppInfoConfigConverterFactory getInstance() {
    return INSTANCE;
  }
}
