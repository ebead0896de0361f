/*
 * Dagger members injector that fills the fields of a WebShieldService instance. injectFields
 * fetches the bus at once but wraps the other six providers in DoubleCheck.lazy. Those
 * dependencies are then fetched on their first get and reused by that Lazy. The static setters
 * write the service's fields directly and can be called on their own.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.SensitiveContentNotifier;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.urlhistory.db.UrlEntryDao;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WebShieldServiceMembersInjector implements MembersInjector<WebShieldService> {
  private Provider<AntiVirusEngineInitializer> antiVirusEngineInitializerProvider;

  private Provider<EventBus> busProvider;

  private Provider<KillSwitch> killswitchOperatorProvider;

  private Provider<SensitiveContentNotifier> sensitiveContentTriggerProvider;

  private Provider<WebShieldController> webShieldControllerProvider;

  private Provider<WebShieldServiceHelper> webShieldServiceHelperProvider;

  private Provider<UrlEntryDao> urlEntryDaoProvider;

  public WebShieldServiceMembersInjector(
      Provider<AntiVirusEngineInitializer> antiVirusEngineInitializerProvider,
      Provider<EventBus> busProvider,
      Provider<KillSwitch> killswitchOperatorProvider,
      Provider<SensitiveContentNotifier> sensitiveContentTriggerProvider,
      Provider<WebShieldController> webShieldControllerProvider,
      Provider<WebShieldServiceHelper> webShieldServiceHelperProvider,
      Provider<UrlEntryDao> urlEntryDaoProvider) {
    this.antiVirusEngineInitializerProvider = antiVirusEngineInitializerProvider;
    this.busProvider = busProvider;
    this.killswitchOperatorProvider = killswitchOperatorProvider;
    this.sensitiveContentTriggerProvider = sensitiveContentTriggerProvider;
    this.webShieldControllerProvider = webShieldControllerProvider;
    this.webShieldServiceHelperProvider = webShieldServiceHelperProvider;
    this.urlEntryDaoProvider = urlEntryDaoProvider;
  }

  @Override
  public void injectMembers(WebShieldService instance) {
    // Only forwards; all the work is in injectFields.
    injectFields(instance);
  }

  public void injectFields(WebShieldService instance) {
    // Each DoubleCheck.lazy call makes a fresh Lazy, so separate service instances hold separate
    // caches unless the provider itself returns a shared object.
    setAntiVirusEngineInitializer(instance, DoubleCheck.lazy(antiVirusEngineInitializerProvider));
    // The bus is the only dependency fetched eagerly, at injection time.
    setBus(instance, busProvider.get());
    setKillswitchOperator(instance, DoubleCheck.lazy(killswitchOperatorProvider));
    setSensitiveContentTrigger(instance, DoubleCheck.lazy(sensitiveContentTriggerProvider));
    setWebShieldController(instance, DoubleCheck.lazy(webShieldControllerProvider));
    // The helper is requested from its provider on the first get of this Lazy, not here.
    setWebShieldServiceHelper(instance, DoubleCheck.lazy(webShieldServiceHelperProvider));
    setUrlEntryDao(instance, DoubleCheck.lazy(urlEntryDaoProvider));
  }

  /**
   * Each setter assigns the field as given, without a null check.
   */
  public static void setAntiVirusEngineInitializer(WebShieldService instance, Lazy<AntiVirusEngineInitializer> mAntiVirusEngineInitializer) {
    instance.mAntiVirusEngineInitializer = mAntiVirusEngineInitializer;
  }

  public static void setBus(WebShieldService instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void setKillswitchOperator(WebShieldService instance, Lazy<KillSwitch> mKillswitchOperator) {
    instance.mKillswitchOperator = mKillswitchOperator;
  }

  public static void setSensitiveContentTrigger(WebShieldService instance, Lazy<SensitiveContentNotifier> mSensitiveContentTrigger) {
    instance.mSensitiveContentTrigger = mSensitiveContentTrigger;
  }

  public static void setWebShieldController(WebShieldService instance, Lazy<WebShieldController> mWebShieldController) {
    instance.mWebShieldController = mWebShieldController;
  }

  public static void setWebShieldServiceHelper(WebShieldService instance, Lazy<WebShieldServiceHelper> mWebShieldServiceHelper) {
    instance.mWebShieldServiceHelper = mWebShieldServiceHelper;
  }

  public static void setUrlEntryDao(WebShieldService instance, Lazy<UrlEntryDao> mUrlEntryDao) {
    instance.mUrlEntryDao = mUrlEntryDao;
  }
}
