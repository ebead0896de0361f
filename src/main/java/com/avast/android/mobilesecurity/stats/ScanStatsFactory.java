/*
 * Builds ScanStats objects for Dagger from nine providers: app settings, the antivirus engine
 * provider, three scanner result DAOs, three shield components and consent state. get delegates to
 * create, which asks every provider for an instance right away and passes them all to a new
 * ScanStats. Each call therefore yields a separate object, and nothing is deferred or cached here.
 * The static create overload only wraps the given providers in a new factory.
 */
package com.avast.android.mobilesecurity.stats;

import com.obvivik.tablet.billing.AppSettings;
import io.reactivex.Single;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager;
import com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanStatsFactory implements Factory<ScanStats> {
  private final Provider<AppSettings> settingsProvider;

  private final Provider<Single<AntiVirusEngine>> engineProvider;

  /**
   * Field names do not track the DAO types: engineDaoProvider carries
   * VulnerabilityScannerResultDao, fileDaoProvider carries VirusScannerResultDao and
   * historyDaoProvider carries IgnoredResultDao.
   */
  private final Provider<VulnerabilityScannerResultDao> engineDaoProvider;

  private final Provider<VirusScannerResultDao> fileDaoProvider;

  private final Provider<IgnoredResultDao> historyDaoProvider;

  /**
   * Likewise, shieldProvider holds FileShieldController, shieldEngineProvider holds
   * AppInstallShieldManager and shieldResultProvider holds WebShieldController.
   */
  private final Provider<FileShieldController> shieldProvider;

  private final Provider<AppInstallShieldManager> shieldEngineProvider;

  private final Provider<WebShieldController> shieldResultProvider;

  private final Provider<ConsentStateProvider> gdprProvider;

  /**
   * Only stores the providers; no dependency is requested until get or create runs.
   */
  public ScanStatsFactory(Provider<AppSettings> settingsProvider,
      Provider<Single<AntiVirusEngine>> engineProvider,
      Provider<VulnerabilityScannerResultDao> engineDaoProvider,
      Provider<VirusScannerResultDao> fileDaoProvider,
      Provider<IgnoredResultDao> historyDaoProvider, Provider<FileShieldController> shieldProvider,
      Provider<AppInstallShieldManager> shieldEngineProvider,
      Provider<WebShieldController> shieldResultProvider,
      Provider<ConsentStateProvider> gdprProvider) {
    this.settingsProvider = settingsProvider;
    this.engineProvider = engineProvider;
    this.engineDaoProvider = engineDaoProvider;
    this.fileDaoProvider = fileDaoProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.shieldProvider = shieldProvider;
    this.shieldEngineProvider = shieldEngineProvider;
    this.shieldResultProvider = shieldResultProvider;
    this.gdprProvider = gdprProvider;
  }

  @Override
  public ScanStats get() {
    return create();
  }

  /**
   * Arguments go positionally into the ScanStats constructor, and because all nine types differ, a
   * wrong order fails to compile. All get calls are evaluated as arguments before the constructor
   * runs, so any provider that throws aborts creation before a ScanStats exists.
   */
  public ScanStats create() {
    return new ScanStats(
        settingsProvider.get(), 
        engineProvider.get(), 
        engineDaoProvider.get(), 
        fileDaoProvider.get(), 
        historyDaoProvider.get(), 
        shieldProvider.get(), 
        shieldEngineProvider.get(), 
        shieldResultProvider.get(), 
        gdprProvider.get());
  }

  /**
   * Builds a factory around the same providers without resolving any of them.
   */
  public static ScanStatsFactory create(Provider<AppSettings> settingsProvider,
      Provider<Single<AntiVirusEngine>> engineProvider,
      Provider<VulnerabilityScannerResultDao> engineDaoProvider,
      Provider<VirusScannerResultDao> fileDaoProvider,
      Provider<IgnoredResultDao> historyDaoProvider, Provider<FileShieldController> shieldProvider,
      Provider<AppInstallShieldManager> shieldEngineProvider,
      Provider<WebShieldController> shieldResultProvider,
      Provider<ConsentStateProvider> gdprProvider) {
    return new ScanStatsFactory(settingsProvider, engineProvider, engineDaoProvider, fileDaoProvider, historyDaoProvider, shieldProvider, shieldEngineProvider, shieldResultProvider, gdprProvider);
  }
}
