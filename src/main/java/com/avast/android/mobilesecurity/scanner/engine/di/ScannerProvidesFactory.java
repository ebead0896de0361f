/*
 * Dagger factory for the ScannerEngine provider binding. Each get call resolves the engine
 * provider eagerly and wraps the ScanEngineFactory provider in a memoizing Lazy, then lets the
 * module map the engine to a scanner. The ScanEngineFactory is therefore built only when an engine
 * value first reaches the mapping step, and at most once per returned EngineProvider.
 */
package com.avast.android.mobilesecurity.scanner.engine.di;

import com.obvivik.tablet.billing.EngineProvider;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.ScanEngineFactory;
import com.avast.android.mobilesecurity.scanner.engine.ScannerEngine;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScannerProvidesFactory implements Factory<EngineProvider<ScannerEngine>> {
  private final VanillaAntiVirusEngineModule module;

  private final Provider<ScanEngineFactory> scannerProvider;

  private final Provider<EngineProvider<AntiVirusEngine>> engineProvider;

  public ScannerProvidesFactory(
      VanillaAntiVirusEngineModule module,
      Provider<ScanEngineFactory> scannerProvider,
      Provider<EngineProvider<AntiVirusEngine>> engineProvider) {
    this.module = module;
    this.scannerProvider = scannerProvider;
    this.engineProvider = engineProvider;
  }

  @Override
  public EngineProvider<ScannerEngine> get() {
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
      Provider<EngineProvider<AntiVirusEngine>> engineProvider) {
    return new ScannerProvidesFactory(module, scannerProvider, engineProvider);
  }
}
