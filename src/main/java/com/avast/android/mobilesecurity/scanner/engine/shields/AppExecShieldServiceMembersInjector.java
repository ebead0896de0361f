/*
 * Members injector that assigns the engine initializer and the EventBus to an AppExecShieldService
 * instance. injectMembers casts its argument, so passing any other type throws ClassCastException.
 * Both dependencies are resolved through their providers at injection time, not wrapped lazily.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppExecShieldServiceMembersInjector implements
		MembersInjector {

	private Provider<AntiVirusEngineInitializer> engineInitializerProvider;

	private Provider<EventBus> busProvider;

	public AppExecShieldServiceMembersInjector(Provider<AntiVirusEngineInitializer> engineInitializerProvider,
			Provider<EventBus> busProvider) {
		this.engineInitializerProvider = engineInitializerProvider;
		this.busProvider = busProvider;
	}

	@Override
	public void injectMembers(Object instance) {
		injectAppExecShieldService((AppExecShieldService) instance);
	}

	public void injectAppExecShieldService(AppExecShieldService instance) {
		injectAntiVirusEngineInitializer(instance, engineInitializerProvider.get());
		injectBus(instance, busProvider.get());
	}

	/**
	 * The static setters write the service fields directly and can be called on their own with any
	 * value.
	 */
	public static void injectAntiVirusEngineInitializer(AppExecShieldService instance, AntiVirusEngineInitializer antiVirusEngineInitializer) {
		instance.mAntiVirusEngineInitializer = antiVirusEngineInitializer;
	}

	public static void injectBus(AppExecShieldService instance, EventBus bus) {
		instance.mBus = bus;
	}
}
