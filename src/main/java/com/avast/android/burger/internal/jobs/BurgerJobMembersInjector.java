/*
 * Dagger members injector that assigns BurgerJob's package-private sendJob and storage fields
 * directly from two providers, asking each provider once per injectMembers call. The constructor's
 * asserts run only when assertions are enabled. A null instance is rejected with
 * NullPointerException before either provider is asked.
 */
package com.avast.android.burger.internal.jobs;

import com.avast.android.burger.internal.backend.SendJob;
import com.avast.android.burger.storage.BurgerStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BurgerJobMembersInjector implements MembersInjector<BurgerJob> {
  private final Provider<SendJob> sendJobProvider;

  private final Provider<BurgerStorage> storageProvider;

  public BurgerJobMembersInjector(Provider<SendJob> sendJobProvider, Provider<BurgerStorage> storageProvider) {  
    assert sendJobProvider != null;
    this.sendJobProvider = sendJobProvider;  
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<BurgerJob> create(Provider<SendJob> sendJobProvider, Provider<BurgerStorage> storageProvider) {    
    return new BurgerJobMembersInjector(sendJobProvider, storageProvider);
  }

  @Override
  public void injectMembers(BurgerJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sendJob = sendJobProvider.get();
    instance.storage = storageProvider.get();
  }
}
