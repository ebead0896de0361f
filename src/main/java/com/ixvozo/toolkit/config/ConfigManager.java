/*
 * Owns the app's feature configuration. On application creation it reads bundled properties from a
 * classpath or raw resource and passes them to ConfigStore.applyConfig. After an app upgrade it
 * also merges in bundled keys the stored config lacks. Server responses arrive later through
 * onConfigReceived, are applied to the store under the shared lock and are then dispatched to
 * registered ConfigListeners as a ConfigUpdate. lock and configStore are created only in
 * onApplicationCreated, so every other method that synchronizes on the lock needs that call to
 * have happened first.
 */
package com.ixvozo.toolkit.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;

import com.ixvozo.libtoolkit.R;
import com.ixvozo.toolkit.RawResources;
import com.ixvozo.toolkit.log2.ToolkitLogger;
import com.ixvozo.toolkit.services.Dispatcher;
import com.ixvozo.toolkit.services.Lifecycle;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager extends Dispatcher implements Lifecycle {

    private Object lock;

    // === Service constants ===
    static final int CONFIGRATION_SERVICE_ID = ConfigService.ID;
    static final int COMM_CLIENTS_PRIORITIES = 22;

    // === Config service direct messages Constants ===
	static final int LOAD_CONFIGURATION_FROM_SERVER = CONFIGRATION_SERVICE_ID + 3;
	/**
	 * Message ids are offsets from ConfigService.ID, 39000: HANDLE_CONFIG_RESPONSE_FROM_CLIENT is
	 * 39001, SET_LOAD_ON_SERVICE_FLAG_FALSE 39002 and LOAD_CONFIGURATION_FROM_SERVER 39003, the
	 * values ConfigService.onMessage switches on.
	 */
	static final int HANDLE_CONFIG_RESPONSE_FROM_CLIENT = CONFIGRATION_SERVICE_ID + 1;
	static final int SET_LOAD_ON_SERVICE_FLAG_FALSE = CONFIGRATION_SERVICE_ID + 2;

    // === Shared prefs Constants ===
	final static String CONFIGURATION_TAG = "app_config_ft";
	/**
	 * These keys live in the app_config_ft preferences file; LAST_REQUEST_HASH's value "lreq" is
	 * also the Bundle key that carries the hash from ConfigRequestClient to ConfigService.
	 */
	final static String LOAD_ON_SERVICE_UP = "load_on_service_up";
    final static String LAST_REQUEST_HASH = "lreq";
    final static String LAST_PAYLOD_VERSION = "lpvr";
	private final static String APP_VERSION_CODE = "lrev";

	private final Context context;
    private ConfigStore configStore;
	/**
	 * Set when onApplicationCreated detects an upgrade; ConfigService reads it on start to request
	 * a fresh config and then clears it.
	 */
	private boolean versionChanged;

	/**
	 * Payload handed to listeners: the store itself plus the feature ids the server sent, which is
	 * null when the response could not be parsed.
	 */
	public class ConfigUpdate {

		ConfigSource config;
		List<String> changedKeys;

		public ConfigUpdate(ConfigSource config, List<String> changedKeys) {
			this.config=config;
			this.changedKeys=changedKeys;
		}

		public ConfigSource getConfig() {
			return config;
		}

		public List<String> getChangedKeys() {
			return changedKeys;
		}
	}

	public interface ConfigListener extends Dispatcher.Listener<ConfigUpdate> {
		void onConfigUpdate(ConfigUpdate update);

		/**
		 * Routes the Dispatcher callback to onConfigUpdate, so implementations need only that one
		 * method.
		 */
		@Override
		default void onResult(ConfigUpdate update) {
			onConfigUpdate(update);
		}
	}

	public ConfigManager(Context context) {
		this.context= context;
	}

    @Override
    public void onApplicationCreated() {
        this.configStore = new ConfigStore(context);
        lock = new Object();

        Properties bundledProperties = loadBundledProperties(context);

        // An invalid bundled key makes applyConfig throw IllegalArgumentException, which is not
        // caught here, so like a JSONException it stops initialization.
        synchronized (lock) {
            try {
                configStore.applyConfig(bundledProperties);
            } catch(JSONException exception) {
                ToolkitLogger.logError(exception);
                throw new IllegalStateException("could not initialize app conf", exception);
            }
        }

        try {
            // after an app update, keys missing from the stored config are added from the bundled properties
            int currentAppVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            SharedPreferences preferences = context.getSharedPreferences(ConfigManager.CONFIGURATION_TAG, 0);
            int lastAppVersionCode = preferences.getInt(ConfigManager.APP_VERSION_CODE, 0);

            // Example: stored 12 and current 13 set versionChanged, merge missing bundled keys and
            // store 13; a stored 0 (first run) or a lower current code only records the current
            // code.
            if(currentAppVersionCode > 0 &&
                    lastAppVersionCode > 0 &&
                    lastAppVersionCode < currentAppVersionCode) {
                versionChanged = true;
                configStore.mergeProperties(bundledProperties);
                context.getSharedPreferences(ConfigManager.CONFIGURATION_TAG, 0).edit().putInt(ConfigManager.APP_VERSION_CODE, currentAppVersionCode).commit();
            } else if (currentAppVersionCode != lastAppVersionCode) {
                preferences.edit().putInt(ConfigManager.APP_VERSION_CODE, currentAppVersionCode).commit();
            }
        } catch(Exception exc) {
            ToolkitLogger.logError(exc);
        }
    }

	/**
	 * Any failure to open or read the bundled file, including a null stream, is rethrown as an
	 * Error, so initialization cannot finish without it; the stream is closed either way.
	 */
	private static Properties loadBundledProperties(Context context) {
		Callable<InputStream> propertiesOpener = openConfigStream(context, R.raw.conf, "res/raw/conf.properties");

		InputStream in = null;
		Properties properties = new Properties();
		try {
			try {
				in = propertiesOpener.call();

				if(in == null) {
					throw new IllegalStateException("propertiesOpener returned null InputStream!");
				}

				properties.load(in);
			} catch (Exception e) {
				throw new Error(e);
			}
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}

		return properties;
	}

	/**
	 * Opens the classpath resource, falling back to the raw resource.
	 */
	@Deprecated
	private static Callable<InputStream> openConfigStream(Context context, final int resId, String resourcePath) {

		// A NotFoundException from the classpath lookup leaves the opener null, which, like a null
		// result, selects the raw resource instead.
		Callable<InputStream> propertiesOpener = null;
        try {
            propertiesOpener = RawResources.fromClasspath(resourcePath);
        } catch(Resources.NotFoundException nfe){ }

		return propertiesOpener==null?RawResources.fromRawResource(context, resId):propertiesOpener;
	}

	@Override
	public void onServiceStarted(boolean firstTry) {
		// do nothing
	}

	@Override
	public void onDailyTask() {
		// do nothing
	}

    public boolean isVersionChanged() {
        return versionChanged;
    }

    public void clearVersionChanged() {
        versionChanged = false;
    }

    /**
     * Parses the server JSON under the lock; on a parse error the error is logged and listeners
     * still receive an update whose changed keys are null. Dispatch happens after the lock is
     * released.
     */
    void onConfigReceived(String config) {
        List<String> changedKeys = null;

        synchronized(lock) {
            try {
                JSONObject cfgJSON = new JSONObject(config);
                changedKeys = configStore.applyServerConfig(cfgJSON);
            } catch (JSONException e) {
                ToolkitLogger.logError(e);
            }
        }

        dispatch(new ConfigUpdate(getConfigStore(), changedKeys));
    }

	HashMap<String, Integer> getVersionCodes() {
		synchronized (lock) {
			return configStore.getVersionCodes();
		}
	}

	public ConfigSource getConfigStore() {
        synchronized(lock) {
            return configStore;
        }
	}

    public void addListener(ConfigListener listener) {
		super.addListener(listener);
	}

	public void addListener(Handler handler, ConfigListener listener) {
		super.addListener(handler, listener);
	}
}
