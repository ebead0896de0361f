/*
 * Builds AddonScanTask instances from the caller's listener, pulling every other dependency from
 * an injected Provider at each create call. Every provider, and every value it returns, is checked
 * for null. A missing binding therefore fails at construction or at creation with a
 * NullPointerException that names the argument index, instead of failing later inside the scan.
 */
package com.avast.android.mobilesecurity.scanner;

import android.content.Context;

import io.reactivex.Single;
import com.obvivik.tablet.billing.PackageLister;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.PermissionScannerResultDao;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.results.ResultProcessor;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AddonScanTaskFactory {
  private final Provider<Context> contextProvider;

  private final Provider<Single<AntiVirusEngine>> engineProvider;

  private final Provider<PackageLister> packageProvider;

  private final Provider<PermissionScannerResultDao> permissionResultDaoProvider;

  private final Provider<AddonScannerResultDao> addonResultDaoProvider;

  private final Provider<ResultProcessor> scanResultProcessorProvider;

  @Inject
  public AddonScanTaskFactory(
      @Application Provider<Context> contextProvider,
      Provider<Single<AntiVirusEngine>> engineProvider,
      Provider<PackageLister> packageProvider,
      Provider<PermissionScannerResultDao> permissionResultDaoProvider,
      Provider<AddonScannerResultDao> addonResultDaoProvider,
      Provider<ResultProcessor> scanResultProcessorProvider) {
    // Indices count the constructor parameters from 1.
    this.contextProvider = checkNotNull(contextProvider, 1);
    this.engineProvider = checkNotNull(engineProvider, 2);
    this.packageProvider = checkNotNull(packageProvider, 3);
    this.permissionResultDaoProvider = checkNotNull(permissionResultDaoProvider, 4);
    this.addonResultDaoProvider = checkNotNull(addonResultDaoProvider, 5);
    this.scanResultProcessorProvider = checkNotNull(scanResultProcessorProvider, 6);
  }

  /**
   * Each call resolves the providers again, so every task gets whatever instances the bindings
   * supply at that moment. Indices here count the task constructor's arguments, with the listener
   * as 1.
   */
  public AddonScanTask create(AddonScanTask.AddonScanListener listener) {
    return new AddonScanTask(
        checkNotNull(listener, 1),
        checkNotNull(contextProvider.get(), 2),
        checkNotNull(engineProvider.get(), 3),
        checkNotNull(packageProvider.get(), 4),
        checkNotNull(permissionResultDaoProvider.get(), 5),
        checkNotNull(addonResultDaoProvider.get(), 6),
        checkNotNull(scanResultProcessorProvider.get(), 7));
  }

  /**
   * Returns its argument unchanged so that it can be used inline.
   */
  private static <T> T checkNotNull(T provided, int index) {
    if (provided == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + index);
    }
    return provided;
  }
}
