/*
 * Dagger factory for the PackageLister binding. Each get call resolves InstalledPackages from its
 * provider and passes it through the module, which returns it unchanged under the PackageLister
 * type. A null result raises NullPointerException with the message shown.
 */
package com.avast.android.mobilesecurity.scanner.engine.di;

import com.obvivik.tablet.billing.InstalledPackages;
import com.obvivik.tablet.billing.PackageLister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PackageListerProvidesFactory
    implements Factory<PackageLister> {
  private final VanillaAntiVirusEngineModule module;

  private final Provider<InstalledPackages> binderProvider;

  public PackageListerProvidesFactory(
      VanillaAntiVirusEngineModule module, Provider<InstalledPackages> binderProvider) {
    this.module = module;
    this.binderProvider = binderProvider;
  }

  @Override
  public PackageLister get() {
    return Preconditions.checkNotNull(
        module.providePackageLister(binderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, so wiring code can build the factory through a static call.
   */
  public static PackageListerProvidesFactory create(
      VanillaAntiVirusEngineModule module, Provider<InstalledPackages> binderProvider) {
    return new PackageListerProvidesFactory(module, binderProvider);
  }
}
