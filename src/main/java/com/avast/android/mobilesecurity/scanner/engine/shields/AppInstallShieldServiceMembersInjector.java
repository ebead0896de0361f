/*
 * Dagger members injector that fills the dependency fields of an AppInstallShieldService.
 * injectMembers casts its argument to AppInstallShieldService, so any other type fails with
 * ClassCastException, and then calls one static setter per field. The engine provider and the
 * EventBus are resolved at once, while the other eight are wrapped with DoubleCheck.lazy, so each
 * is created only on its first get() and that same instance is returned afterwards.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import com.obvivik.tablet.billing.AppSettings;
import io.reactivex.Single;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.scanner.engine.results.ThrottleCache;
import com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AppInstallShieldServiceMembersInjector implements
		MembersInjector {

	/**
	 * Provider fields for the ten injected dependencies; injectAppInstallShieldService reads each
	 * of them once per call.
	 */
	private Provider<ActivityLogHelper> activityLogProvider;

	private Provider<Single<AntiVirusEngine>> antiVirusEngineProvider;

	private Provider<AntiVirusEngineInitializer> engineInitializerProvider;

	private Provider<EventBus> busProvider;

	private Provider<IgnoredResultDao> ignoredResultDaoProvider;

	private Provider<ThrottleCache> inMemoryPackageIgnoreListProvider;

	private Provider<AppSettings> settingsProvider;

	private Provider<VirusScannerResultDao> virusScannerResultDaoProvider;

	private Provider<VirusScannerResultProcessor> virusScannerResultProcessorProvider;

	private Provider<KillSwitch> killswitchOperatorProvider;

	public AppInstallShieldServiceMembersInjector(
			Provider<ActivityLogHelper> activityLogProvider,
			Provider<Single<AntiVirusEngine>> antiVirusEngineProvider,
			Provider<AntiVirusEngineInitializer> engineInitializerProvider,
			Provider<EventBus> busProvider,
			Provider<IgnoredResultDao> ignoredResultDaoProvider,
			Provider<ThrottleCache> inMemoryPackageIgnoreListProvider,
			Provider<AppSettings> settingsProvider,
			Provider<VirusScannerResultDao> virusScannerResultDaoProvider,
			Provider<VirusScannerResultProcessor> virusScannerResultProcessorProvider,
			Provider<KillSwitch> killswitchOperatorProvider) {
		this.activityLogProvider = activityLogProvider;
		this.antiVirusEngineProvider = antiVirusEngineProvider;
		this.engineInitializerProvider = engineInitializerProvider;
		this.busProvider = busProvider;
		this.ignoredResultDaoProvider = ignoredResultDaoProvider;
		this.inMemoryPackageIgnoreListProvider = inMemoryPackageIgnoreListProvider;
		this.settingsProvider = settingsProvider;
		this.virusScannerResultDaoProvider = virusScannerResultDaoProvider;
		this.virusScannerResultProcessorProvider = virusScannerResultProcessorProvider;
		this.killswitchOperatorProvider = killswitchOperatorProvider;
	}

	@Override
	public void injectMembers(Object instance) {
		injectAppInstallShieldService((AppInstallShieldService) instance);
	}

	public void injectAppInstallShieldService(AppInstallShieldService instance) {
		// DoubleCheck.lazy wraps the provider without calling it, so the activity log helper is
		// created only when the service first uses it.
		injectActivityLogHelper(instance, DoubleCheck.lazy(activityLogProvider));
		// Called immediately, so the engine provider is obtained during injection rather than
		// deferred.
		injectAntiVirusEngine(instance, antiVirusEngineProvider.get());
		injectAntiVirusEngineInitializer(instance, DoubleCheck.lazy(engineInitializerProvider));
		// The bus is also fetched eagerly, so it is present as soon as injection ends.
		injectBus(instance, busProvider.get());
		injectIgnoredResultDao(instance, DoubleCheck.lazy(ignoredResultDaoProvider));
		injectInMemoryPackageIgnoreList(instance, DoubleCheck.lazy(inMemoryPackageIgnoreListProvider));
		injectSettings(instance, DoubleCheck.lazy(settingsProvider));
		injectVirusScannerResultDao(instance, DoubleCheck.lazy(virusScannerResultDaoProvider));
		injectVirusScannerResultProcessor(instance, DoubleCheck.lazy(virusScannerResultProcessorProvider));
		// The kill switch is lazy as well; the service's first get() creates it, and later calls
		// return the same object.
		injectKillswitchOperator(instance, DoubleCheck.lazy(killswitchOperatorProvider));
	}

	/**
	 * Each static setter assigns one field directly and returns nothing, so a single dependency
	 * can be set without running the whole injection.
	 */
	public static void injectActivityLogHelper(AppInstallShieldService instance, Lazy<ActivityLogHelper> lazyActivityLogHelper) {
		instance.mActivityLogHelper = lazyActivityLogHelper;
	}

	/**
	 * The engine field receives an EngineProvider rather than a Lazy, matching the eager get()
	 * above.
	 */
	public static void injectAntiVirusEngine(AppInstallShieldService instance, Single<AntiVirusEngine> engineProvider) {
		instance.mAntiVirusEngine = engineProvider;
	}

	public static void injectAntiVirusEngineInitializer(AppInstallShieldService instance, Lazy<AntiVirusEngineInitializer> lazyAntiVirusEngineInitializer) {
		instance.mAntiVirusEngineInitializer = lazyAntiVirusEngineInitializer;
	}

	public static void injectBus(AppInstallShieldService instance, EventBus bus) {
		instance.mBus = bus;
	}

	public static void injectIgnoredResultDao(AppInstallShieldService instance, Lazy<IgnoredResultDao> lazyIgnoredResultDao) {
		instance.mIgnoredResultDao = lazyIgnoredResultDao;
	}

	public static void injectInMemoryPackageIgnoreList(AppInstallShieldService instance, Lazy<ThrottleCache> lazyInMemoryPackageIgnoreList) {
		instance.mInMemoryPackageIgnoreList = lazyInMemoryPackageIgnoreList;
	}

	public static void injectSettings(AppInstallShieldService instance, Lazy<AppSettings> lazySettings) {
		instance.mSettings = lazySettings;
	}

	public static void injectVirusScannerResultDao(AppInstallShieldService instance, Lazy<VirusScannerResultDao> lazyVirusScannerResultDao) {
		instance.mVirusScannerResultDao = lazyVirusScannerResultDao;
	}

	public static void injectVirusScannerResultProcessor(AppInstallShieldService instance, Lazy<VirusScannerResultProcessor> lazyVirusScannerResultProcessor) {
		instance.mVirusScannerResultProcessor = lazyVirusScannerResultProcessor;
	}

	public static void injectKillswitchOperator(AppInstallShieldService instance, Lazy<KillSwitch> lazyKillswitchOperator) {
		instance.mKillswitchOperator = lazyKillswitchOperator;
	}
}
