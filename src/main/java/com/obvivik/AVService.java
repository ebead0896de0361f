/*
 * Runs the background service on top of ToolkitService: it hands clients a binder onto the scan
 * callbacks, sets up licensing, and registers many features with the toolkit. The hooks depend on
 * an order. setupLicense creates the license listener, and initialize reads that listener's status
 * when it builds the scan registry and event handler. onLicenseReady creates the scan settings
 * before the URL filter reads them. ScanServiceBinder works on the outer service's scanRegistry
 * and scanEventHandler fields, so both stay null until initialize runs. The GCM registrar is
 * fetched by feature id and passed to the features that need it.
 */
package com.obvivik;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import app.velroto.avg.com.fastcharging.feature.ChargingFeature;
import app.velroto.avg.com.securedsearch.integration.SecuredSearchFeature;

import com.zenrilio.AntiTheftModule;
import com.obvivik.applocker.AppLockFeature;
import com.obvivik.callmessagefilter.callblocker.CallBlockerFeature;
import com.obvivik.core.apploader.AppLoaderFeature;
import com.obvivik.core.device.uid.manager.impl.AntivirusUidManager;
import com.obvivik.core.license.handler.AntivirusLicenseListener;
import com.obvivik.core.urlfilter.UrlFilterFeature;
import com.obvivik.core.scanners.ScanFrequency;
import com.obvivik.core.scanners.ScanSettings;
import com.obvivik.core.scanners.bootstrap.ScannerBootstrap;
import com.obvivik.licensing.LicenseManager;
import com.obvivik.notifications.AntivirusNotifier;
import com.obvivik.scanning.ScanController;
import com.obvivik.scanning.ScanEventHandler;
import com.obvivik.lib.R;
import com.obvivik.netstate.NetStateMonitor;
import com.obvivik.pincode.feature.PasscodeFeature;
import com.obvivik.preactivation.PreActivationFeature;
import com.obvivik.securesearch.AVSecuredSearchManager;
import com.obvivik.signature.SignatureFeature;
import com.obvivik.tuneup.TuneUpFeature;
import com.obvivik.ui.AntivirusLandingActivity;
import com.obvivik.ui.feature.AntivirusUiFeature;
import com.obvivik.ui.urlFilter.UrlWarningActivity;
import com.obvivik.vault.feature.VaultFeature;
import com.obvivik.widget.WidgetFeature;
import com.obvivik.zen.AVZENReportBuilder;
import com.obvivik.zen.ZenRemoteMessageHandler;
import com.obvivik.zen.ZenShareConfig;
import com.ixvozo.billing.app.BillingModule;
import com.ixvozo.feed.cards.FeedModule;
import com.ixvozo.libzenclient.ZenFeatureHandler;
import com.ixvozo.libzenclient.c.ZenGmsInfo;
import com.ixvozo.salesforcecloud.SalesForceFeature;
import com.ixvozo.toolkit.DefaultTkServiceBinder;
import com.ixvozo.toolkit.RawResources;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.ToolkitService;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.gcm.GcmRegistrar;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.ParamCallback;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.marketing.MarketingFeature;
import com.ixvozo.toolkit.uid.UidManager;
import com.ixvozo.ui.ads.adsnative.NativeAdsSettingsFeature;
import com.ixvozo.ui.configuration.UiConfigPrefs;
import com.ixvozo.ui.general.config.ToolkitModule;
import com.ixvozo.ui.general.rateus.RateUsFeature;
import com.ixvozo.ui.license.LicenseChangeNotifier;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AVService extends ToolkitService {

	/**
	 * Keeps the callbacks registered per scan frequency. It is null until initialize runs, which
	 * is why both binder methods check it.
	 */
	protected ScanController scanRegistry;
	private ScanEventHandler scanEventHandler;

	/**
	 * Null until onLicenseReady creates it. The URL filter feature registered later in that method
	 * reads its URL filter state.
	 */
	public ScanSettings scanner;

	private AntivirusLicenseListener licenseListener;
	/**
	 * The same list instance is handed to AntivirusLicenseListener when setupLicense builds it, so
	 * observers added here reach that listener.
	 */
	private final List<AntivirusLicenseListener.LicenseStatus.Observer> licenseObservers = new ArrayList<>();

	/**
	 * An inner (non-static) class, so its methods read and change the enclosing service's scan
	 * fields directly.
	 */
	public class ScanServiceBinder extends DefaultTkServiceBinder {

		public ScanServiceBinder(ServiceMessenger messenger,
				ConfigSource configSource) {
			super(messenger, configSource);
			Logger.trace();
		}

		/**
		 * Each listed frequency gets the callback added and is then sent the current scan state at
		 * once, so a new client does not wait for the next event. A null array, or a call before
		 * initialize, does nothing. For example, passing two frequencies adds the callback twice
		 * and calls handleMessage twice.
		 */
		public void registerScanCallback(Handler.Callback callback,
				ScanFrequency... scanFreq) {
			if (scanFreq != null && scanRegistry != null) {
				for (ScanFrequency scan : scanFreq) {

					scanRegistry.addCallback(scan, callback);

					// immediately deliver the current state to the new callback
					if(scanEventHandler != null){
						// The state message is delivered synchronously, on the caller's thread,
						// before this method returns.
						callback.handleMessage(scanEventHandler.getScanStateMessage(scan));
					}
				}

			}
		}

		/**
		 * Mirrors registration for the listed frequencies but sends no message. A null array, or a
		 * call before initialize, is ignored.
		 */
		public void unregisterScanCallback(Handler.Callback callback,
				ScanFrequency... scanFreq) {
			if (scanFreq != null && scanRegistry != null) {
				for (ScanFrequency scan : scanFreq) {

					scanRegistry.removeCallback(scan, callback);
				}

			}
		}

	}

	/**
	 * Only id 25000 is reported as enabled, and every other id returns false.
	 */
	@Override
	protected boolean isFeatureEnabled(int id) {
		switch (id) {
			case 25000:
				return true;
			default:
				return false;
		}
	}

	@Override
	protected IBinder createBinder() {
		return new ScanServiceBinder(this, appConfig);
	}

	/**
	 * The base license setup runs first. The listener built here must exist before initialize,
	 * which dereferences its licenseStatus.
	 */
	@Override
	protected void setupLicense(ConfigSource configSource) {
		super.setupLicense(configSource);
		final License license = LicenseManager.getLicense();
		licenseListener = new AntivirusLicenseListener(this, license, configSource, licenseObservers);
		registerFeature(licenseListener);
	}

	@Override
	protected UidManager createUidManager() {
		return new AntivirusUidManager(this);
	}

	@Override
	protected void initialize() {
		super.initialize();
		//scanners
		scanRegistry = new ScanController();
		// Dereferences licenseListener, so setupLicense must already have run. The handler gets
		// the same registry the binder uses, plus the service handler.
		scanEventHandler = new ScanEventHandler(this, scanRegistry, licenseListener.licenseStatus, serviceHandler);
		registerFeature(scanEventHandler);

		// The registrar is looked up among the features registered so far by id and cast.
		// Subclasses receive it through registerGcmDependentFeatures.
		GcmRegistrar gcmRegistrar = (GcmRegistrar) getFeature(24000);
		assert gcmRegistrar != null;
		registerGcmDependentFeatures(gcmRegistrar);
	}

	/**
	 * Lets sub-classes add features that depend on GCM.
	 */
	protected  void registerGcmDependentFeatures(GcmRegistrar gcmRegistrar) {
			// Zen
			registerFeature(new ZenFeatureHandler(getApplicationContext(), new AVZENReportBuilder(), new ZenShareConfig(), gcmRegistrar, appConfig, (ParamCallback) licenseUpdateManager));
			registerFeature(new ZenGmsInfo(getApplicationContext(), "YOUR_ZEN_API_KEY", "4001", ZenGmsInfo.ProductType.Protection));
			// Receives scanRegistry, so this registration has to happen after initialize has
			// created it.
			registerFeature(new ZenRemoteMessageHandler(this, scanRegistry, gcmRegistrar, new AVZENReportBuilder()));
	}

	/**
	 * Registers the features that need a license or the scan settings. The marketing feature goes
	 * straight into the features map under id 7000 rather than through registerFeature.
	 */
	@Override
	protected void onLicenseReady(License license, ConfigSource configSource) {
		//marketing
		features.put(7000, new MarketingFeature(this, license, marketingHelper));
		//services
		scanner = new ScanSettings(this);
		// On KitKat and later, compatibility mode is switched off. On older versions ScanSettings
		// keeps whatever it sets itself.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			scanner.setCompatibilityMode(false);
		}
		registerFeature(new TuneUpFeature(this));
		registerFeature(new BillingModule(this));
		registerFeature(new ScannerBootstrap(this));
		// Any stored value other than -1L counts as activated, and the widget receives that flag.
		boolean isActivated =  UiConfigPrefs.getLongPref(getApplicationContext(), "app_activated_on")!=-1L;
		registerFeature(new WidgetFeature(this, appConfig, license, isActivated));

		// The base license handling runs in the middle: the features above are registered before
		// it, and those below after it.
		super.onLicenseReady(license, configSource);
		//signature related
		registerFeature(new SignatureFeature(this, appConfig));
		GcmRegistrar gcmRegistrar = (GcmRegistrar) getFeature(24000);
		assert gcmRegistrar != null;
		registerFeature(new AntiTheftModule(this, gcmRegistrar));
		registerFeature(new AppLockFeature(this, appConfig));

		// These extras go on the landing-activity intent that the license-change notification
		// launches.
		Bundle bndl = new Bundle();
		bndl.putInt("NOTIFICATION_EXTRA_TOP", 100);
		bndl.putString("EXTRA_NOTIFICATION_FROM", "new_lcs_notif");
		registerFeature(new LicenseChangeNotifier.Builder(this, R.drawable.notification_avg_symbol)
				.setIntent(new Intent(getApplicationContext(), AntivirusLandingActivity.class))
				.setExtras(bndl)
				.build()
		);
		// create Callable
		Callable<InputStream> inputStreamCallable = RawResources.fromRawResource(getApplicationContext(), R.raw.whitel);
		// Reads the URL filter state from scanner, which must have been assigned earlier in this
		// method.
		registerFeature(new UrlFilterFeature(this, inputStreamCallable, UrlWarningActivity.class, appConfig, scanner.getUrlFilterState(), licenseListener));
		registerFeature(new CallBlockerFeature(this));
		// initialize Applications Loader module
		registerFeature(new AppLoaderFeature(this, appConfig));
		registerFeature(new NetStateMonitor(this));

		registerFeature(new AntivirusUiFeature());
		registerFeature(new AntivirusNotifier(this, serviceHandler));
		registerFeature(new ToolkitModule(getApplicationContext(), appConfig));
		registerFeature(new RateUsFeature(this, appConfig));

		registerFeature(new PreActivationFeature(this));

		registerFeature(new NativeAdsSettingsFeature(this));
		registerFeature(new PasscodeFeature(this));

		registerFeature(new MiscFeature(this, appConfig));


		registerFeature(new StatsFeature(getApplicationContext(), appConfig));
		registerFeature(new VaultFeature(getApplicationContext(), appConfig));

		registerFeature(new FeedModule(getApplicationContext(), appConfig));
		registerFeature((ToolkitFeature) new SalesForceFeature(getBaseContext()));
		registerFeature(new ChargingFeature(this, ChargingConfigActivity.class));
		registerFeature(new SecuredSearchFeature(this, AVSecuredSearchManager.class));
	}
	@Override
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void onTaskRemoved(Intent rootIntent){
		super.onTaskRemoved(rootIntent);
		if(scanEventHandler != null){
			scanEventHandler.onTaskRemoved(rootIntent);
		}
	}
}
