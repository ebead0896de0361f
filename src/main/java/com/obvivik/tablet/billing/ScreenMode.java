/*
 * Screen mode that BillingConfig reports, either none or full.
 */
package com.obvivik.tablet.billing;

public enum ScreenMode {
	NONE, FULL
}
