/*
 * Contract for reporting whether location is turned on.
 */
package com.obvivik.tablet.billing;

public interface LocationControl {

	/**
	 * @return true if location provider is turned on
	 */
	boolean isLocationEnabled();
}
