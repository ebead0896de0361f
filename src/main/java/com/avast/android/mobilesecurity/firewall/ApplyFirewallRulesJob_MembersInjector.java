/*
 * Dagger member injector that fills the four @Inject fields of ApplyFirewallRulesJob, taking each
 * from its own Provider and writing the package-private fields directly.
 */
package com.avast.android.mobilesecurity.firewall;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.notification.NotificationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyFirewallRulesJob_MembersInjector implements MembersInjector {

	private Provider<EventBus> busProvider;
	private Provider<AppSettings> settingsProvider;
	private Provider<FirewallApiWrapper> firewallApiWrapperProvider;
	private Provider<NotificationCenter> notificationManagerProvider;

	public ApplyFirewallRulesJob_MembersInjector(
			Provider<EventBus> busProvider,
			Provider<AppSettings> settingsProvider,
			Provider<FirewallApiWrapper> firewallApiWrapperProvider,
			Provider<NotificationCenter> notificationManagerProvider) {
		this.busProvider = busProvider;
		this.settingsProvider = settingsProvider;
		this.firewallApiWrapperProvider = firewallApiWrapperProvider;
		this.notificationManagerProvider = notificationManagerProvider;
	}

	@Override
	public void injectMembers(Object instance) {
		injectFields((ApplyFirewallRulesJob) instance);
	}

	/**
	 * Each provider's get() is called at injection time, and the job keeps whatever instance is
	 * returned then. The four fields do not depend on each other, so their order does not matter.
	 */
	public void injectFields(ApplyFirewallRulesJob instance) {
		injectBus(instance, busProvider.get());
		injectSettings(instance, settingsProvider.get());
		injectFirewallApiWrapper(instance, firewallApiWrapperProvider.get());
		injectNotificationManager(instance, notificationManagerProvider.get());
	}

	/**
	 * The static setters set one field without a provider. injectFields uses them for every field.
	 */
	public static void injectBus(ApplyFirewallRulesJob instance, EventBus bus) {
		instance.mBus = bus;
	}

	public static void injectSettings(ApplyFirewallRulesJob instance, AppSettings settings) {
		instance.mSettings = settings;
	}

	public static void injectFirewallApiWrapper(ApplyFirewallRulesJob instance, FirewallApiWrapper firewallApiWrapper) {
		instance.mFirewallApiWrapper = firewallApiWrapper;
	}

	public static void injectNotificationManager(ApplyFirewallRulesJob instance, NotificationCenter notificationManager) {
		instance.mNotificationManager = notificationManager;
	}
}
