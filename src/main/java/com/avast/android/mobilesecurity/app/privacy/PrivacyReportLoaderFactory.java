/*
 * Creates PrivacyReportLoader instances for a given package name by combining that runtime
 * argument with a context and two DAOs drawn from injected providers. Every argument is
 * null-checked, and a null one raises a NullPointerException giving its position.
 */
package com.avast.android.mobilesecurity.app.privacy;

import android.content.Context;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.PermissionScannerResultDao;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PrivacyReportLoaderFactory {
  private final Provider<Context> contextProvider;

  private final Provider<AddonScannerResultDao> addonResultDaoProvider;

  private final Provider<PermissionScannerResultDao> permissionResultDaoProvider;

  @Inject
  public PrivacyReportLoaderFactory(@Application Provider<Context> contextProvider, Provider<AddonScannerResultDao> addonResultDaoProvider, Provider<PermissionScannerResultDao> permissionResultDaoProvider) {
    this.contextProvider = checkNotNull(contextProvider, 1);
    this.addonResultDaoProvider = checkNotNull(addonResultDaoProvider, 2);
    this.permissionResultDaoProvider = checkNotNull(permissionResultDaoProvider, 3);
  }

  public PrivacyReportLoader createPrivacyReportLoader(String packageName) {
    // The providers are read on every call, not in the constructor. Argument indices here count
    // the package name as 1, numbered separately from the constructor's checks.
    return new PrivacyReportLoader(checkNotNull(packageName, 1), checkNotNull(contextProvider.get(), 2), checkNotNull(addonResultDaoProvider.get(), 3), checkNotNull(permissionResultDaoProvider.get(), 4));
  }

  /**
   * Returns the reference unchanged so that checks can wrap arguments inline.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
