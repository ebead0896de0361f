package com.avast.android.urlinfo;

import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

import com.avast.android.auth.AuthConfig;
import com.avast.android.urlinfo.internal.ConfigStore;
import com.avast.android.urlinfo.internal.GuidStorage;
import com.avast.android.urlinfo.internal.UrlLookup;

/**
 * Entry point to all URL reputation operations.
 */
public class UrlInfo {

    /**
     * Engine's internal configuration (validated input copy).
     */
    private static UrlInfoConfig engineConfig;

    /**
     * Whether the engine is initialized.
     */
    private static boolean initialized = false;

    /**
     * Initialize the URL engine with the given configuration.
     *
     * @param context
     * @throws UrlInfoException initialization failed
     */
    public synchronized static void initialize(final Context context, final UrlInfoConfig config) throws UrlInfoException {
        // A second call fails even with an identical config; use reinitialize to change settings.
        if (initialized) {
            throw new IllegalStateException("Engine already initialized");
        }

        doInitialize(context, config, true);

        // Set only after doInitialize returns, so a failed initialization leaves the engine
        // uninitialized and initialize can be called again.
        initialized = true;
    }

    /**
     * The main body of initialize.
     *
     * @throws UrlInfoException initialization failed
     */
    private synchronized static void doInitialize(final Context context, final UrlInfoConfig config, boolean isNew) throws UrlInfoException {
        // Reinitialization needs a prior successful initialize; first initialization skips this
        // check.
        if (!isNew) {
            checkInitialized();
        }

        if (config == null) {
            throw new IllegalArgumentException("Configuration can't be null");
        }

        // validate the configuration by creating a new config object from this one
        final UrlInfoConfig validatedConfig = UrlInfoConfig.newBuilderFrom(config).build();

        // Validation has already run, so a rejected config leaves both the stored config and
        // engineConfig unchanged.
        final ConfigStore configStore = new ConfigStore(context);
        configStore.save(validatedConfig);

        engineConfig = validatedConfig;

        GuidStorage.getInstance(context).setGuid(engineConfig.getGuid());

        AuthConfig.setOverrideUrl(engineConfig.getStreamBackRegistrationAddress());
        AuthConfig.setApiKey(engineConfig.getApiKey());
    }

    /**
     * Looks up the given URL.
     *
     * @param context
     * @param url
     * @param options lookup options - see {@link LookupOptions}
     * @return result (list of {@link UrlInfoResult}) of each check
     */
    public static List<UrlInfoResult> lookup(final Context context, final String url, final LookupOptions options) {
        checkInitialized();
        final UrlInfoConfig engineConfig = getConfig();
        // Calls without credentials fail here, before the URL is examined.
        if (TextUtils.isEmpty(engineConfig.getApiKey())) {
            throw new UnsupportedOperationException("This operation is not supported without valid caller ID and API key");
        }

        final List<UrlInfoResult> results;
        // A null URL yields a single RESULT_UNKNOWN_ERROR result instead of an exception.
        if (url == null) {
            results = new LinkedList<>();
            results.add(new UrlInfoResult(UrlInfoResult.ResultCode.RESULT_UNKNOWN_ERROR));
        } else {
            results = UrlLookup.lookup(context, url, options);
        }
        return results;
    }

    /**
     * Returns a copy of the engine's configuration.
     *
     * @return current engine configuration
     */
    public synchronized static UrlInfoConfig getConfig() {
        checkInitialized();
        // Returns a new, re-validated object on every call, so callers can't alter engineConfig
        // through it.
        return UrlInfoConfig.newBuilderFrom(engineConfig).build();
    }

    /**
     * Change the URL engine's configuration.
     *
     * @param context
     * @param config
     * @throws UrlInfoException the configuration could not be applied
     */
    public synchronized static void reinitialize(final Context context, final UrlInfoConfig config) throws UrlInfoException {
        // Fails with IllegalStateException unless initialize has already succeeded.
        doInitialize(context, config, false);
    }

    /**
     * Check if the engine is initialized already.
     *
     * @throws IllegalStateException engine not ready for use
     */
    private synchronized static void checkInitialized() {
        if (initialized == false) {
            throw new IllegalStateException("UrlInfo was not yet initialized");
        }
    }
}
