/*
 * Fills a NetworkTrafficScannerService with six dependencies by taking one value from each
 * provider and writing it straight into the matching field of the service. injectMembers is the
 * generic entry point; it casts its argument and hands off to injectFields, which calls the static
 * setters in a fixed order. Each static setter can also be called alone to set one field without
 * going through any provider.
 */
package com.avast.android.appinfo.usedresources.scanner.traffic;

import android.app.ActivityManager;

import com.obvivik.tablet.billing.SecureSettings;
import com.avast.android.appinfo.usedresources.db.DatabaseHelper;
import com.avast.android.appinfo.usedresources.scanner.db.dao.AppInfoDao;
import com.avast.android.appinfo.usedresources.scanner.db.dao.RadioMeasurementDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.obvivik.tablet.billing.EventBus;

public final class NetworkTrafficScannerService_MembersInjector implements MembersInjector<NetworkTrafficScannerService> {
  private Provider<EventBus> busProvider;
  private Provider<SecureSettings> secureSettingsProvider;
  private Provider<DatabaseHelper> databaseHelperProvider;
  private Provider<AppInfoDao> appInfoDaoProvider;
  private Provider<RadioMeasurementDao> radioMeasurementDaoProvider;
  private Provider<ActivityManager> activityManagerProvider;

  public NetworkTrafficScannerService_MembersInjector(Provider<EventBus> busProvider,
      Provider<SecureSettings> secureSettingsProvider, Provider<DatabaseHelper> databaseHelperProvider,
      Provider<AppInfoDao> appInfoDaoProvider, Provider<RadioMeasurementDao> radioMeasurementDaoProvider,
      Provider<ActivityManager> activityManagerProvider) {
    this.busProvider = busProvider;
    this.secureSettingsProvider = secureSettingsProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.appInfoDaoProvider = appInfoDaoProvider;
    this.radioMeasurementDaoProvider = radioMeasurementDaoProvider;
    this.activityManagerProvider = activityManagerProvider;
  }

  /**
   * Takes the service instance and hands it to injectFields.
   */
  @Override
  public void injectMembers(NetworkTrafficScannerService instance) {
    injectFields((NetworkTrafficScannerService) instance);
  }

  /**
   * get() is called once per provider per injection, so whether the service receives a shared
   * instance or a fresh one depends on the provider, not on this class.
   */
  public void injectFields(NetworkTrafficScannerService instance) {
    setBus(instance, busProvider.get());
    setSecureSettings(instance, secureSettingsProvider.get());
    setDatabaseHelper(instance, databaseHelperProvider.get());
    setAppInfoDao(instance, appInfoDaoProvider.get());
    setRadioMeasurementDao(instance, radioMeasurementDaoProvider.get());
    setActivityManager(instance, activityManagerProvider.get());
  }

  /**
   * The setters assign the field directly with no null check, so a null from a provider is stored
   * as is.
   */
  public static void setBus(NetworkTrafficScannerService instance, EventBus bus) {
    instance.mBus = bus;
  }

  public static void setSecureSettings(NetworkTrafficScannerService instance, SecureSettings secureSettings) {
    instance.mSecureSettings = secureSettings;
  }

  public static void setDatabaseHelper(NetworkTrafficScannerService instance, DatabaseHelper databaseHelper) {
    instance.mDatabaseHelper = databaseHelper;
  }

  public static void setAppInfoDao(NetworkTrafficScannerService instance, AppInfoDao appInfoDao) {
    instance.mAppInfoDao = appInfoDao;
  }

  public static void setRadioMeasurementDao(NetworkTrafficScannerService instance, RadioMeasurementDao radioMeasurementDao) {
    instance.mRadioMeasurementDao = radioMeasurementDao;
  }

  public static void setActivityManager(NetworkTrafficScannerService instance, ActivityManager activityManager) {
    instance.mActivityManager = activityManager;
  }
}
