/*
 * Controls the default Bluetooth adapter. Every method returns false when the device has no
 * adapter.
 */
package com.obvivik.tablet.billing;

import android.bluetooth.BluetoothAdapter;

import javax.inject.Inject;

public class BluetoothControlImpl implements BluetoothControl {

	private final BluetoothAdapter adapter;

	@Inject
	public BluetoothControlImpl() {
		adapter = BluetoothAdapter.getDefaultAdapter();
	}

	@Override
	public boolean isSupported() {
		return adapter != null;
	}

	public boolean isAdapterEnabled() {
		if (!isSupported()) {
			return false;
		}
		return adapter.isEnabled();
	}

	@Override
	public boolean isOn() {
		if (!isSupported()) {
			return false;
		}
		int state = adapter.getState();
		// TURNING_ON counts as on, so isOn becomes true as soon as enabling begins.
		return state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_TURNING_ON;
	}

	@Override
	public boolean setEnabled(boolean enabled) {
		if (!isSupported()) {
			return false;
		}
		if (enabled) {
			if (!isAdapterEnabled()) {
				return adapter.enable();
			}
		} else {
			if (isAdapterEnabled()) {
				return adapter.disable();
			}
		}
		// This is reached when the adapter is already in the requested state, which counts as
		// success.
		return true;
	}
}
