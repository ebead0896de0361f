/*
 * Supplies the RuleSet from AppModule.provideRuleSet, which builds a new VersionRuleSet on each
 * call. There are no providers to consult.
 */
package com.avast.android.burger.internal.di;

import com.avast.android.burger.internal.rules.RuleSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory factory} for the {@link RuleSet} instances.
 */
public final class RuleSetFactory implements Factory<RuleSet> {
  private final AppModule module;

  public RuleSetFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public RuleSet get() {
    return provideRuleSet();
  }

  public RuleSet provideRuleSet() {
    return Preconditions.checkNotNull(module.provideRuleSet(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RuleSet> create(AppModule module) {
    return new RuleSetFactory(module);
  }
}
