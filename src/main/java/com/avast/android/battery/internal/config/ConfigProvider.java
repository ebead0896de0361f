/*
 * Single accessor through which callers read the BatterySaverConfig.
 */
package com.avast.android.battery.internal.config;

import com.obvivik.tablet.billing.BatterySaverConfig;

public interface ConfigProvider {
    BatterySaverConfig getConfig();
}
