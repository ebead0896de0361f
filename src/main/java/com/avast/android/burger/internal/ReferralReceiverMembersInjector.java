/*
 * Supplies ReferralReceiver's only injected field, burgerApi, from a BurgerConfig provider; create
 * is a static factory equal to the constructor.
 */
package com.avast.android.burger.internal;

import com.avast.android.burger.BurgerConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReferralReceiverMembersInjector
    implements MembersInjector<ReferralReceiver> {
  private final Provider<BurgerConfig> burgerApiProvider;

  public ReferralReceiverMembersInjector(
      Provider<BurgerConfig> burgerApiProvider) {
    assert burgerApiProvider != null;
    this.burgerApiProvider = burgerApiProvider;
  }

  public static MembersInjector<ReferralReceiver> create(
      Provider<BurgerConfig> burgerApiProvider) {
    return new ReferralReceiverMembersInjector(burgerApiProvider);
  }

  @Override
  public void injectMembers(ReferralReceiver instance) {
    // Throws before asking the provider, so a null receiver never triggers a get call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.burgerApi = burgerApiProvider.get();
  }

}
