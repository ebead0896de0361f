/*
 * Holds the current BurgerConfig behind the instance lock so threads reading and replacing it see
 * a single reference.
 */
package com.avast.android.burger.internal.config;

import static com.avast.android.burger.logging.Loggers.burgerLogger;

import com.avast.android.burger.BurgerConfig;

public class ConfigHolder implements ConfigAccessor {

	private BurgerConfig config;

	public ConfigHolder(BurgerConfig config) {
		this.config = config;
	}

	@Override
	public synchronized BurgerConfig getConfig() {
		return config;
	}

	@Override
	public synchronized void setConfig(BurgerConfig config) {
		this.config = config;
		// config.toString is called after assignment, so passing null stores null and then throws
		// NullPointerException.
		burgerLogger.debug("Config has changed:\n" + config.toString());
	}
}
