/*
 * Dagger factory for the engine provider binding. On each get call it asks
 * VanillaAntiVirusEngineModule to build a new EngineProvider, handing it Lazy wrappers around the
 * initializer and facade providers. DoubleCheck.lazy memoizes the first value a Lazy yields, so
 * within one EngineProvider the initializer and the facade are each built at most once. Because
 * get builds a new EngineProvider every time, two calls produce two separately cached engine
 * pipelines.
 */
package com.avast.android.mobilesecurity.scanner.engine.di;

import io.reactivex.Single;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanEngineProvidesFactory
    implements Factory<Single<AntiVirusEngine>> {
  private final VanillaAntiVirusEngineModule module;

  private final Provider<AntiVirusEngineInitializer> initializerProvider;

  private final Provider<AntiVirusEngine> engineProvider;

  public ScanEngineProvidesFactory(
      VanillaAntiVirusEngineModule module,
      Provider<AntiVirusEngineInitializer> initializerProvider,
      Provider<AntiVirusEngine> engineProvider) {
    this.module = module;
    this.initializerProvider = initializerProvider;
    this.engineProvider = engineProvider;
  }

  @Override
  public Single<AntiVirusEngine> get() {
    // Throws NullPointerException with the given message if the module method returns null.
    return Preconditions.checkNotNull(
        module.provideScanEngine(
            DoubleCheck.lazy(initializerProvider), DoubleCheck.lazy(engineProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScanEngineProvidesFactory create(
      VanillaAntiVirusEngineModule module,
      Provider<AntiVirusEngineInitializer> initializerProvider,
      Provider<AntiVirusEngine> engineProvider) {
    return new ScanEngineProvidesFactory(module, initializerProvider, engineProvider);
  }
}
