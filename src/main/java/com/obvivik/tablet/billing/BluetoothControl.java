/*
 * Contract for Bluetooth: whether the device has an adapter, switching it on or off, and whether
 * it is currently on.
 */
package com.obvivik.tablet.billing;

public interface BluetoothControl {

	/**
	 * @return true if Bluetooth is supported on device, false otherwise.
	 */
	boolean isSupported();

	/**
	 * Switch Bluetooth on/off.
	 *
	 * @param enabled whether or not Bluetooth should be enabled
	 * @return false if Bluetooth is not supported or could not be switched, true otherwise
	 */
	boolean setEnabled(boolean enabled);

	/**
	 * @return true if Bluetooth is on, false otherwise
	 */
	boolean isOn();
}
