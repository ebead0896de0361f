/*
 * Produces the trial countdown variable numbered 03 by passing a TrialCountdownVariableSource to
 * FeedModule.provideTrialCountdown03Variable.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.TrialCountdownVariableSource;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrialCountdown03VariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
  private final FeedModule feedModule;

  /**
   * This is the same source type used by the other five trial countdown factories. Only the
   * numbered module method in get() distinguishes this binding.
   */
  private final Provider<TrialCountdownVariableSource> trialCountdownSourceProvider;

  public TrialCountdown03VariableProviderFactory(FeedModule feedModule, Provider<TrialCountdownVariableSource> trialCountdownSourceProvider) {
    this.feedModule = feedModule;
    this.trialCountdownSourceProvider = trialCountdownSourceProvider;
  }

  /**
   * Each call obtains the source from its provider and then calls the module. A null result ends
   * in a NullPointerException carrying the fixed message, never in a null return.
   */
  @Override
  public AbstractVariableProvider<?> get() {
    AbstractVariableProvider<?> result = feedModule.provideTrialCountdown03Variable(trialCountdownSourceProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrialCountdown03VariableProviderFactory create(FeedModule feedModule,
      Provider<TrialCountdownVariableSource> trialCountdownSourceProvider) {
    return new TrialCountdown03VariableProviderFactory(feedModule, trialCountdownSourceProvider);
  }
}
