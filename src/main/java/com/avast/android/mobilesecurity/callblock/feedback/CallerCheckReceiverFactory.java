/*
 * Dagger factory for CallerCheckReceiver. get delegates to createInstance, so each call builds a
 * new receiver from the current provider values; create wraps two providers in a new factory.
 */
package com.avast.android.mobilesecurity.callblock.feedback;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallerCheckReceiverFactory implements Factory<CallerCheckReceiver> {
  private final Provider<Context> contextProvider;
  private final Provider<AppSettings> settingsProvider;

  public CallerCheckReceiverFactory(Provider<Context> contextProvider, Provider<AppSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CallerCheckReceiver get() {
    return createInstance();
  }

  public CallerCheckReceiver createInstance() {
    // Nothing is cached here; every call constructs a separate receiver.
    return new CallerCheckReceiver(contextProvider.get(), settingsProvider.get());
  }

  public static CallerCheckReceiverFactory create(Provider<Context> contextProvider, Provider<AppSettings> settingsProvider) {
    return new CallerCheckReceiverFactory(contextProvider, settingsProvider);
  }
}
