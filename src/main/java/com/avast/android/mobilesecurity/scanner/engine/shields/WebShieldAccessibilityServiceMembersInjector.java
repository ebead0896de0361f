/*
 * Fills the six fields of WebShieldAccessibilityService by direct assignment after the service
 * object exists. Unlike the file shield injector, nothing is wrapped as a Lazy. Every provider is
 * called during injectMembers, so the engine initializer, bus, notifier, controller, helper and
 * DAO are all built at that point. The static setters allow any single field to be set on its own.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.SensitiveContentNotifier;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.urlhistory.db.UrlEntryDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebShieldAccessibilityServiceMembersInjector implements MembersInjector<WebShieldAccessibilityService> {
  private Provider<AntiVirusEngineInitializer> antiVirusEngineInitializerProvider;

  private Provider<EventBus> busProvider;

  private Provider<SensitiveContentNotifier> sensitiveContentTriggerProvider;

  private Provider<WebShieldController> webShieldControllerProvider;

  private Provider<WebShieldServiceHelper> webShieldServiceHelperProvider;

  private Provider<UrlEntryDao> urlEntryDaoProvider;

  public WebShieldAccessibilityServiceMembersInjector(
      Provider<AntiVirusEngineInitializer> antiVirusEngineInitializerProvider,
      Provider<EventBus> busProvider,
      Provider<SensitiveContentNotifier> sensitiveContentTriggerProvider,
      Provider<WebShieldController> webShieldControllerProvider,
      Provider<WebShieldServiceHelper> webShieldServiceHelperProvider,
      Provider<UrlEntryDao> urlEntryDaoProvider) {
    this.antiVirusEngineInitializerProvider = antiVirusEngineInitializerProvider;
    this.busProvider = busProvider;
    this.sensitiveContentTriggerProvider = sensitiveContentTriggerProvider;
    this.webShieldControllerProvider = webShieldControllerProvider;
    this.webShieldServiceHelperProvider = webShieldServiceHelperProvider;
    this.urlEntryDaoProvider = urlEntryDaoProvider;
  }

  @Override
  public void injectMembers(WebShieldAccessibilityService instance) {  
    setAntiVirusEngineInitializer(instance, antiVirusEngineInitializerProvider.get());
    setBus(instance, busProvider.get());
    // The SensitiveContentNotifier ends up in the field mSensitiveContentTrigger, so the setter
    // name follows the field, not the type.
    setSensitiveContentTrigger(instance, sensitiveContentTriggerProvider.get());
    // Resolved eagerly, so injecting the service also builds WebShieldController and its
    // dependencies.
    setWebShieldController(instance, webShieldControllerProvider.get());
    setWebShieldServiceHelper(instance, webShieldServiceHelperProvider.get());
    setUrlEntryDao(instance, urlEntryDaoProvider.get());
  }
  
  public static void setAntiVirusEngineInitializer(WebShieldAccessibilityService instance, AntiVirusEngineInitializer mantiVirusEngineInitializer) {
    instance.mAntiVirusEngineInitializer = mantiVirusEngineInitializer;
  }
  
  public static void setBus(WebShieldAccessibilityService instance, EventBus mbus) {
    instance.mBus = mbus;
  }
  
  public static void setSensitiveContentTrigger(WebShieldAccessibilityService instance, SensitiveContentNotifier mSensitiveContentTrigger) {
    instance.mSensitiveContentTrigger = mSensitiveContentTrigger;
  }
  
  public static void setWebShieldController(WebShieldAccessibilityService instance, WebShieldController mWebShieldController) {
    instance.mWebShieldController = mWebShieldController;
  }
  
  public static void setWebShieldServiceHelper(WebShieldAccessibilityService instance, WebShieldServiceHelper mWebShieldServiceHelper) {
    instance.mWebShieldServiceHelper = mWebShieldServiceHelper;
  }
  
  /**
   * Stores the DAO as given, with no null check, like the other setters.
   */
  public static void setUrlEntryDao(WebShieldAccessibilityService instance,
      UrlEntryDao urlEntryDao) {
    instance.mUrlEntryDao = urlEntryDao;
  }
}
