/*
 * Injects a ReportService's dependencies by writing its fields: first the kill switch through
 * BaseIntentServiceInjector, then the engine provider and the NotificationCenter, which is stored
 * in mNotificationManager. Every provider is resolved when injectFields runs.
 */
package com.avast.android.mobilesecurity.scanner;

import io.reactivex.Single;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.service.BaseIntentServiceInjector;
import com.avast.android.notification.NotificationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportServiceMembersInjector implements MembersInjector {
  private Provider<KillSwitch> killSwitchProvider;

  private Provider<Single<AntiVirusEngine>> engineProvider;

  private Provider<NotificationCenter> notificationManagerProvider;

  public ReportServiceMembersInjector(Provider<KillSwitch> killSwitchProvider,
      Provider<Single<AntiVirusEngine>> engineProvider,
      Provider<NotificationCenter> notificationManagerProvider) {
    this.killSwitchProvider = killSwitchProvider;
    this.engineProvider = engineProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any other type.
    injectFields((ReportService) instance);
  }

  public void injectFields(ReportService instance) {
    BaseIntentServiceInjector.injectKillSwitch(instance, killSwitchProvider.get());
    setEngine(instance, engineProvider.get());
    setNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * Static setters let other code assign these fields one at a time; they write the
   * package-visible fields directly, with no checks.
   */
  public static void setEngine(ReportService instance,
      Single<AntiVirusEngine> engine) {
    instance.mEngine = engine;
  }

  public static void setNotificationManager(ReportService instance,
      NotificationCenter notificationManager) {
    instance.mNotificationManager = notificationManager;
  }
}
