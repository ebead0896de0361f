/*
 * Dagger members injector that assigns HeartBeatJob's package-private burger and storage fields
 * from a BurgerConfig provider and a BurgerStorage provider. It asks each provider once per
 * injectMembers call. The constructor's asserts run only when assertions are enabled. A null
 * instance is rejected with NullPointerException before either provider is asked.
 */
package com.avast.android.burger.internal.jobs;

import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.storage.BurgerStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeartBeatJobMembersInjector implements MembersInjector<HeartBeatJob> {
  private final Provider<BurgerConfig> burgerProvider;

  private final Provider<BurgerStorage> storageProvider;

  public HeartBeatJobMembersInjector(Provider<BurgerConfig> burgerProvider, Provider<BurgerStorage> storageProvider) {  
    assert burgerProvider != null;
    this.burgerProvider = burgerProvider;  
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<HeartBeatJob> create(Provider<BurgerConfig> burgerProvider, Provider<BurgerStorage> storageProvider) {    
    return new HeartBeatJobMembersInjector(burgerProvider, storageProvider);
  }

  @Override
  public void injectMembers(HeartBeatJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.burger = burgerProvider.get();
    instance.storage = storageProvider.get();
  }
}
