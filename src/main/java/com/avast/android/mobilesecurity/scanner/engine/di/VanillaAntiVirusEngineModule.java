/*
 * Dagger module that supplies the antivirus engine, the scanner built from it, and the
 * installed-package lister, and it also includes ScannerResultsModule. The engine binding
 * schedules initialization on the IO scheduler and caches the outcome. The scanner binding is
 * mapped from the engine binding, so a scanner is produced only after initialization has
 * succeeded.
 */
package com.avast.android.mobilesecurity.scanner.engine.di;

import io.reactivex.Single;
import com.obvivik.tablet.billing.InstalledPackages;
import io.reactivex.schedulers.Schedulers;
import com.obvivik.tablet.billing.PackageLister;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.scanner.engine.ScanEngineFactory;
import com.avast.android.mobilesecurity.scanner.engine.ScannerEngine;
import com.avast.android.mobilesecurity.scanner.engine.results.ScannerResultsModule;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

@Module(
    includes = {
        ScannerResultsModule.class
    }
)
public class VanillaAntiVirusEngineModule {
  // Both dependencies are Lazy, so neither the initializer nor the facade is built until the
  // emitter body runs.
  @Provides
  public Single<AntiVirusEngine> provideScanEngine(
      Lazy<AntiVirusEngineInitializer> initializer, Lazy<AntiVirusEngine> engineProvider) {
    // Initializes the engine on the IO scheduler and caches the outcome.
    return Single.<AntiVirusEngine>create(emitter -> {
            try {
                // Initialization must finish before the facade is handed out; if initialization
                // throws, the facade is never requested.
                initializer.get().initialize();
                emitter.onSuccess(engineProvider.get());
            } catch (AntiVirusEngineInitializer.AntiVirusEngineInitException e) {
                // Only this exception type is passed to the emitter as an error; any other
                // exception is not caught here.
                emitter.onError(e);
            }
        })
        .subscribeOn(Schedulers.io())
        .cache();
  }

  @Provides
  public Single<ScannerEngine> provideScanner(
      Lazy<ScanEngineFactory> scannerProvider,
      Single<AntiVirusEngine> engineProvider) {
    // The ScanEngineFactory is resolved only when an engine value arrives, and the mapped scanner
    // gets its own cache, separate from the engine's.
    return engineProvider.<ScannerEngine>map(antiVirusEngine -> scannerProvider.get().create(antiVirusEngine))
        .cache();
  }

  // Binds InstalledPackages under the PackageLister type by returning the same instance unchanged.
  @Provides
  public PackageLister providePackageLister(InstalledPackages impl) {
    return impl;
  }
}
