/*
 * Factory for the application instance held by AppModule.
 */
package com.avast.android.mobilesecurity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleApplicationFactory implements Factory<MobileSecurityApplication> {
  private final AppModule module;

  public AppModuleApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MobileSecurityApplication get() {
    return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModuleApplicationFactory create(AppModule module) {
    return new AppModuleApplicationFactory(module);
  }
}
