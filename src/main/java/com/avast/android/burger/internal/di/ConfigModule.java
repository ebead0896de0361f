/*
 * Holds the BurgerConfig and BundleDispatcher given at construction and exposes them. createConfig
 * wraps the config in a new ConfigHolder, getBurger reads a config back out of any accessor, and
 * getSettings returns the dispatcher.
 */
package com.avast.android.burger.internal.di;

import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.internal.config.ConfigAccessor;
import com.avast.android.burger.internal.config.ConfigHolder;
import com.avast.android.listener.BundleDispatcher;

public class ConfigModule {

    protected final BurgerConfig config;

    protected final BundleDispatcher dispatcher;

    public ConfigModule(BurgerConfig config, BundleDispatcher settings) {
        this.config = config;
        this.dispatcher = settings;
    }

    public ConfigAccessor createConfig() {
        return new ConfigHolder(config);
    }

    public BurgerConfig getBurger(ConfigAccessor configAccessor) {
        return configAccessor.getConfig();
    }

    public BundleDispatcher getSettings() {
        return dispatcher;
    }
}
