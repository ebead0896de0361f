/*
 * Contract for reading and setting the device-wide automatic sync switch.
 */
package com.obvivik.tablet.billing;

public interface MasterSyncControl {

	/**
	 * @param enabled set state of sync enabled
	 */
	void setEnabled(boolean enabled);

	/**
	 * @return true if sync is enabled
	 */
	boolean isEnabled();
}
