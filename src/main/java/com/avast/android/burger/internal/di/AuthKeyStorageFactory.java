/*
 * Supplies an AuthKeyStorage by asking StorageModule for one built from the Context provider's
 * value. Each get() asks the module again. DaggerBurgerComponent wraps this factory in
 * DoubleCheck, so one storage is shared there.
 */
package com.avast.android.burger.internal.di;

import android.content.Context;

import com.avast.android.network.auth.AuthKeyStorage;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthKeyStorageFactory implements Factory<AuthKeyStorage> {  
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public AuthKeyStorageFactory(StorageModule module, Provider<Context> contextProvider) {  

    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthKeyStorage get() {  
    return provideAuthKeyStorage();
  }

  public AuthKeyStorage provideAuthKeyStorage() {  
    // The context is fetched here, when the storage is requested, not when the factory is built. A
    // null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAuthKeyStorage(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthKeyStorage> create(StorageModule module, Provider<Context> contextProvider) {  
    return new AuthKeyStorageFactory(module, contextProvider);
  }
}
