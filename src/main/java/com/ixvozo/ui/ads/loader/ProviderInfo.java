/*
 * A serializable settings holder for one ad provider entry. PlacementContainer matches provider
 * against facebook, google or yahoo and passes value to the loader as its id. The enabled and
 * fallback flags reach only the Facebook loader.
 */
package com.ixvozo.ui.ads.loader;

import java.io.Serializable;

public class ProviderInfo implements Serializable {
    private String provider;
    private String value;
    private boolean enabled;
    private boolean fallbackEnabled;

    public ProviderInfo() {

    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isFallbackEnabled() {
        return fallbackEnabled;
    }

    public void setFallbackEnabled(boolean fallbackEnabled) {
        this.fallbackEnabled = fallbackEnabled;
    }

    @Override
    public String toString() {
        // Only provider and value are printed; the two flags are left out of log lines.
        return "[Provider: " + provider + "], [Value: " + value + "]";
    }
}
