/*
 * Sets up billing for an Application from a BillingConfig and an enabled flag.
 */
package com.obvivik.tablet.billing;

import android.app.Application;

public interface BillingInitializer {
	void initialize(Application app, BillingConfig cfg, boolean enabled);
}
