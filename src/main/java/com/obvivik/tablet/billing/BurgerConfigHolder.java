/*
 * Lets callers read and replace one shared config object.
 */
package com.obvivik.tablet.billing;

public interface BurgerConfigHolder {

    com.avast.android.burger.BurgerConfig getConfig();
    void setConfig(com.avast.android.burger.BurgerConfig config);

}
