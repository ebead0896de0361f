/*
 * Assigns BurgerMessageService's seven injected fields from matching Providers when the service
 * calls the component's inject. The field names differ from their types: eventFilter receives the
 * RecordStore and burgerApi the BurgerConfig. The service injects at most once per instance, and
 * only after a component exists, so before that all these fields are null.
 */
package com.avast.android.burger.internal;

import com.avast.analytics.burger.proto.BurgerProto.Identity;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.internal.jobs.Scheduler;
import com.avast.android.burger.internal.rules.RuleSet;
import com.avast.android.burger.internal.storage.EventStore;
import com.avast.android.burger.internal.storage.RecordStore;
import com.avast.android.burger.storage.BurgerStorage;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BurgerMessageServiceMembersInjector
    implements MembersInjector<BurgerMessageService> {
  private final Provider<RuleSet> filteringRulesProvider;

  private final Provider<EventStore> eventStoreProvider;

  private final Provider<RecordStore> eventFilterProvider;

  private final Provider<Identity> identityInfoProvider;

  private final Provider<BurgerConfig> burgerApiProvider;

  private final Provider<Scheduler> jobSchedulerProvider;

  private final Provider<BurgerStorage> storageProvider;

  /**
   * Null providers are caught only when Java assertions are enabled; otherwise they fail at the
   * first injectMembers call.
   */
  public BurgerMessageServiceMembersInjector(
      Provider<RuleSet> filteringRulesProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<RecordStore> eventFilterProvider,
      Provider<Identity> identityInfoProvider,
      Provider<BurgerConfig> burgerApiProvider,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<BurgerStorage> storageProvider) {
    assert filteringRulesProvider != null;
    this.filteringRulesProvider = filteringRulesProvider;
    assert eventStoreProvider != null;
    this.eventStoreProvider = eventStoreProvider;
    assert eventFilterProvider != null;
    this.eventFilterProvider = eventFilterProvider;
    assert identityInfoProvider != null;
    this.identityInfoProvider = identityInfoProvider;
    assert burgerApiProvider != null;
    this.burgerApiProvider = burgerApiProvider;
    assert jobSchedulerProvider != null;
    this.jobSchedulerProvider = jobSchedulerProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking providers in the same order.
   */
  public static MembersInjector<BurgerMessageService> create(
      Provider<RuleSet> filteringRulesProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<RecordStore> eventFilterProvider,
      Provider<Identity> identityInfoProvider,
      Provider<BurgerConfig> burgerApiProvider,
      Provider<Scheduler> jobSchedulerProvider,
      Provider<BurgerStorage> storageProvider) {
    return new BurgerMessageServiceMembersInjector(
        filteringRulesProvider,
        eventStoreProvider,
        eventFilterProvider,
        identityInfoProvider,
        burgerApiProvider,
        jobSchedulerProvider,
        storageProvider);
  }

  @Override
  public void injectMembers(BurgerMessageService instance) {
    // Fails fast on a null service before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.filteringRules = filteringRulesProvider.get();
    // On a late first injection this overwrites any EventQueue the service created for itself in
    // dispatchEvent.
    instance.eventStore = eventStoreProvider.get();
    instance.eventFilter = eventFilterProvider.get();
    instance.identityInfo = identityInfoProvider.get();
    instance.burgerApi = burgerApiProvider.get();
    instance.jobScheduler = jobSchedulerProvider.get();
    instance.storage = storageProvider.get();
  }

}
