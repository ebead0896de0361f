/*
 * Dagger factory for the ScannerEngine provider binding. Each get call resolves the engine
 * provider eagerly and wraps the ScanEngineFactory provider in a memoizing Lazy, then lets the
 * module map the engine to a scanner. The ScanEngineFactory is therefore built only when an engine
 * value first reaches the mapping step, and at most once per returned Single.
 */
package com.avast.android.mobilesecurity.scanner.engine.di;

import io.reactivex.Single;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.ScanEngineFactory;
import com.avast.android.mobilesecurity.scanner.engine.ScannerEngine;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScannerProvidesFactory implements Factory<Single<ScannerEngine>> {
  private final VanillaAntiVirusEngineModule module;

  private final Provider<ScanEngineFactory> scannerProvider;

  private final Provider<Single<AntiVirusEngine>> engineProvider;

  public ScannerProvidesFactory(
      VanillaAntiVirusEngineModule module,
      Provider<ScanEngineFactory> scannerProvider,
      Provider<Single<AntiVirusEngine>> engineProvider) {
    this.module = module;
    this.scannerProvider = scannerProvider;
    this.engineProvider = engineProvider;
  }

  @Override
  public Single<ScannerEngine> get() {
    // A null result from the module method is rejected with NullPointerException instead of being
    // handed to consumers.
    return Preconditions.checkNotNull(
        module.provideScanner(
            DoubleCheck.lazy(scannerProvider), engineProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScannerProvidesFactory create(
      VanillaAntiVirusEngineModule module,
      Provider<ScanEngineFactory> scannerProvider,
      Provider<Single<AntiVirusEngine>> engineProvider) {
    return new ScannerProvidesFactory(module, scannerProvider, engineProvider);
  }
}
