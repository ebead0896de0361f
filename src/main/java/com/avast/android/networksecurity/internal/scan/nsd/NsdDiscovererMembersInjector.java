/*
 * Sets the nsdManager field of an NsdDiscoverer from a Dagger provider, calling get once per
 * injection. A null target throws NullPointerException instead of being skipped.
 */
package com.avast.android.networksecurity.internal.scan.nsd;

import android.net.nsd.NsdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NsdDiscovererMembersInjector implements MembersInjector<NsdDiscoverer> {
  private final Provider<NsdManager> nsdManagerProvider;

  public NsdDiscovererMembersInjector(Provider<NsdManager> nsdManagerProvider) {  
    // The assert only checks when assertions are enabled, so with them off a null provider is
    // stored as given.
    assert nsdManagerProvider != null;
    this.nsdManagerProvider = nsdManagerProvider;
  }

  @Override
  public void injectMembers(NsdDiscoverer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.nsdManager = nsdManagerProvider.get();
  }

  public static MembersInjector<NsdDiscoverer> createFactory(
      Provider<NsdManager> nsdManagerProvider) {
    return new NsdDiscovererMembersInjector(nsdManagerProvider);
  }
}
