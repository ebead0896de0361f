/*
 * Member injector for FirewallApiWrapper: injectFields pulls one value from each provider and
 * writes mBus, mSettings and mFirewallRulesDao.
 */
package com.avast.android.mobilesecurity.firewall;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.firewall.db.dao.FirewallRulesDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirewallApiWrapper_MembersInjector implements MembersInjector {

	private Provider<EventBus> busProvider;
	private Provider<FirewallRulesDao> firewallRulesDaoProvider;
	private Provider<AppSettings> settingsProvider;

	public FirewallApiWrapper_MembersInjector(
			Provider<EventBus> busProvider,
			Provider<FirewallRulesDao> firewallRulesDaoProvider,
			Provider<AppSettings> settingsProvider) {
		this.busProvider = busProvider;
		this.firewallRulesDaoProvider = firewallRulesDaoProvider;
		this.settingsProvider = settingsProvider;
	}

	@Override
	public void injectMembers(Object instance) {
		injectFields((FirewallApiWrapper) instance);
	}

	/**
	 * Also reached through injectMembers with an Object. The cast there throws ClassCastException
	 * for any other type.
	 */
	public void injectFields(FirewallApiWrapper instance) {
		injectBus(instance, busProvider.get());
		injectSettings(instance, settingsProvider.get());
		injectFirewallRulesDao(instance, firewallRulesDaoProvider.get());
	}

	/**
	 * FirewallApiWrapper_Factory calls these static setters after constructing the wrapper.
	 */
	public static void injectBus(FirewallApiWrapper instance, EventBus bus) {
		instance.mBus = bus;
	}

	public static void injectSettings(FirewallApiWrapper instance, AppSettings settings) {
		instance.mSettings = settings;
	}

	public static void injectFirewallRulesDao(FirewallApiWrapper instance, FirewallRulesDao firewallRulesDao) {
		instance.mFirewallRulesDao = firewallRulesDao;
	}
}
