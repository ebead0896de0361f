/*
 * Dagger members injector that assigns DeviceInfoJob's package-private fingerprintStore field from
 * a BurgerStorage provider, once per injectMembers call. The constructor's assert runs only when
 * assertions are enabled. A null instance is rejected with NullPointerException before the
 * provider is asked.
 */
package com.avast.android.burger.internal.jobs;

import com.avast.android.burger.storage.BurgerStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceInfoJobMembersInjector implements MembersInjector<DeviceInfoJob> {
  private final Provider<BurgerStorage> storageProvider;

  public DeviceInfoJobMembersInjector(Provider<BurgerStorage> storageProvider) {  
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<DeviceInfoJob> create(Provider<BurgerStorage> storageProvider) {    
    return new DeviceInfoJobMembersInjector(storageProvider);
  }

  @Override
  public void injectMembers(DeviceInfoJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fingerprintStore = storageProvider.get();
  }
}
