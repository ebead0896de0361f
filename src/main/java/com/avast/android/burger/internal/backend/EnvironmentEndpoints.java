/*
 * Picks the auth host and analytics URL for the configured backend type, then lets explicit URLs
 * in the config override either one. Both values are set once in the constructor and only read
 * afterwards.
 */
package com.avast.android.burger.internal.backend;

import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.internal.debug.DevMode;

public final class EnvironmentEndpoints implements BackendEndpoints {

	private static final String AUTH_HOST_DEV = "id-qa.service.example";
	private static final String ANALYTICS_URL_DEV = "https://collector-sandbox.service.example";
	private static final String AUTH_HOST = "id.service.example";
	private static final String ANALYTICS_URL_STAGE = "https://collector-preprod.service.example";
	private static final String ANALYTICS_URL_PROD = "https://collector.service.example";

	/**
	 * Production and test auth values are bare host names, while every analytics value carries the
	 * https scheme.
	 */
	private String authUrl;
	private String analyticsUrl;

	@Override
	public String getAuthUrl() {
		return authUrl;
	}

	@Override
	public String getAnalyticsUrl() {
		return analyticsUrl;
	}

	public EnvironmentEndpoints(BurgerConfig config) {
		// A null backend type makes this enum switch throw NullPointerException before default is
		// reached.
		switch (config.getBackendType()) {
			case Production:
				authUrl = AUTH_HOST;
				analyticsUrl = ANALYTICS_URL_PROD;
				break;
			case Test:
				authUrl = AUTH_HOST;
				analyticsUrl = ANALYTICS_URL_STAGE;
				break;
			case Dev:
				authUrl = AUTH_HOST_DEV;
				analyticsUrl = ANALYTICS_URL_DEV;
				// Dev is the only type that also enables DevMode, a global side effect of
				// constructing this object.
				DevMode.enable();
				break;
			default:
				throw new IllegalArgumentException("Illegal backend type " + config.getBackendType());
		}
		// A configured analytics or auth URL (a server on this machine, a staging server) replaces
		// the backend type's.
		if (config.getAnalyticsUrl() != null) {
			analyticsUrl = config.getAnalyticsUrl();
		}
		if (config.getAuthUrl() != null) {
			authUrl = config.getAuthUrl();
		}
	}
}
