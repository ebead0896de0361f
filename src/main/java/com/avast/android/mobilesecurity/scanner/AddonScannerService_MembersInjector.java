/*
 * Fills the injected fields of an AddonScannerService from their providers. injectMembers casts
 * the instance to AddonScannerService and delegates to injectFields, so any other type throws
 * ClassCastException. injectFields asks each provider for one value per injection. The kill switch
 * is set first, through BaseServiceInjector, and the fields declared on this service come after
 * it. Each static setter writes one field directly and can be called on its own.
 */
package com.avast.android.mobilesecurity.scanner;

import com.obvivik.tablet.billing.AppSettings;
import io.reactivex.Single;
import com.avast.android.burger.Burger;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.service.BaseServiceInjector;
import com.avast.android.notification.NotificationCenter;

import dagger.MembersInjector;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

public final class AddonScannerService_MembersInjector
    implements MembersInjector {
  private Provider<KillSwitch> killswitchProvider;

  private Provider<ThreadPoolExecutor> executorProvider;

  private Provider<NotificationCenter> notificationManagerProvider;

  private Provider<AddonScannerResultDao> daoProvider;

  private Provider<Burger> burgerProvider;

  private Provider<ConsentStateProvider> consentStateProviderProvider;

  private Provider<AppSettings> settingsProvider;

  private Provider<AddonScanTaskFactory> scannerTaskFactoryProvider;

  /**
   * get() returns an EngineProvider wrapper around AntiVirusEngine, not the engine itself.
   */
  private Provider<Single<AntiVirusEngine>> antiVirusEngineProvider;

  public AddonScannerService_MembersInjector(
      Provider<KillSwitch> killswitchProvider,
      Provider<ThreadPoolExecutor> executorProvider,
      Provider<NotificationCenter> notificationManagerProvider,
      Provider<AddonScannerResultDao> daoProvider,
      Provider<Burger> burgerProvider,
      Provider<ConsentStateProvider> consentStateProviderProvider,
      Provider<AppSettings> settingsProvider,
      Provider<AddonScanTaskFactory> scannerTaskFactoryProvider,
      Provider<Single<AntiVirusEngine>> antiVirusEngineProvider) {
    this.killswitchProvider = killswitchProvider;
    this.executorProvider = executorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.daoProvider = daoProvider;
    this.burgerProvider = burgerProvider;
    this.consentStateProviderProvider = consentStateProviderProvider;
    this.settingsProvider = settingsProvider;
    this.scannerTaskFactoryProvider = scannerTaskFactoryProvider;
    this.antiVirusEngineProvider = antiVirusEngineProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((AddonScannerService) instance);
  }

  public void injectFields(AddonScannerService service) {
    // The kill switch field is set through BaseServiceInjector rather than a setter in this class.
    BaseServiceInjector.injectKillSwitch(service, killswitchProvider.get());
    setExecutor(service, executorProvider.get());
    setNotificationManager(service, notificationManagerProvider.get());
    setAddonScannerResultDao(service, daoProvider.get());
    setBurger(service, burgerProvider.get());
    setConsentStateProvider(service, consentStateProviderProvider.get());
    setSettings(service, settingsProvider.get());
    setScannerTaskFactory(service, scannerTaskFactoryProvider.get());
    setAntiVirusEngine(service, antiVirusEngineProvider.get());
  }

  /**
   * These setters assign the service's fields directly, so they need package-level access to those
   * fields.
   */
  public static void setExecutor(
      AddonScannerService service, ThreadPoolExecutor mExecutor) {
    service.mExecutor = mExecutor;
  }

  public static void setNotificationManager(
      AddonScannerService service, NotificationCenter mNotificationManager) {
    service.mNotificationManager = mNotificationManager;
  }

  public static void setAddonScannerResultDao(
      AddonScannerService service, AddonScannerResultDao mAddonScannerResultDao) {
    service.mAddonScannerResultDao = mAddonScannerResultDao;
  }

  public static void setBurger(AddonScannerService service, Burger mBurger) {
    service.mBurger = mBurger;
  }

  public static void setConsentStateProvider(
      AddonScannerService service, ConsentStateProvider mConsentStateProvider) {
    service.mConsentStateProvider = mConsentStateProvider;
  }

  public static void setSettings(AddonScannerService service, AppSettings mSettings) {
    service.mSettings = mSettings;
  }

  /**
   * The scan task factory is injected as a finished instance from its provider, in the same way as
   * every other dependency here.
   */
  public static void setScannerTaskFactory(
      AddonScannerService service, AddonScanTaskFactory mScannerTaskFactory) {
    service.mScannerTaskFactory = mScannerTaskFactory;
  }

  public static void setAntiVirusEngine(
      AddonScannerService service, Single<AntiVirusEngine> mAntiVirusEngine) {
    service.mAntiVirusEngine = mAntiVirusEngine;
  }
}
