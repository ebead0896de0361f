/*
 * Implements MasterSyncControl with ContentResolver's static master sync calls, so instances hold
 * no state and any number of them behave the same.
 */
package com.obvivik.tablet.billing;

import android.content.ContentResolver;

import javax.inject.Inject;

public class MasterSyncControlImpl implements MasterSyncControl {

	@Inject
	public MasterSyncControlImpl() {
	}

	@Override
	public void setEnabled(boolean enabled) {
		ContentResolver.setMasterSyncAutomatically(enabled);
	}

	@Override
	public boolean isEnabled() {
		return ContentResolver.getMasterSyncAutomatically();
	}
}
