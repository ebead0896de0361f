/*
 * Dagger members injector for OneTimeVirusDatabaseUpdateService that fetches all four dependencies
 * eagerly and assigns them through static setters. The kill switch goes through
 * BaseIntentServiceInjector's setter. The activity log helper, engine provider and bus use this
 * class's own setters.
 */
package com.avast.android.mobilesecurity.scanner.engine.update;

import io.reactivex.Single;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.service.BaseIntentServiceInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneTimeVirusDatabaseUpdateServiceMembersInjector implements MembersInjector<OneTimeVirusDatabaseUpdateService> {
  private Provider<KillSwitch> killswitchOperatorProvider;

  private Provider<ActivityLogHelper> activityLogHelperProvider;

  private Provider<Single<AntiVirusEngine>> antiVirusEngineProvider;

  private Provider<EventBus> busProvider;

  public OneTimeVirusDatabaseUpdateServiceMembersInjector(
      Provider<KillSwitch> killswitchOperatorProvider,
      Provider<ActivityLogHelper> activityLogHelperProvider,
      Provider<Single<AntiVirusEngine>> antiVirusEngineProvider,
      Provider<EventBus> busProvider) {
    this.killswitchOperatorProvider = killswitchOperatorProvider;
    this.activityLogHelperProvider = activityLogHelperProvider;
    this.antiVirusEngineProvider = antiVirusEngineProvider;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(OneTimeVirusDatabaseUpdateService instance) {
    injectFields(instance);
  }

  public void injectFields(OneTimeVirusDatabaseUpdateService instance) {
    // Set first, through the BaseIntentServiceInjector setter, before this class's own fields.
    BaseIntentServiceInjector.injectKillSwitch(instance, killswitchOperatorProvider.get());
    setActivityLogHelper(instance, activityLogHelperProvider.get());
    // Stores the EngineProvider wrapper, not an AntiVirusEngine.
    setAntiVirusEngine(instance, antiVirusEngineProvider.get());
    setBus(instance, busProvider.get());
  }

  public static void setActivityLogHelper(OneTimeVirusDatabaseUpdateService instance, ActivityLogHelper activityLogHelper) {
    instance.activityLogHelper = activityLogHelper;
  }

  public static void setAntiVirusEngine(OneTimeVirusDatabaseUpdateService instance, Single<AntiVirusEngine> antiVirusEngine) {
    instance.antiVirusEngine = antiVirusEngine;
  }

  public static void setBus(OneTimeVirusDatabaseUpdateService instance, EventBus bus) {
    instance.bus = bus;
  }
}
