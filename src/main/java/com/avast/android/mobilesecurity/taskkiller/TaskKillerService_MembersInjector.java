/*
 * Fills a TaskKillerService's injected fields from Dagger providers. The kill switch and popup
 * preloader go through the base-class injectors, and the service's own fields are assigned
 * directly by static methods that other injection code can also call. The settings and popup
 * preloader arrive as Lazy wrappers, so their providers are consulted only on first use.
 */
package com.avast.android.mobilesecurity.taskkiller;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.BrowserCleaner;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.ItemCache;
import com.avast.android.mobilesecurity.ForegroundTracker;
import com.avast.android.mobilesecurity.feed.PopupPreloader;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.service.BaseServiceInjector;
import com.avast.android.mobilesecurity.service.feature.FeatureServiceInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

public final class TaskKillerService_MembersInjector implements MembersInjector<TaskKillerService> {
  private Provider<KillSwitch> killSwitchProvider;
  private Provider<PopupPreloader> feedProvider;
  private Provider<ThreadPoolExecutor> executorProvider;
  private Provider<BrowserCleaner> microfeaturesStateHolderProvider;
  private Provider<ItemCache> runningTasksCacheProvider;
  private Provider<EventBus> busProvider;
  private Provider<ForegroundTracker> appLifecycleProvider;
  private Provider<AppSettings> settingsProvider;

  public TaskKillerService_MembersInjector(
      Provider<KillSwitch> killSwitchProvider,
      Provider<PopupPreloader> feedProvider,
      Provider<ThreadPoolExecutor> executorProvider,
      Provider<BrowserCleaner> microfeaturesStateHolderProvider,
      Provider<ItemCache> runningTasksCacheProvider,
      Provider<EventBus> busProvider,
      Provider<ForegroundTracker> appLifecycleProvider,
      Provider<AppSettings> settingsProvider) {
    this.killSwitchProvider = killSwitchProvider;
    this.feedProvider = feedProvider;
    this.executorProvider = executorProvider;
    this.microfeaturesStateHolderProvider = microfeaturesStateHolderProvider;
    this.runningTasksCacheProvider = runningTasksCacheProvider;
    this.busProvider = busProvider;
    this.appLifecycleProvider = appLifecycleProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(TaskKillerService instance) {
    injectFields(instance);
  }

  /**
   * Base-class fields are set before the service's own, and each non-lazy provider is asked once
   * per injected instance.
   */
  public void injectFields(TaskKillerService instance) {
    BaseServiceInjector.injectKillSwitch(instance, killSwitchProvider.get());
    // DoubleCheck.lazy calls the provider on the first get() and returns that same instance
    // afterwards.
    FeatureServiceInjector.injectPopupPreloader(instance, DoubleCheck.lazy(feedProvider));
    injectAppLifecycle(instance, appLifecycleProvider.get());
    injectMicrofeaturesStateHolder(instance, microfeaturesStateHolderProvider.get());
    injectRunningTasksCache(instance, runningTasksCacheProvider.get());
    injectBus(instance, busProvider.get());
    // Within the service, mSettings is read only in handleFinished, so AppSettings is not created
    // until a run completes.
    injectSettings(instance, DoubleCheck.lazy(settingsProvider));
    injectExecutor(instance, executorProvider.get());
  }

  /**
   * Direct field writes work because the service's injected fields are package-private in this
   * package.
   */
  public static void injectExecutor(TaskKillerService instance, ThreadPoolExecutor executor) {
    instance.mExecutor = executor;
  }

  public static void injectMicrofeaturesStateHolder(TaskKillerService instance, BrowserCleaner microfeaturesStateHolder) {
    instance.mMicrofeaturesStateHolder = microfeaturesStateHolder;
  }

  public static void injectRunningTasksCache(TaskKillerService instance, ItemCache runningTasksCache) {
    instance.mRunningTasksCache = runningTasksCache;
  }

  public static void injectBus(TaskKillerService instance, EventBus bus) {
    instance.mBus = bus;
  }

  public static void injectAppLifecycle(TaskKillerService instance, ForegroundTracker appLifecycle) {
    instance.mAppLifecycle = appLifecycle;
  }

  public static void injectSettings(TaskKillerService instance, Lazy<AppSettings> settings) {
    instance.mSettings = settings;
  }
}
