/*
 * Dagger factory written as an enum singleton, since MasterSyncControlImpl has no dependencies.
 * Each get returns a new instance.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

public enum MasterSyncControlFactory implements Factory<MasterSyncControlImpl> {
	INSTANCE;

	@Override
	public MasterSyncControlImpl get() {
		return new MasterSyncControlImpl();
	}

	public static Factory<MasterSyncControlImpl> create() {
		return INSTANCE;
	}
}
