/*
 * Keeps the config in one field, and both accessors lock the instance, so a reader always sees a
 * whole old or new reference. Every replacement is written to the debug log through the config's
 * toString().
 */
package com.obvivik.tablet.billing;

public class BurgerConfigStore implements BurgerConfigHolder {

    private com.avast.android.burger.BurgerConfig config;

    public BurgerConfigStore(com.avast.android.burger.BurgerConfig config) {
        this.config = config;
    }

    @Override
    public synchronized com.avast.android.burger.BurgerConfig getConfig() {
        return config;
    }

    @Override
    public synchronized void setConfig(com.avast.android.burger.BurgerConfig config) {
        this.config = config;
        AppLogs.log.debug("Config has changed:\n" + config.toString());
    }
}
