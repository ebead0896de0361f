package com.ixvozo.toolkit.config;

import com.ixvozo.toolkit.services.ModuleManager;

public class ConfigUtils {

    /**
     * Returns defaultValue for a missing key or the marker, even one padded with spaces, so
     * callers never see "NOT_FOUND".
     */
    public static String getStringOrDefault(int appId, String key, String defaultValue) {

        ConfigManager configManager = ModuleManager.INSTANCE.getModule(ConfigManager.class);
        ConfigSource configSource = configManager.getConfigStore();
        String handle = configSource.getStringOr(appId, key, defaultValue);
        // the store may hand back a "NOT_FOUND" marker instead of the default
        if(handle != null && handle.trim().equals("NOT_FOUND"))
            return defaultValue;

        return handle;

    }

}
