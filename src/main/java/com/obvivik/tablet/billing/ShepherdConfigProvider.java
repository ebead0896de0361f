package com.obvivik.tablet.billing;

import android.os.Bundle;

import com.avast.android.listener.BundleDispatcher;
import com.avast.android.shepherd2.Shepherd2Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Hands the remote configuration to the telemetry client as a Bundle: each new configuration
 * received (and each {@link #notifyConfigChanged} call) is turned into the client's keys
 * (config version, capacities, intervals, filtering rules) and dispatched to its listener.
 */
public abstract class ShepherdConfigProvider extends BundleDispatcher implements Shepherd2Config.OnConfigChangedListener {

    private static final String CATEGORY = "Burger";

    protected ShepherdConfigProvider() {
        Shepherd2Config.addOnConfigChangedListener(this);
    }

    public void notifyConfigChanged(Shepherd2Config config) {
        dispatch(config);
    }

    @Override
    public void onConfigChanged(Shepherd2Config config) {
        notifyConfigChanged(config);
    }

    @Override
    public void onConfigFailed(Exception e, String message) {
        // the last configuration stays in force
    }

    @Override
    protected Bundle toBundle(Object config) {
        return buildBundle(config);
    }

    protected Bundle buildBundle(Object config) {
        return createConfigBundle((Shepherd2Config) config);
    }

    /**
     * The keys the configuration holds; a key it lacks is left out, so the client keeps its value.
     */
    protected Bundle createConfigBundle(Shepherd2Config config) {
        Bundle data = new Bundle();
        data.putLong("configVersion", config.getVersion());
        putInt(data, config, "EnvelopeCapacity", "burgerEnvelopeCapacity");
        putInt(data, config, "QueueCapacity", "burgerQueueCapacity");
        putLong(data, config, "SendingInterval", "burgerSendingInterval");
        putLong(data, config, "HeartBeatInterval", "burgerHeartBeatInterval");
        String[] rules = config.getStringArray(CATEGORY, "FilteringRules", null);
        if (rules != null) {
            data.putStringArrayList("burgerFilteringRules", new ArrayList<>(Arrays.asList(rules)));
        }
        return data;
    }

    private static void putInt(Bundle data, Shepherd2Config config, String key, String bundleKey) {
        int missing = Integer.MIN_VALUE;
        int value = config.getInt(CATEGORY, key, missing);
        if (value != missing) {
            data.putInt(bundleKey, value);
        }
    }

    private static void putLong(Bundle data, Shepherd2Config config, String key, String bundleKey) {
        long missing = Long.MIN_VALUE;
        long value = config.getLong(CATEGORY, key, missing);
        if (value != missing) {
            data.putLong(bundleKey, value);
        }
    }
}
