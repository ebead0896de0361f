/*
 * Fills the three injected fields of an AddonAppInstallJob from their providers. injectMembers
 * casts the instance and delegates to injectFields, so any other type throws ClassCastException.
 * injectFields asks each provider for a value once per injection. The static setters assign a
 * field directly, so one dependency can be set on its own.
 */
package com.avast.android.mobilesecurity.scanner;

import io.reactivex.Single;
import com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.results.ResultProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddonAppInstallJob_MembersInjector implements MembersInjector {
  private Provider<Single<AntiVirusEngine>> engineProvider;

  private Provider<AddonScannerResultDao> daoProvider;

  private Provider<ResultProcessor> resultProcessorProvider;

  public AddonAppInstallJob_MembersInjector(
      Provider<Single<AntiVirusEngine>> engineProvider,
      Provider<AddonScannerResultDao> daoProvider,
      Provider<ResultProcessor> resultProcessorProvider) {
    this.engineProvider = engineProvider;
    this.daoProvider = daoProvider;
    this.resultProcessorProvider = resultProcessorProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((AddonAppInstallJob) instance);
  }

  public void injectFields(AddonAppInstallJob job) {
    // Each get() may return a new or a shared instance, depending on how the provider is bound.
    setEngine(job, engineProvider.get());
    setAddonScannerResultDao(job, daoProvider.get());
    setResultProcessor(job, resultProcessorProvider.get());
  }

  public static void setEngine(AddonAppInstallJob job, Single<AntiVirusEngine> mEngine) {
    job.mEngine = mEngine;
  }

  public static void setAddonScannerResultDao(
      AddonAppInstallJob job, AddonScannerResultDao mAddonScannerResultDao) {
    job.mAddonScannerResultDao = mAddonScannerResultDao;
  }

  public static void setResultProcessor(
      AddonAppInstallJob job, ResultProcessor mResultProcessor) {
    job.mResultProcessor = mResultProcessor;
  }
}
