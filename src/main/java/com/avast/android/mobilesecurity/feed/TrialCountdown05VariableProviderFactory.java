/*
 * Produces the trial countdown variable numbered 05 by passing a TrialCountdownVariableSource to
 * FeedModule.provideTrialCountdown05Variable.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.TrialCountdownVariableSource;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrialCountdown05VariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
  private final FeedModule feedModule;

  /**
   * The same source type feeds all six trial countdown factories. This one differs from the rest
   * only in calling the 05 module method.
   */
  private final Provider<TrialCountdownVariableSource> trialCountdownSourceProvider;

  public TrialCountdown05VariableProviderFactory(FeedModule feedModule, Provider<TrialCountdownVariableSource> trialCountdownSourceProvider) {
    this.feedModule = feedModule;
    this.trialCountdownSourceProvider = trialCountdownSourceProvider;
  }

  /**
   * The source is looked up at call time, not at construction. If the module returns null,
   * Preconditions.checkNotNull throws a NullPointerException with the fixed message.
   */
  @Override
  public AbstractVariableProvider<?> get() {
    AbstractVariableProvider<?> result = feedModule.provideTrialCountdown05Variable(trialCountdownSourceProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrialCountdown05VariableProviderFactory create(FeedModule feedModule,
      Provider<TrialCountdownVariableSource> trialCountdownSourceProvider) {
    return new TrialCountdown05VariableProviderFactory(feedModule, trialCountdownSourceProvider);
  }
}
