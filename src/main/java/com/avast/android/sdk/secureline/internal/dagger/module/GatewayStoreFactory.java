/*
 * Carries out GatewayModule's GatewayStore binding: get() fetches the SecureLineDatabase and the
 * SecureLineStore, has the module build a GatewayStore from them and throws NullPointerException
 * if that result is null.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import com.obvivik.tablet.billing.GatewayStore;
import com.obvivik.tablet.billing.SecureLineStore;
import com.avast.android.sdk.secureline.internal.db.SecureLineDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GatewayStoreFactory implements Factory<GatewayStore> {
  private final GatewayModule module;

  /**
   * The database binding lives outside GatewayModule, so this provider must be supplied from the
   * component's database wiring.
   */
  private final Provider<SecureLineDatabase> databaseProvider;

  private final Provider<SecureLineStore> storeProvider;

  public GatewayStoreFactory(
      GatewayModule module,
      Provider<SecureLineDatabase> databaseProvider,
      Provider<SecureLineStore> storeProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public GatewayStore get() {
    return Preconditions.checkNotNull(
        module.provideGatewayStore(databaseProvider.get(), storeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the factory as a plain Factory; it adds no checks beyond the constructor's asserts.
   */
  public static Factory<GatewayStore> create(
      GatewayModule module,
      Provider<SecureLineDatabase> databaseProvider,
      Provider<SecureLineStore> storeProvider) {
    return new GatewayStoreFactory(module, databaseProvider, storeProvider);
  }
}
