/*
 * Fills the three fields of WebShieldPermissionNotificationJob by direct assignment. All providers
 * are called during injectMembers, with no Lazy wrapping. The NotificationCenter is stored in the
 * field mNotificationManager.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.notification.NotificationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebShieldPermissionNotificationJobMembersInjector implements MembersInjector<WebShieldPermissionNotificationJob> {
  private Provider<NotificationCenter> notificationHelperProvider;

  private Provider<AppSettings> settingsProvider;

  private Provider<WebShieldController> webShieldControllerProvider;

  public WebShieldPermissionNotificationJobMembersInjector(
      Provider<NotificationCenter> notificationHelperProvider,
      Provider<AppSettings> settingsProvider,
      Provider<WebShieldController> webShieldControllerProvider) {
    this.notificationHelperProvider = notificationHelperProvider;
    this.settingsProvider = settingsProvider;
    this.webShieldControllerProvider = webShieldControllerProvider;
  }

  @Override
  public void injectMembers(WebShieldPermissionNotificationJob instance) {  
    setNotificationHelper(instance, notificationHelperProvider.get());
    setSettings(instance, settingsProvider.get());
    // Resolved eagerly, so injecting the job also builds WebShieldController.
    setWebShieldController(instance, webShieldControllerProvider.get());
  }
  
  public static void setNotificationHelper(WebShieldPermissionNotificationJob instance, NotificationCenter mnotificationHelper) {
    // The setter name and the field name differ; the value lands in mNotificationManager.
    instance.mNotificationManager = mnotificationHelper;
  }
  
  public static void setSettings(WebShieldPermissionNotificationJob instance, AppSettings msettings) {
    instance.mSettings = msettings;
  }
  
  public static void setWebShieldController(WebShieldPermissionNotificationJob instance, WebShieldController mWebShieldController) {
    instance.mWebShieldController = mWebShieldController;
  }
}
