/*
 * Supplies a RecordStore that StorageModule builds around the ConfigAccessor. The accessor is
 * pulled from its provider only inside provideRecordStore(), so constructing this factory creates
 * nothing. In DaggerBurgerComponent both providers are cached, so the store and the accessor it
 * holds are shared.
 */
package com.avast.android.burger.internal.di;

import com.avast.android.burger.internal.config.ConfigAccessor;
import com.avast.android.burger.internal.storage.RecordStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordStoreFactory implements Factory<RecordStore> {  
  private final StorageModule module;

  private final Provider<ConfigAccessor> configAccessorProvider;

  public RecordStoreFactory(StorageModule module, Provider<ConfigAccessor> configAccessorProvider) {  

    assert module != null;
    this.module = module;
    // Checked only with JVM assertions enabled, so a null provider otherwise surfaces later as a
    // NullPointerException in provideRecordStore().
    assert configAccessorProvider != null;
    this.configAccessorProvider = configAccessorProvider;
  }

  @Override
  public RecordStore get() {  
    return provideRecordStore();
  }

  public RecordStore provideRecordStore() {  
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRecordStore(configAccessorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecordStore> create(StorageModule module, Provider<ConfigAccessor> configAccessorProvider) {  
    return new RecordStoreFactory(module, configAccessorProvider);
  }
}
