/*
 * Dagger members injector for WebShieldDialogActivity. It sets the six base-activity dependencies
 * through BaseActivityMembersInjector, with the kill switch and popup manager wrapped in
 * DoubleCheck.lazy, and then the activity's own campaign listener field. Unlike the virus scanner
 * dialog injector, it injects nothing related to scanning.
 */
package com.avast.android.mobilesecurity.app.shields;

import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseActivityMembersInjector;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.campaign.CampaignEventListener;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WebShieldDialogMembersInjector implements MembersInjector<WebShieldDialogActivity> {
  private Provider<ToggleableState> settingsProvider;

  private Provider<BurgerEventSink> burgerClientProvider;

  private Provider<EulaHelper> eulaManagerProvider;

  private Provider<KillSwitch> killSwitchProvider;

  private Provider<DashboardPopupManager> licenseManagerProvider;

  private Provider<Tracker> configManagerProvider;

  private Provider<CampaignEventListener> campaignManagerProvider;

  public WebShieldDialogMembersInjector(
      Provider<ToggleableState> settingsProvider,
      Provider<BurgerEventSink> burgerClientProvider,
      Provider<EulaHelper> eulaManagerProvider,
      Provider<KillSwitch> killSwitchProvider,
      Provider<DashboardPopupManager> licenseManagerProvider,
      Provider<Tracker> configManagerProvider,
      Provider<CampaignEventListener> campaignManagerProvider) {
    this.settingsProvider = settingsProvider;
    this.burgerClientProvider = burgerClientProvider;
    this.eulaManagerProvider = eulaManagerProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.licenseManagerProvider = licenseManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.campaignManagerProvider = campaignManagerProvider;
  }

  @Override
  public void injectMembers(WebShieldDialogActivity instance) {
    injectActivity(instance);
  }

  /**
   * The order matches the other shield injectors: base fields first, then the activity's own
   * field.
   */
  public void injectActivity(WebShieldDialogActivity instance) {
    BaseActivityMembersInjector.injectAdConsentChecker(instance, settingsProvider.get());
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerClientProvider.get());
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaManagerProvider.get());
    BaseActivityMembersInjector.injectKillswitchOperator(instance,
        DoubleCheck.lazy(killSwitchProvider));
    BaseActivityMembersInjector.injectPopupController(instance,
        DoubleCheck.lazy(licenseManagerProvider));
    BaseActivityMembersInjector.injectTracker(instance, configManagerProvider.get());
    setAmsCampaigns(instance, campaignManagerProvider.get());
  }

  /**
   * Writes the field directly, so mAmsCampaigns must stay visible from this package.
   */
  public static void setAmsCampaigns(WebShieldDialogActivity instance,
      CampaignEventListener amsCampaigns) {
    instance.mAmsCampaigns = amsCampaigns;
  }
}
