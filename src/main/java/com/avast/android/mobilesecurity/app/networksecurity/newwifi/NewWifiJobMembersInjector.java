/*
 * Supplies a NewWifiJob with its collaborators by writing straight into its fields. injectFields
 * wraps each provider in DoubleCheck.lazy, so the job gets a Lazy handle whose first get() calls
 * the provider once and then returns that cached object. The one exception is settings, which is
 * resolved at injection time. The static setters assign package-visible fields of NewWifiJob, so
 * this class must stay in that class's package. The job should call nothing injected before
 * injectMembers has run.
 */
package com.avast.android.mobilesecurity.app.networksecurity.newwifi;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.VpnController;

import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.db.KnownWifiDao;
import com.avast.android.mobilesecurity.app.networksecurity.openwifi.OpenWifiDao;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDao;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NewWifiJobMembersInjector implements MembersInjector {
  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<EulaHelper> eulaHelperProvider;

  private Provider<KnownWifiDao> knowWifiDaoProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  private Provider<NetworkSecurityResultDao> networkSecurityResultDaoProvider;

  private Provider<OpenWifiDao> openWifiDaoProvider;

  private Provider<AppSettings> settingsProvider;

  private Provider<VpnController> vpnSessionManagerProvider;

  private Provider<WifiSpeedCheckInfoDao> wifiSpeedCheckInfoDaoProvider;

  public NewWifiJobMembersInjector(
      Provider<ActivityRouter> activityRouterProvider,
      Provider<EulaHelper> eulaHelperProvider,
      Provider<KnownWifiDao> knowWifiDaoProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<NetworkSecurityResultDao> networkSecurityResultDaoProvider,
      Provider<OpenWifiDao> openWifiDaoProvider,
      Provider<AppSettings> settingsProvider,
      Provider<VpnController> vpnSessionManagerProvider,
      Provider<WifiSpeedCheckInfoDao> wifiSpeedCheckInfoDaoProvider) {
    this.activityRouterProvider = activityRouterProvider;
    this.eulaHelperProvider = eulaHelperProvider;
    this.knowWifiDaoProvider = knowWifiDaoProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.networkSecurityResultDaoProvider = networkSecurityResultDaoProvider;
    this.openWifiDaoProvider = openWifiDaoProvider;
    this.settingsProvider = settingsProvider;
    this.vpnSessionManagerProvider = vpnSessionManagerProvider;
    this.wifiSpeedCheckInfoDaoProvider = wifiSpeedCheckInfoDaoProvider;
  }

  @Override
  public void injectMembers(Object target) {
    // The cast throws ClassCastException for any target that is not a NewWifiJob. All the field
    // writes happen in injectFields.
    injectFields((NewWifiJob) target);
  }

  /**
   * Each wrapped dependency is created only when the job first calls get() on it, and at most once
   * per injected job. A job that never touches a DAO therefore never creates that DAO.
   */
  public void injectFields(NewWifiJob target) {
    setActivityRouter(target, DoubleCheck.lazy(activityRouterProvider));
    setEulaHelper(target, DoubleCheck.lazy(eulaHelperProvider));
    setKnowWifiDao(target, DoubleCheck.lazy(knowWifiDaoProvider));
    setLicenseCheckHelper(target, DoubleCheck.lazy(licenseCheckHelperProvider));
    setNetworkSecurityResultDao(target, DoubleCheck.lazy(networkSecurityResultDaoProvider));
    setOpenWifiDao(target, DoubleCheck.lazy(openWifiDaoProvider));
    // Unlike the other fields, settingsProvider.get() runs now, so settings is a plain AppSettings
    // that exists before the job starts.
    setSettings(target, settingsProvider.get());
    setVpnSessionManager(target, DoubleCheck.lazy(vpnSessionManagerProvider));
    setWifiSpeedCheckInfoDao(target, DoubleCheck.lazy(wifiSpeedCheckInfoDaoProvider));
  }

  public static void setActivityRouter(NewWifiJob instance,
      Lazy<ActivityRouter> activityRouter) {
    instance.activityRouter = activityRouter;
  }

  public static void setEulaHelper(NewWifiJob instance, Lazy<EulaHelper> eulaHelper) {
    instance.eulaHelper = eulaHelper;
  }

  public static void setKnowWifiDao(NewWifiJob instance,
      Lazy<KnownWifiDao> knowWifiDao) {
    instance.knowWifiDao = knowWifiDao;
  }

  public static void setLicenseCheckHelper(NewWifiJob instance,
      Lazy<LicenseStatus> licenseCheckHelper) {
    instance.licenseCheckHelper = licenseCheckHelper;
  }

  public static void setNetworkSecurityResultDao(NewWifiJob instance,
      Lazy<NetworkSecurityResultDao> networkSecurityResultDao) {
    instance.networkSecurityResultDao = networkSecurityResultDao;
  }

  public static void setOpenWifiDao(NewWifiJob instance,
      Lazy<OpenWifiDao> openWifiDao) {
    instance.openWifiDao = openWifiDao;
  }

  public static void setSettings(NewWifiJob instance, AppSettings settings) {
    instance.settings = settings;
  }

  public static void setVpnSessionManager(NewWifiJob instance,
      Lazy<VpnController> vpnSessionManager) {
    instance.vpnSessionManager = vpnSessionManager;
  }

  public static void setWifiSpeedCheckInfoDao(NewWifiJob instance,
      Lazy<WifiSpeedCheckInfoDao> wifiSpeedCheckInfoDao) {
    instance.wifiSpeedCheckInfoDao = wifiSpeedCheckInfoDao;
  }
}
