/*
 * Fills BurgerCore's six package-private injected fields from one Provider each, and the
 * constructor of BurgerCore reaches it through the component's inject call before using any field.
 * The constructor and the static create factory build the same object. The null checks on
 * providers are Java assertions, active only when the runtime enables them.
 */
package com.avast.android.burger.internal;

import android.content.Context;

import com.avast.android.burger.internal.config.ConfigAccessor;
import com.avast.android.burger.internal.jobs.Scheduler;
import com.avast.android.burger.internal.rules.RuleSet;
import com.avast.android.burger.storage.BurgerStorage;
import com.avast.android.listener.BundleDispatcher;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BurgerCoreMembersInjector implements MembersInjector<BurgerCore> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigAccessor> configProvider;

  private final Provider<RuleSet> filteringRulesProvider;

  private final Provider<BundleDispatcher> configClientProvider;

  private final Provider<Scheduler> jobSchedulerProvider;

  private final Provider<BurgerStorage> storageProvider;

  public BurgerCoreMembersInjector(
      Provider<Context> contextProvider,
      Provider<ConfigAccessor> configProvider,
      Provider<RuleSet> filteringRulesProvider,
      Provider<BundleDispatcher> configClientProvider,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<BurgerStorage> storageProvider) {
    // With assertions off, a null provider surfaces only when injectMembers calls get on it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert filteringRulesProvider != null;
    this.filteringRulesProvider = filteringRulesProvider;
    assert configClientProvider != null;
    this.configClientProvider = configClientProvider;
    assert jobSchedulerProvider != null;
    this.jobSchedulerProvider = jobSchedulerProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<BurgerCore> create(
      Provider<Context> contextProvider,
      Provider<ConfigAccessor> configProvider,
      Provider<RuleSet> filteringRulesProvider,
      Provider<BundleDispatcher> configClientProvider,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<BurgerStorage> storageProvider) {
    return new BurgerCoreMembersInjector(
        contextProvider,
        configProvider,
        filteringRulesProvider,
        configClientProvider,
        jobSchedulerProvider,
        storageProvider);
  }

  @Override
  public void injectMembers(BurgerCore instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get on every provider.
    instance.context = contextProvider.get();
    instance.config = configProvider.get();
    instance.filteringRules = filteringRulesProvider.get();
    instance.configClient = configClientProvider.get();
    instance.jobScheduler = jobSchedulerProvider.get();
    instance.storage = storageProvider.get();
  }

}
