/*
 * Creates a ScannerEngineImpl for a given AntiVirusEngine, combining it with the application
 * Context and with the app-install, file and web shield objects taken from injected providers. The
 * constructor rejects null providers. The create method rejects a null engine, or a provider that
 * yields null, with each failure naming the argument's position. Context and shields are fetched
 * from their providers again on every create call.
 */
package com.avast.android.mobilesecurity.scanner.engine;

import android.content.Context;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager;
import com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ScanEngineFactory {
  private final Provider<Context> contextProvider;

  private final Provider<AppInstallShieldManager> firstShieldProvider;

  private final Provider<FileShieldController> secondShieldProvider;

  private final Provider<WebShieldController> thirdShieldProvider;

  @Inject
  public ScanEngineFactory(
      @Application Provider<Context> contextProvider,
      Provider<AppInstallShieldManager> firstShieldProvider,
      Provider<FileShieldController> secondShieldProvider,
      Provider<WebShieldController> thirdShieldProvider) {
    // Positions here count the constructor parameters, starting at 1 for the context provider and
    // ending at 4 for the web shield provider.
    this.contextProvider = checkNotNull(contextProvider, 1);
    this.firstShieldProvider = checkNotNull(firstShieldProvider, 2);
    this.secondShieldProvider = checkNotNull(secondShieldProvider, 3);
    this.thirdShieldProvider = checkNotNull(thirdShieldProvider, 4);
  }

  /**
   * Positions here count the ScannerEngineImpl arguments instead, so the engine is 1 and the web
   * shield is 5. For example, a NullPointerException with index 3 means the app-install shield
   * provider returned null.
   */
  public ScannerEngineImpl create(AntiVirusEngine antiVirusEngine) {
    return new ScannerEngineImpl(
        checkNotNull(antiVirusEngine, 1),
        checkNotNull(contextProvider.get(), 2),
        checkNotNull(firstShieldProvider.get(), 3),
        checkNotNull(secondShieldProvider.get(), 4),
        checkNotNull(thirdShieldProvider.get(), 5));
  }

  // Rejects a null argument, reporting its 1-based position.
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
