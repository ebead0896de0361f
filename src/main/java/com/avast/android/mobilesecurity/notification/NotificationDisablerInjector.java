/*
 * Fills the four fields of NotificationDisablerBroadcastReceiver: settings, the power-save
 * controller, the Wi-Fi speed check notifier and the tracker. Each value is taken from its
 * provider once per injectFields call and written through a static setter.
 */
package com.avast.android.mobilesecurity.notification;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.networksecurity.WifiSpeedCheckNotifier;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDisablerInjector implements MembersInjector<NotificationDisablerBroadcastReceiver> {
  private Provider<AppSettings> settingsProvider;

  private Provider<PowerSaveController> powerSaveControllerProvider;

  private Provider<WifiSpeedCheckNotifier> wifiSpeedCheckProvider;

  private Provider<Tracker> trackerProvider;

  public NotificationDisablerInjector(
      Provider<AppSettings> settingsProvider,
      Provider<PowerSaveController> powerSaveControllerProvider,
      Provider<WifiSpeedCheckNotifier> wifiSpeedCheckProvider,
      Provider<Tracker> trackerProvider) {
    this.settingsProvider = settingsProvider;
    this.powerSaveControllerProvider = powerSaveControllerProvider;
    this.wifiSpeedCheckProvider = wifiSpeedCheckProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(NotificationDisablerBroadcastReceiver instance) {
    injectFields(instance);
  }

  /**
   * Every provider is read at once, in a fixed order, so each dependency exists before the
   * receiver uses any of them.
   */
  public void injectFields(NotificationDisablerBroadcastReceiver instance) {
    injectSettings(instance, settingsProvider.get());
    injectPowerSaveController(instance, powerSaveControllerProvider.get());
    injectWifiSpeedCheckNotificationController(instance, wifiSpeedCheckProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectSettings(NotificationDisablerBroadcastReceiver instance,
      AppSettings settings) {
    instance.mSettings = settings;
  }

  public static void injectPowerSaveController(
      NotificationDisablerBroadcastReceiver instance,
      PowerSaveController powerSaveController) {
    instance.mPowerSaveController = powerSaveController;
  }

  /**
   * The value from wifiSpeedCheckProvider goes into the field named
   * mWifiSpeedCheckNotificationController; the provider and the field use different names.
   */
  public static void injectWifiSpeedCheckNotificationController(
      NotificationDisablerBroadcastReceiver instance,
      WifiSpeedCheckNotifier wifiSpeedCheckNotificationController) {
    instance.mWifiSpeedCheckNotificationController = wifiSpeedCheckNotificationController;
  }

  /**
   * Assigns the field only, with no null check.
   */
  public static void injectTracker(NotificationDisablerBroadcastReceiver instance, Tracker tracker) {
    instance.mTracker = tracker;
  }
}
