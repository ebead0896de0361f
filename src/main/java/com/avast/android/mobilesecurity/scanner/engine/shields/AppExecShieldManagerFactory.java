/*
 * Dagger factory for AppExecShieldManager: get() and newInstance() build a new manager from the
 * current values of the context and settings providers, and create() only wraps the two providers.
 * The factory keeps no instance, so a single shared manager depends on the component that uses it.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppExecShieldManagerFactory implements Factory<AppExecShieldManager> {

	private final Provider<Context> contextProvider;
	private final Provider<AppSettings> settingsProvider;

	public AppExecShieldManagerFactory(Provider<Context> contextProvider, Provider<AppSettings> settingsProvider) {
		this.contextProvider = contextProvider;
		this.settingsProvider = settingsProvider;
	}

	@Override
	public AppExecShieldManager get() {
		return newInstance();
	}

	public AppExecShieldManager newInstance() {

		// Each call pulls fresh values from both providers; nothing is cached here.
		return new AppExecShieldManager(contextProvider.get(),settingsProvider.get());
	}

	public static AppExecShieldManagerFactory create(Provider<Context> contextProvider, Provider<AppSettings> settingsProvider) {

		return new AppExecShieldManagerFactory(contextProvider, settingsProvider);
	}

}
