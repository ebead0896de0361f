package com.obvivik.tablet.billing;

public interface MobileDataControl {

	/**
	 * @return true if current implementation of {@link MobileDataControl} supports control of mobile data
	 */
	boolean isSupported();

	/**
	 * @param enabled whether or not mobile data should be enabled
	 * @return true if the mobile data switch was invoked, false otherwise
	 */
	boolean setEnabled(boolean enabled);

	/**
	 * @return true if mobile data is enabled
	 */
	boolean isEnabled();
}
