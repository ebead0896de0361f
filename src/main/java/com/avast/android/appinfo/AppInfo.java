/*
 * Static entry point for the app-info library: init builds the dependency component once, stores
 * the config source, registers a config listener and a job creator, then queues controller startup
 * on the component's executor. The later enable/disable calls and getters all pass through
 * checkInitialized and reach the same component through AppInfoComponents.getInstance(). Settings
 * changes are written at once on the calling thread, while the controller work they trigger runs
 * on the executor, so calls made in sequence keep their order only as far as that executor does.
 * Config updates arrive through ConfigListener, which compares old and new config values to decide
 * which controller updates to queue.
 */
package com.avast.android.appinfo;

import android.content.Context;
import android.os.Bundle;

import com.obvivik.tablet.billing.AppInfoJobCreator;
import com.obvivik.tablet.billing.AppUsageStatsProvider;
import com.obvivik.tablet.billing.AppUsageSettings;
import com.obvivik.tablet.billing.BundleProducer;
import com.obvivik.tablet.billing.Ffl2Manager;
import com.obvivik.tablet.billing.ResultListener;
import com.obvivik.tablet.billing.TaggedLogger;
import com.avast.android.appinfo.appusage.AppUsageManager;
import com.avast.android.appinfo.internal.AppInfoConfig;
import com.avast.android.appinfo.internal.AppInfoController;
import com.avast.android.appinfo.internal.dagger.AppInfoComponent;
import com.avast.android.appinfo.internal.dagger.AppInfoComponents;
import com.avast.android.burger.Burger;
import com.evernote.android.job.JobManager;

import java.util.concurrent.Executor;

public final class AppInfo {

	public static final TaggedLogger Logger = new TaggedLogger("appInfo");

	/**
	 * Set only at the end of the full init overload; every other public method refuses to act
	 * until it is true.
	 */
	private static boolean initialized = false;
	private static ResultListener configListener;
	/**
	 * Source of config bundles; its last bundle is applied during init, and its listener receives
	 * later ones.
	 */
	private static BundleProducer configSource;

	private AppInfo() {
	}

	/**
	 * The shorter overloads default the callback to null and both enabled flags to false.
	 */
	public static void init(Context context, BundleProducer configProducer, Burger burger, Ffl2Manager ffl2Manager) {
		init(context, configProducer, burger, ffl2Manager, null);
	}

	public static void init(Context context, BundleProducer configProducer, Burger burger, Ffl2Manager ffl2Manager,
							AppInfoCallback infoCallback) {
		init(context, configProducer, burger, ffl2Manager, infoCallback, false);
	}

	public static void init(Context context, BundleProducer configProducer, Burger burger, Ffl2Manager ffl2Manager,
							AppInfoCallback infoCallback, boolean appUsageEnabled) {
		init(context, configProducer, burger, ffl2Manager, infoCallback, appUsageEnabled, false);
	}

	public static void init(Context context, BundleProducer configProducer, Burger burger, Ffl2Manager ffl2Manager,
							final AppInfoCallback callback, final boolean appUsageEnabled, final boolean trackingEnabled) {
		// A second init is ignored with a warning, so different arguments on later calls have no
		// effect.
		if (initialized) {
			Logger.warn("init called, but AppInfo has already been initialized");
			return;
		}

		configSource = configProducer;
		// The component must exist before the getters below, which all read from it.
		final AppInfoComponent component = AppInfoComponents.init(context, burger, ffl2Manager).getComponent();

		final AppUsageSettings appUsageSettings = component.getAppUsageSettings();
		final AppInfoController controller = component.getController();
		final AppUsageManager usageManager = component.getAppUsageManager();
		final Executor executor = component.getExecutor();

		// Apply the initial enabled states
		appUsageSettings.setTrackingEnabled(trackingEnabled);
		appUsageSettings.setAppUsageEnabled(appUsageEnabled);

		configListener = new ConfigListener(controller, executor);
		// From here on, every new bundle from the source goes through ConfigListener.onResult.
		configSource.setListener(configListener);

		// Register the job creator
		JobManager.create(context).addJobCreator(new AppInfoJobCreator(burger, appUsageSettings, controller, usageManager));

		// Apply the current config
		AppInfoConfig.newConfig(new Bundle(configSource.getLastBundle()));

		Logger.debug("Setting up AppInfo components");

		// Call all components in order
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// The controller is initialized and started before its components are updated, and
				// the callback is set last, so a config result handled before this task runs finds
				// no callback in ConfigListener.
				controller.initialize();
				controller.start();
				controller.updateTrackingComponents();
				controller.updateAppUsageComponents();
				if (callback != null) {
					controller.setCallback(callback);
				}
			}
		});
		// The flag is set right after queuing, so public calls can pass checkInitialized before
		// the queued startup has run on the executor.
		initialized = true;
	}

	public static void setAppUsageEnabled(boolean enabled) {
		if (!checkInitialized()) {
			return;
		}

		final AppInfoComponent component = AppInfoComponents.getInstance().getComponent();
		final Executor executor = component.getExecutor();
		final AppUsageSettings settings = component.getAppUsageSettings();

		// Only a real change is written and queued; calling setAppUsageEnabled(true) twice queues
		// one update.
		if (settings.isAppUsageEnabled() != enabled) {
			settings.setAppUsageEnabled(enabled);
			executor.execute(new Runnable() {
				@Override
				public void run() {
					component.getController().updateAppUsageComponents();
				}
			});
		}
	}

	public static boolean isAppUsageEnabled() {
		if (!checkInitialized()) {
			return false;
		}

		AppInfoComponent component = AppInfoComponents.getInstance().getComponent();
		return component.getAppUsageSettings().isAppUsageEnabled();
	}

	/**
	 * Enable or disable tracking functionality of AppInfo
	 */
	public static void setTrackingEnabled(final boolean enabled) {
		if (!checkInitialized()) {
			return;
		}

		final AppInfoComponent component = AppInfoComponents.getInstance().getComponent();
		final Executor executor = component.getExecutor();
		final AppUsageSettings settings = component.getAppUsageSettings();

		// Disabling also queues clearTrackingData after the components are updated, so stored
		// tracking data is erased; enabling keeps existing data.
		if (settings.isTrackingEnabled() != enabled) {
			settings.setTrackingEnabled(enabled);
			executor.execute(new Runnable() {
				@Override
				public void run() {
					component.getController().updateTrackingComponents();
					if (!enabled) {
						component.getController().clearTrackingData();
					}
				}
			});
		}
	}

	public static boolean isTrackingEnabled() {
		if (!checkInitialized()) {
			return false;
		}

		AppInfoComponent component = AppInfoComponents.getInstance().getComponent();
		return component.getAppUsageSettings().isTrackingEnabled();
	}

	/**
	 * Returns null when the library is not ready, so callers must check for it.
	 */
	public static AppUsageStatsProvider getAppUsageStatsProvider() {
		if (!checkInitialized()) {
			return null;
		}

		AppInfoComponent component = AppInfoComponents.getInstance().getComponent();
		return component.getAppUsageStatsProvider();
	}

	/**
	 * Both the flag and the component holder are checked; a finished init is not enough if
	 * AppInfoComponents no longer holds a component.
	 */
	private static boolean checkInitialized() {
		if (!initialized) {
			Logger.warn("AppInfo library is not initialized yet. Have you called init() method?");
			return false;
		}
		if (!AppInfoComponents.hasComponent()) {
			Logger.warn("We are missing library component.");
			return false;
		}
		return true;
	}

	/**
	 * Reacts to new config bundles by comparing settings before and after the update, and queues
	 * only the controller calls that the changed settings need.
	 */
	private static class ConfigListener implements ResultListener {

		private final AppInfoController controller;
		private final Executor executor;

		public ConfigListener(AppInfoController controller, Executor executor) {
			this.controller = controller;
			this.executor = executor;
		}

		@Override
		public void onResult(final Bundle bundle) {
			// The copy is what gets stored as the new config, while the callback below receives
			// the original bundle.
			Bundle copy = new Bundle(bundle);
			// These reads must happen before newConfig replaces the values; if the scan service
			// was on and the new bundle turns it off, scanAppServiceChanged becomes true.
			boolean scanServiceEnabled = AppInfoConfig.isScanAppServiceEnabled();

			boolean packageListenerEnabled = AppInfoConfig.isPackageListenerEnabled();
			boolean appUsageEnabled = AppInfoConfig.isAppUsageServiceEnabled();
			long reportingInterval = AppInfoConfig.getAppUsageReportingInterval();
			boolean trackingEnabled = AppInfoConfig.isTrackingEnabled();

			AppInfoConfig.newConfig(copy);

			final boolean scanAppServiceChanged = (AppInfoConfig.isScanAppServiceEnabled() != scanServiceEnabled);
			final boolean packageListenerChanged = (AppInfoConfig.isPackageListenerEnabled() != packageListenerEnabled);
			final boolean appUsageServiceChanged = (AppInfoConfig.isAppUsageServiceEnabled() != appUsageEnabled);
			final boolean appUsageIntervalChanged = (AppInfoConfig.getAppUsageReportingInterval() != reportingInterval);
			final boolean newTrackingEnabled = AppInfoConfig.isTrackingEnabled();
			final boolean trackingStateChanged = (newTrackingEnabled != trackingEnabled);

			if (scanAppServiceChanged || packageListenerChanged || appUsageServiceChanged || appUsageIntervalChanged || trackingStateChanged) {
				// Call all components in correct order
				executor.execute(new Runnable() {
					@Override
					public void run() {
						// Erase entire tracking information
						if (trackingStateChanged && !newTrackingEnabled) {
							// Data is cleared before updateTrackingComponents runs, and only on a
							// switch from on to off.
							controller.clearTrackingData();
						}

						// A change to any of these three settings refreshes the tracking
						// components, while an interval change alone only reschedules reporting.
						if (scanAppServiceChanged || packageListenerChanged || trackingStateChanged) {
							controller.updateTrackingComponents();
						}

						if (appUsageServiceChanged) {
							controller.updateAppUsageComponents();
						}

						if (appUsageIntervalChanged) {
							controller.rescheduleAppUsageReporting();
						}
					}
				});

			}

			// The callback gets every bundle, even one that changed none of the watched settings.
			AppInfoCallback callback = controller.getCallback();
			if (callback != null) {
				callback.applySettings(bundle);
			}
		}
	}
}
