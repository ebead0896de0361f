/*
 * Holds the null multiplier that OfferRepository returns when it cannot derive an offer's period.
 */
package com.obvivik.tablet.billing;

public final class PeriodDefaults {
	public final static Double UNKNOWN_MULTIPLIER = null;
}
