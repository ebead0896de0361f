/*
 * Injects a DeleteFilesService's dependencies by assigning its fields directly: first the kill
 * switch through BaseIntentServiceInjector, then the antivirus engine provider and the event bus.
 * Each provider is resolved once per injected instance.
 */
package com.avast.android.mobilesecurity.scanner;

import io.reactivex.Single;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.service.BaseIntentServiceInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteFilesServiceMembersInjector implements MembersInjector {
  private Provider<KillSwitch> killSwitchProvider;

  private Provider<Single<AntiVirusEngine>> engineProvider;

  private Provider<EventBus> busProvider;

  public DeleteFilesServiceMembersInjector(
      Provider<KillSwitch> killSwitchProvider,
      Provider<Single<AntiVirusEngine>> engineProvider,
      Provider<EventBus> busProvider) {
    this.killSwitchProvider = killSwitchProvider;
    this.engineProvider = engineProvider;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException if handed anything other than a DeleteFilesService.
    injectFields((DeleteFilesService) instance);
  }

  public void injectFields(DeleteFilesService instance) {
    BaseIntentServiceInjector.injectKillSwitch(instance, killSwitchProvider.get());
    setAntiVirusEngine(instance, engineProvider.get());
    setBus(instance, busProvider.get());
  }

  /**
   * Writes the field directly, so mAntiVirusEngine must be visible within this package.
   */
  public static void setAntiVirusEngine(DeleteFilesService instance,
      Single<AntiVirusEngine> antiVirusEngine) {
    instance.mAntiVirusEngine = antiVirusEngine;
  }

  public static void setBus(DeleteFilesService instance, EventBus bus) {
    instance.mBus = bus;
  }
}
