/*
 * Dagger members injector that fills the injected fields of VirusScannerShieldDialogActivity.
 * injectActivity first sets the base-activity dependencies through BaseActivityMembersInjector,
 * wrapping the kill-switch and popup providers in DoubleCheck.lazy so they are fetched only on
 * first use. It then assigns the four fields declared on the dialog activity itself. The static
 * setters write those fields directly, so the fields must stay visible from this package.
 */
package com.avast.android.mobilesecurity.app.shields;

import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.scanner.ScanHelper;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.campaign.CampaignEventListener;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.scanner.engine.results.ThrottleCache;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class VirusScannerShieldDialogMembersInjector implements MembersInjector<VirusScannerShieldDialogActivity> {
  private Provider<ToggleableState> settingsProvider;

  private Provider<BurgerEventSink> burgerClientProvider;

  private Provider<EulaHelper> eulaManagerProvider;

  private Provider<KillSwitch> killSwitchProvider;

  private Provider<DashboardPopupManager> licenseManagerProvider;

  private Provider<Tracker> configManagerProvider;

  private Provider<ScanHelper> scanHelperProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<CampaignEventListener> campaignManagerProvider;

  private Provider<ThrottleCache> scanResultsHelperProvider;

  public VirusScannerShieldDialogMembersInjector(
      Provider<ToggleableState> settingsProvider,
      Provider<BurgerEventSink> burgerClientProvider,
      Provider<EulaHelper> eulaManagerProvider,
      Provider<KillSwitch> killSwitchProvider,
      Provider<DashboardPopupManager> licenseManagerProvider,
      Provider<Tracker> configManagerProvider,
      Provider<ScanHelper> scanHelperProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<CampaignEventListener> campaignManagerProvider,
      Provider<ThrottleCache> scanResultsHelperProvider) {
    this.settingsProvider = settingsProvider;
    this.burgerClientProvider = burgerClientProvider;
    this.eulaManagerProvider = eulaManagerProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.licenseManagerProvider = licenseManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.scanHelperProvider = scanHelperProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.campaignManagerProvider = campaignManagerProvider;
    this.scanResultsHelperProvider = scanResultsHelperProvider;
  }

  /**
   * Dagger calls this after the activity instance exists; it simply forwards to injectActivity.
   */
  @Override
  public void injectMembers(VirusScannerShieldDialogActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(VirusScannerShieldDialogActivity instance) {
    // Base fields come first, in the same order as in the other shield dialog injectors, and each
    // non-lazy provider is called once per activity.
    BaseActivityMembersInjector.injectAdConsentChecker(instance, settingsProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerClientProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaManagerProvider.get());
    BaseActivityMembersInjector.injectKillswitchOperator(instance,
        DoubleCheck.lazy(killSwitchProvider));
    BaseActivityMembersInjector.injectPopupController(instance,
        DoubleCheck.lazy(licenseManagerProvider));
    BaseActivityMembersInjector.injectTracker(instance, configManagerProvider.get());
    // Setter and field names differ here: the ScanHelper is stored in
    // mScannerResultsHelperFactory, and setThrottleCache stores the ThrottleCache in
    // mInMemoryPackageIgnoreList.
    setScanHelper(instance, scanHelperProvider.get());
    setActivityRouter(instance, activityRouterProvider.get());
    setAmsCampaigns(instance, campaignManagerProvider.get());
    setThrottleCache(instance, scanResultsHelperProvider.get());
  }

  public static void setScanHelper(VirusScannerShieldDialogActivity instance,
      ScanHelper scanHelper) {
    instance.mScannerResultsHelperFactory = scanHelper;
  }

  public static void setActivityRouter(VirusScannerShieldDialogActivity instance,
      ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }

  public static void setAmsCampaigns(VirusScannerShieldDialogActivity instance,
      CampaignEventListener amsCampaigns) {
    instance.mAmsCampaigns = amsCampaigns;
  }

  public static void setThrottleCache(VirusScannerShieldDialogActivity instance,
      ThrottleCache throttleCache) {
    // Gives the activity a ThrottleCache, the same type AppInstallShieldHandler uses to forget a
    // package before installing.
    instance.mInMemoryPackageIgnoreList = throttleCache;
  }
}
