/*
 * Holds one BatterySaverConfig fixed at construction and returns it through ConfigProvider; the
 * constructor does not reject null.
 */
package com.avast.android.battery.internal.config;

import com.obvivik.tablet.billing.BatterySaverConfig;

public class ConfigHolder implements ConfigProvider {

    private BatterySaverConfig config;

    public ConfigHolder(BatterySaverConfig config) {
        this.config = config;
    }

    @Override
    public BatterySaverConfig getConfig() {
        return config;
    }
}
