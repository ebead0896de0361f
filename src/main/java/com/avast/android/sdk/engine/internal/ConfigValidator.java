/*
 * Checks an EngineConfig before use; the only rule applied is that it is not null, and a null
 * config is reported as InvalidConfigException.
 */
package com.avast.android.sdk.engine.internal;

import android.content.Context;

import com.obvivik.tablet.billing.AppConfigStore;
import com.avast.android.sdk.engine.EngineConfig;
import com.avast.android.sdk.engine.InvalidConfigException;

public class ConfigValidator {

    private final AppConfigStore store;

    public ConfigValidator(Context context) {
        store = AppConfigStore.getInstance(context.getApplicationContext());
    }

    public void validateConfig(EngineConfig config) throws InvalidConfigException {
        if (config == null) {
            throw new InvalidConfigException("Configuration can't be null");
        }
    }
}
