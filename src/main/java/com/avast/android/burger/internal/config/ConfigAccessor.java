/*
 * Reads and replaces the current BurgerConfig held by an implementation.
 */
package com.avast.android.burger.internal.config;

import com.avast.android.burger.BurgerConfig;

public interface ConfigAccessor {

    BurgerConfig getConfig();

    void setConfig(BurgerConfig config);
}
