/*
 * Dagger members injector for WebShieldTypoDialogActivity. It sets the same base-activity
 * dependencies as the other shield dialog injectors, then the campaign listener, the antivirus
 * engine provider and a UrlInfoCache. Only the kill switch and popup manager are lazy; every other
 * provider is called once, at injection time. The static setters write the activity's fields
 * directly.
 */
package com.avast.android.mobilesecurity.app.shields;

import com.obvivik.tablet.billing.DashboardPopupManager;
import io.reactivex.Single;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.campaign.CampaignEventListener;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.shields.UrlInfoCache;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WebShieldTypoDialogMembersInjector implements MembersInjector<WebShieldTypoDialogActivity> {
  private Provider<ToggleableState> settingsProvider;

  private Provider<BurgerEventSink> burgerClientProvider;

  private Provider<EulaHelper> eulaManagerProvider;

  private Provider<KillSwitch> killSwitchProvider;

  private Provider<DashboardPopupManager> licenseManagerProvider;

  private Provider<Tracker> configManagerProvider;

  private Provider<CampaignEventListener> campaignManagerProvider;

  /**
   * Provides an EngineProvider, so the activity receives the EngineProvider wrapper itself and not
   * an engine instance.
   */
  private Provider<Single<AntiVirusEngine>> antiVirusEngineProvider;

  /**
   * Supplies the UrlInfoCache that ends up in mTypoSquattingResultsHolder.
   */
  private Provider<UrlInfoCache> typoSquattingResultsHolderProvider;

  public WebShieldTypoDialogMembersInjector(
      Provider<ToggleableState> settingsProvider,
      Provider<BurgerEventSink> burgerClientProvider,
      Provider<EulaHelper> eulaManagerProvider,
      Provider<KillSwitch> killSwitchProvider,
      Provider<DashboardPopupManager> licenseManagerProvider,
      Provider<Tracker> configManagerProvider,
      Provider<CampaignEventListener> campaignManagerProvider,
      Provider<Single<AntiVirusEngine>> antiVirusEngineProvider,
      Provider<UrlInfoCache> typoSquattingResultsHolderProvider) {
    this.settingsProvider = settingsProvider;
    this.burgerClientProvider = burgerClientProvider;
    this.eulaManagerProvider = eulaManagerProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.licenseManagerProvider = licenseManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.campaignManagerProvider = campaignManagerProvider;
    this.antiVirusEngineProvider = antiVirusEngineProvider;
    this.typoSquattingResultsHolderProvider = typoSquattingResultsHolderProvider;
  }

  @Override
  public void injectMembers(WebShieldTypoDialogActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(WebShieldTypoDialogActivity instance) {
    BaseActivityMembersInjector.injectAdConsentChecker(instance, settingsProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerClientProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaManagerProvider.get());
    BaseActivityMembersInjector.injectKillswitchOperator(instance,
        DoubleCheck.lazy(killSwitchProvider));
    BaseActivityMembersInjector.injectPopupController(instance,
        DoubleCheck.lazy(licenseManagerProvider));
    BaseActivityMembersInjector.injectTracker(instance, configManagerProvider.get());
    setAmsCampaigns(instance, campaignManagerProvider.get());
    // The two typo-dialog fields are set after the base fields and the campaign listener; none of
    // these setters reads another field.
    setAntiVirusEngine(instance, antiVirusEngineProvider.get());
    setTypoSquattingResultsHolder(instance, typoSquattingResultsHolderProvider.get());
  }

  public static void setAmsCampaigns(WebShieldTypoDialogActivity instance,
      CampaignEventListener amsCampaigns) {
    instance.mAmsCampaigns = amsCampaigns;
  }

  /**
   * Stores the EngineProvider wrapper as given; no engine is obtained from it here.
   */
  public static void setAntiVirusEngine(WebShieldTypoDialogActivity instance,
      Single<AntiVirusEngine> antiVirusEngine) {
    instance.mAntiVirusEngine = antiVirusEngine;
  }

  public static void setTypoSquattingResultsHolder(WebShieldTypoDialogActivity instance,
      UrlInfoCache typoSquattingResultsHolder) {
    instance.mTypoSquattingResultsHolder = typoSquattingResultsHolder;
  }
}
