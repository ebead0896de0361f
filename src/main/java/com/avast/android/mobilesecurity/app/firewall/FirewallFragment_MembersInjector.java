/*
 * Fills a FirewallFragment's dependencies by writing each provider's value straight into the
 * fragment's fields. injectMembers casts its argument, so anything but a FirewallFragment fails
 * with ClassCastException. injectFields first sets the base fragment's context, tracker and
 * analytics through BaseFragmentMembersInjector, then the firewall-specific fields. Analytics and
 * the loader factory are wrapped in DoubleCheck.lazy, so they are created on first use and then
 * reused. All other values are fetched from their providers during injection. The static setters
 * allow a single field to be set without any providers.
 */
package com.avast.android.mobilesecurity.app.firewall;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.firewall.FirewallApiWrapper;
import com.avast.android.mobilesecurity.firewall.db.dao.FirewallRulesDao;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FirewallFragment_MembersInjector
implements MembersInjector
{
	@Override
	public void injectMembers(Object obj)
	{
		injectFields((FirewallFragment) obj);
	}

	/**
	 * Each non-lazy provider's get runs once per call, so a provider that creates new objects
	 * gives each injected fragment its own instance.
	 */
	public void injectFields(FirewallFragment instance)
	{
		BaseFragmentMembersInjector.injectContext(instance, this.contextProvider.get());
		BaseFragmentMembersInjector.injectTracker(instance, this.trackerProvider.get());
		// DoubleCheck.lazy returns a Lazy that calls the provider at most once and caches the
		// result.
		BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(this.analyticsProvider));
		setActivityRouter(instance, this.activityRouterProvider.get());
		setBus(instance, this.busProvider.get());
		setApiWrapper(instance, this.apiWrapperProvider.get());
		setRulesDao(instance, this.rulesDaoProvider.get());
		setLoaderFactory(instance, DoubleCheck.lazy(this.loaderFactoryProvider));
		setLicenseCheckHelper(instance, this.licenseCheckHelperProvider.get());
		setSettings(instance, this.settingsProvider.get());
		setIabHandler(instance, this.iabHandlerProvider.get());
	}

	/**
	 * One provider per injected field, read only by injectFields.
	 */
	private Provider<Context> contextProvider;
	private Provider<Tracker> trackerProvider;
	private Provider<FirebaseAnalytics> analyticsProvider;
	private Provider<ActivityRouter> activityRouterProvider;
	private Provider<EventBus> busProvider;
	private Provider<FirewallApiWrapper> apiWrapperProvider;
	private Provider<FirewallRulesDao> rulesDaoProvider;
	private Provider<FirewallRulesLoaderFactory> loaderFactoryProvider;
	private Provider<LicenseStatus> licenseCheckHelperProvider;
	private Provider<AppSettings> settingsProvider;
	private Provider<PurchaseLauncher> iabHandlerProvider;

	public FirewallFragment_MembersInjector(
			Provider<Context> contextProvider,
			Provider<Tracker> trackerProvider,
			Provider<FirebaseAnalytics> analyticsProvider,
			Provider<ActivityRouter> activityRouterProvider,
			Provider<EventBus> busProvider,
			Provider<FirewallApiWrapper> apiWrapperProvider,
			Provider<FirewallRulesDao> rulesDaoProvider,
			Provider<FirewallRulesLoaderFactory> loaderFactoryProvider,
			Provider<LicenseStatus> licenseCheckHelperProvider,
			Provider<AppSettings> settingsProvider,
			Provider<PurchaseLauncher> iabHandlerProvider)
	{
		this.contextProvider = contextProvider;
		this.trackerProvider = trackerProvider;
		this.analyticsProvider = analyticsProvider;
		this.activityRouterProvider = activityRouterProvider;
		this.busProvider = busProvider;
		this.apiWrapperProvider = apiWrapperProvider;
		this.rulesDaoProvider = rulesDaoProvider;
		this.loaderFactoryProvider = loaderFactoryProvider;
		this.licenseCheckHelperProvider = licenseCheckHelperProvider;
		this.settingsProvider = settingsProvider;
		this.iabHandlerProvider = iabHandlerProvider;
	}

	/**
	 * The static setters write the fragment's fields directly, so those fields must be visible
	 * from this package.
	 */
	public static void setActivityRouter(FirewallFragment instance, ActivityRouter activityRouter)
	{
		instance.mActivityRouter = activityRouter;
	}

	public static void setBus(FirewallFragment instance, EventBus bus)
	{
		instance.mBus = bus;
	}

	public static void setApiWrapper(FirewallFragment instance, FirewallApiWrapper firewallApiWrapper)
	{
		instance.mFirewallApiWrapper = firewallApiWrapper;
	}

	public static void setRulesDao(FirewallFragment instance, FirewallRulesDao firewallRulesDao)
	{
		instance.mFirewallRulesDao = firewallRulesDao;
	}

	/**
	 * Stores the Lazy itself; a loader factory is built only when the fragment calls get.
	 */
	public static void setLoaderFactory(FirewallFragment instance, Lazy<FirewallRulesLoaderFactory> loaderFactory)
	{
		instance.mLoaderFactory = loaderFactory;
	}
	
	public static void setLicenseCheckHelper(FirewallFragment instance, LicenseStatus licenseCheckHelper)
	{
		instance.mLicenseCheckHelper = licenseCheckHelper;
	}

	public static void setSettings(FirewallFragment instance, AppSettings settings)
	{
		instance.mSettings = settings;
	}

	public static void setIabHandler(FirewallFragment instance, PurchaseLauncher mIabHandler)
	{
		instance.mIabHandler = mIabHandler;
	}
}
