/*
 * Dagger factory for AppInstallShieldManager that keeps four providers and builds a new manager
 * from their current values on every get() or newInstance() call. create() only wraps the
 * providers; no instance is cached here, so a single shared manager depends on the component
 * scoping it. The constructor argument order must match AppInstallShieldManager's: settings, bus,
 * activity log helper, package shield provider.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInstallShieldManagerFactory implements Factory<AppInstallShieldManager> {

	private final Provider<AppSettings> settingsProvider;
	private final Provider<EventBus> busProvider;
	private final Provider<ActivityLogHelper> activityLogProvider;
	private final Provider<PackageShieldProvider> shieldProvider;

	public AppInstallShieldManagerFactory(Provider<AppSettings> settingsProvider,  Provider<EventBus> busProvider, Provider<ActivityLogHelper> activityLogProvider, Provider<PackageShieldProvider> shieldProvider) {

		this.settingsProvider = settingsProvider;
		this.busProvider = busProvider;
		this.activityLogProvider = activityLogProvider;
		this.shieldProvider = shieldProvider;
	}

	@Override
	public AppInstallShieldManager get() {
		return newInstance();
	}

	public AppInstallShieldManager newInstance() {

		// Each provider is queried once per call, so a provider that returns new objects yields
		// new dependencies for every manager built.
		return new AppInstallShieldManager(settingsProvider.get(),busProvider.get(),activityLogProvider.get(),shieldProvider.get());
	}

	public static AppInstallShieldManagerFactory create(Provider<AppSettings> settingsProvider, Provider<EventBus> busProvider, Provider<ActivityLogHelper> activityLogProvider, Provider<PackageShieldProvider> shieldProvider) {

		return new AppInstallShieldManagerFactory(settingsProvider, busProvider, activityLogProvider, shieldProvider);
	}

}
