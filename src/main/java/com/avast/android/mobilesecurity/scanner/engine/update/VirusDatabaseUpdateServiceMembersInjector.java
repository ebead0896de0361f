/*
 * Dagger members injector for VirusDatabaseUpdateService. injectFields asks each of its seven
 * providers for a value immediately, in declaration order, and stores each through a static setter
 * that assigns the matching field directly. Nothing is wrapped in Lazy here, so every dependency,
 * including the JobManager and Burger, is obtained when injection runs.
 */
package com.avast.android.mobilesecurity.scanner.engine.update;

import com.obvivik.tablet.billing.AppSettings;
import io.reactivex.Single;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.burger.Burger;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.evernote.android.job.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VirusDatabaseUpdateServiceMembersInjector implements MembersInjector<VirusDatabaseUpdateService> {
  private Provider<ActivityLogHelper> activityLogHelperProvider;

  private Provider<Single<AntiVirusEngine>> antiVirusEngineProvider;

  private Provider<AntiVirusEngineInitializer> antiVirusEngineInitializerProvider;

  private Provider<EventBus> busProvider;

  private Provider<JobManager> jobManagerProvider;

  private Provider<AppSettings> settingsProvider;

  private Provider<Burger> burgerProvider;

  public VirusDatabaseUpdateServiceMembersInjector(
      Provider<ActivityLogHelper> activityLogHelperProvider,
      Provider<Single<AntiVirusEngine>> antiVirusEngineProvider,
      Provider<AntiVirusEngineInitializer> antiVirusEngineInitializerProvider,
      Provider<EventBus> busProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<AppSettings> settingsProvider,
      Provider<Burger> burgerProvider) {
    this.activityLogHelperProvider = activityLogHelperProvider;
    this.antiVirusEngineProvider = antiVirusEngineProvider;
    this.antiVirusEngineInitializerProvider = antiVirusEngineInitializerProvider;
    this.busProvider = busProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.settingsProvider = settingsProvider;
    this.burgerProvider = burgerProvider;
  }

  @Override
  public void injectMembers(VirusDatabaseUpdateService instance) {
    injectFields(instance);
  }

  public void injectFields(VirusDatabaseUpdateService instance) {
    // All gets run during injection, so an exception from one provider leaves the later fields
    // unset.
    setActivityLogHelper(instance, activityLogHelperProvider.get());
    // As in the one-time update service, this stores the EngineProvider wrapper rather than an
    // engine.
    setAntiVirusEngine(instance, antiVirusEngineProvider.get());
    setAntiVirusEngineInitializer(instance, antiVirusEngineInitializerProvider.get());
    setBus(instance, busProvider.get());
    setJobManager(instance, jobManagerProvider.get());
    setSettings(instance, settingsProvider.get());
    setBurger(instance, burgerProvider.get());
  }

  /**
   * Each static setter writes one field directly and can also be used outside injectFields.
   */
  public static void setActivityLogHelper(VirusDatabaseUpdateService instance, ActivityLogHelper activityLogHelper) {
    instance.activityLogHelper = activityLogHelper;
  }

  public static void setAntiVirusEngine(VirusDatabaseUpdateService instance, Single<AntiVirusEngine> antiVirusEngine) {
    instance.antiVirusEngine = antiVirusEngine;
  }

  public static void setAntiVirusEngineInitializer(VirusDatabaseUpdateService instance, AntiVirusEngineInitializer antiVirusEngineInitializer) {
    instance.antiVirusEngineInitializer = antiVirusEngineInitializer;
  }

  public static void setBus(VirusDatabaseUpdateService instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void setJobManager(VirusDatabaseUpdateService instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void setSettings(VirusDatabaseUpdateService instance, AppSettings settings) {
    instance.settings = settings;
  }

  public static void setBurger(VirusDatabaseUpdateService instance, Burger burger) {
    instance.burger = burger;
  }
}
