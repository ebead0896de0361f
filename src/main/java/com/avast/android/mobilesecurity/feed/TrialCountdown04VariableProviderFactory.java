/*
 * Produces the trial countdown variable numbered 04 by passing a TrialCountdownVariableSource to
 * FeedModule.provideTrialCountdown04Variable.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.TrialCountdownVariableSource;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrialCountdown04VariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
  private final FeedModule feedModule;

  /**
   * Shares its source type with every other trial countdown factory. The numbered module method
   * called in get() is what selects the variable produced here.
   */
  private final Provider<TrialCountdownVariableSource> trialCountdownSourceProvider;

  public TrialCountdown04VariableProviderFactory(FeedModule feedModule, Provider<TrialCountdownVariableSource> trialCountdownSourceProvider) {
    this.feedModule = feedModule;
    this.trialCountdownSourceProvider = trialCountdownSourceProvider;
  }

  /**
   * Fetches the source on every call and calls the module with it. A null module result is turned
   * into a NullPointerException with the fixed message rather than returned.
   */
  @Override
  public AbstractVariableProvider<?> get() {
    AbstractVariableProvider<?> result = feedModule.provideTrialCountdown04Variable(trialCountdownSourceProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrialCountdown04VariableProviderFactory create(FeedModule feedModule,
      Provider<TrialCountdownVariableSource> trialCountdownSourceProvider) {
    return new TrialCountdown04VariableProviderFactory(feedModule, trialCountdownSourceProvider);
  }
}
