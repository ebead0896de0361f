/*
 * Dagger factory that constructs a FirewallApiWrapper from the context provider, then sets its
 * three injected fields from this factory's providers.
 */
package com.avast.android.mobilesecurity.firewall;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.firewall.db.dao.FirewallRulesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirewallApiWrapper_Factory implements Factory {

	private Provider<Context> contextProvider;
	private Provider<EventBus> busProvider;
	private Provider<FirewallRulesDao> firewallRulesDaoProvider;
	private Provider<AppSettings> settingsProvider;

	public FirewallApiWrapper_Factory(Provider<Context> contextProvider, Provider<EventBus> busProvider,
			Provider<FirewallRulesDao> firewallRulesDaoProvider, Provider<AppSettings> settingsProvider) {
		this.contextProvider = contextProvider;
		this.busProvider = busProvider;
		this.firewallRulesDaoProvider = firewallRulesDaoProvider;
		this.settingsProvider = settingsProvider;
	}

	@Override
	public Object get() {
		return createFirewallApiWrapper();
	}

	public FirewallApiWrapper createFirewallApiWrapper() {
		// The constructor already injects through the application component, so the setters below
		// overwrite those fields with the providers' values.
		FirewallApiWrapper instance = new FirewallApiWrapper(contextProvider.get());
		FirewallApiWrapper_MembersInjector.injectBus(instance, busProvider.get());
		FirewallApiWrapper_MembersInjector.injectSettings(instance, settingsProvider.get());
		FirewallApiWrapper_MembersInjector.injectFirewallRulesDao(instance, firewallRulesDaoProvider.get());
		return instance;
	}

	/**
	 * create only calls the constructor, so the fields keep whatever the constructor's own
	 * injection supplied.
	 */
	public static FirewallApiWrapper create(Context context) {
		return new FirewallApiWrapper(context);
	}

}
