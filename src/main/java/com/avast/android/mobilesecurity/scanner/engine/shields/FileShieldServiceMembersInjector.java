/*
 * Fills FileShieldService's fields after the service object exists, by assigning them directly
 * instead of through a constructor. ActivityLogHelper and EventBus are resolved at injection time.
 * The engine initializer, controller, kill switch, settings and result processor are wrapped with
 * DoubleCheck.lazy, so each is only built on first use and then reused for that service instance.
 * The static setters let each field be set on its own.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FileShieldServiceMembersInjector implements MembersInjector<FileShieldService> {
  private Provider<ActivityLogHelper> activityLogHelperProvider;

  private Provider<AntiVirusEngineInitializer> antiVirusEngineInitializerProvider;

  private Provider<EventBus> busProvider;

  private Provider<FileShieldController> fileShieldControllerProvider;

  private Provider<KillSwitch> killswitchOperatorProvider;

  private Provider<AppSettings> settingsProvider;

  private Provider<VirusScannerResultProcessor> virusScannerResultProcessorProvider;

  public FileShieldServiceMembersInjector(
      Provider<ActivityLogHelper> activityLogHelperProvider,
      Provider<AntiVirusEngineInitializer> antiVirusEngineInitializerProvider,
      Provider<EventBus> busProvider,
      Provider<FileShieldController> fileShieldControllerProvider,
      Provider<KillSwitch> killswitchOperatorProvider,
      Provider<AppSettings> settingsProvider,
      Provider<VirusScannerResultProcessor> virusScannerResultProcessorProvider) {
    this.activityLogHelperProvider = activityLogHelperProvider;
    this.antiVirusEngineInitializerProvider = antiVirusEngineInitializerProvider;
    this.busProvider = busProvider;
    this.fileShieldControllerProvider = fileShieldControllerProvider;
    this.killswitchOperatorProvider = killswitchOperatorProvider;
    this.settingsProvider = settingsProvider;
    this.virusScannerResultProcessorProvider = virusScannerResultProcessorProvider;
  }

  @Override
  public void injectMembers(FileShieldService instance) {  
    setActivityLogHelper(instance, activityLogHelperProvider.get());
    // Wrapping in DoubleCheck.lazy defers building the engine initializer until the service first
    // calls get on it.
    setAntiVirusEngineInitializer(instance, DoubleCheck.lazy(antiVirusEngineInitializerProvider));
    setBus(instance, busProvider.get());
    // The controller is lazy here as well, so injecting the service does not build the controller
    // or its notification and bus dependencies.
    setFileShieldController(instance, DoubleCheck.lazy(fileShieldControllerProvider));
    setKillswitchOperator(instance, DoubleCheck.lazy(killswitchOperatorProvider));
    // AppSettings also arrives as a Lazy, so the service must call get on it rather than use it
    // directly.
    setSettings(instance, DoubleCheck.lazy(settingsProvider));
    setVirusScannerResultProcessor(instance, DoubleCheck.lazy(virusScannerResultProcessorProvider));
  }
  
  /**
   * Writes the package-private field directly and does no null check; whatever the caller passes
   * is stored.
   */
  public static void setActivityLogHelper(FileShieldService instance, ActivityLogHelper mactivitylogHelper) {
    instance.mActivityLogHelper = mactivitylogHelper;
  }
  
  public static void setAntiVirusEngineInitializer(FileShieldService instance, Lazy<AntiVirusEngineInitializer> mantiVirusEngineInitializer) {
    instance.mAntiVirusEngineInitializer = mantiVirusEngineInitializer;
  }
  
  public static void setBus(FileShieldService instance, EventBus mbus) {
    instance.mBus = mbus;
  }
  
  public static void setFileShieldController(FileShieldService instance, Lazy<FileShieldController> mfileShieldController) {
    instance.mFileShieldController = mfileShieldController;
  }
  
  public static void setKillswitchOperator(FileShieldService instance, Lazy<KillSwitch> mkillswitchOperator) {
    instance.mKillswitchOperator = mkillswitchOperator;
  }
  
  public static void setSettings(FileShieldService instance, Lazy<AppSettings> msettings) {
    instance.mSettings = msettings;
  }
  
  public static void setVirusScannerResultProcessor(FileShieldService instance, Lazy<VirusScannerResultProcessor> mvirusScannerResultProcessor) {
    instance.mVirusScannerResultProcessor = mvirusScannerResultProcessor;
  }
}
