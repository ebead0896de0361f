/*
 * Holds one ConfigData for the whole process in a lazily created instance. Its key getters return
 * null until setConfig has been called with a non-null value.
 */
package com.obvivik.tablet.billing;

public class ConfigHolder {

    private static volatile ConfigHolder instance;
    private ConfigData config;

    private ConfigHolder() {
    }

    public static ConfigHolder getInstance() {
        if (instance == null) {
            // With the volatile field and a second null check under the class lock, only one
            // instance is ever created.
            synchronized (ConfigHolder.class) {
                if (instance == null) {
                    instance = new ConfigHolder();
                }
            }
        }
        return instance;
    }

    public void setConfig(ConfigData config) {
        this.config = config;
    }

    public boolean hasConfig() {
        return config != null;
    }

    public String getPrimaryKey() {
        return config != null ? config.getPrimaryKey() : null;
    }

    public String getSecondaryKey() {
        return config != null ? config.getSecondaryKey() : null;
    }
}
