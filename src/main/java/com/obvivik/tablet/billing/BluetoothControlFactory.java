/*
 * Dagger factory written as an enum singleton, since BluetoothControlImpl has no dependencies.
 * Each get returns a new instance.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

public enum BluetoothControlFactory implements Factory<BluetoothControlImpl> {
	INSTANCE;

	@Override
	public BluetoothControlImpl get() {
		return new BluetoothControlImpl();
	}

	public static Factory<BluetoothControlImpl> create() {
		return INSTANCE;
	}
}
