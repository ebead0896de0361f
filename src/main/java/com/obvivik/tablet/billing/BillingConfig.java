/*
 * Settings passed to BillingInitializer: base URL, keys and ids, app version, feature keys, debug
 * and tracking flags, screen mode and selector.
 */
package com.obvivik.tablet.billing;

public interface BillingConfig {
	String getBaseUrl();
	String getApiKey();
	String getAppId();
	String getPackageName();
	String getVersionName();
	String[] getFeatures();
	boolean isDebug();
	boolean isTrackingEnabled();
	ScreenMode getScreenMode();
	CandidateSelector getSelector();
}
