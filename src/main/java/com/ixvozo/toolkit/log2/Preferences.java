package com.ixvozo.toolkit.log2;

import com.ixvozo.toolkit.config.ConfigManager;
import com.ixvozo.toolkit.services.ModuleManager;

/**
 * The log features' switches, read from the feature's section of the toolkit configuration.
 */
final class Preferences {

    private Preferences() {
    }

    static boolean getBoolean(int featureId, String key, boolean defaultValue) {
        return ModuleManager.INSTANCE.getModule(ConfigManager.class).getConfigStore()
                .getBooleanOr(featureId, key, defaultValue);
    }
}
