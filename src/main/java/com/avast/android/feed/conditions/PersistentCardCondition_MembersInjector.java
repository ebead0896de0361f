/*
 * Dagger MembersInjector for PersistentCardCondition that sets the inherited values provider and
 * the key-value storage from their Providers. The storage Provider is stored exactly as passed to
 * create or to the constructor. Subclasses such as ConsumedCondition depend on the storage being
 * set before read or write runs.
 */
package com.avast.android.feed.conditions;

import com.avast.android.feed.ValuesProvider;
import com.avast.android.feed.internal.KeyValueStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersistentCardCondition_MembersInjector implements MembersInjector<PersistentCardCondition> {
  private final Provider<ValuesProvider> valuesProviderProvider;

  private final Provider<KeyValueStorage> keyValueStorageProvider;

  public PersistentCardCondition_MembersInjector(Provider<ValuesProvider> valuesProviderProvider,
      Provider<KeyValueStorage> keyValueStorageProvider) {
    this.valuesProviderProvider = valuesProviderProvider;
    this.keyValueStorageProvider = keyValueStorageProvider;
  }

  public static MembersInjector<PersistentCardCondition> create(
      Provider<ValuesProvider> valuesProviderProvider,
      Provider<KeyValueStorage> keyValueStorageProvider) {
    return new PersistentCardCondition_MembersInjector(valuesProviderProvider, keyValueStorageProvider);
  }

  @Override
  public void injectMembers(PersistentCardCondition instance) {
    // Sets the AbstractCardCondition field through that class's static helper, then the storage
    // declared in PersistentCardCondition.
    AbstractCardCondition_MembersInjector.injectMValuesProvider(instance, valuesProviderProvider.get());
    injectMKeyValueStorage(instance, keyValueStorageProvider.get());
  }

  /**
   * Writes the protected storage field directly. Each call replaces the storage the condition
   * reads from and writes to.
   */
  public static void injectMKeyValueStorage(PersistentCardCondition instance,
      KeyValueStorage mKeyValueStorage) {
    instance.mKeyValueStorage = mKeyValueStorage;
  }
}
