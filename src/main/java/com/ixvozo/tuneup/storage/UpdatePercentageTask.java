/*
 * Runnable that writes a fixed percentage into a StorageUsageWrapperView without animation, then
 * invalidates the view so it redraws.
 */
package com.ixvozo.tuneup.storage;

import com.ixvozo.tuneup.ui.views.StorageUsageWrapperView;

class UpdatePercentageTask implements Runnable {
	final StorageFragment owner;
	final StorageUsageWrapperView percentageView;
	/**
	 * Captured at construction, so each run shows this same value.
	 */
	final int percentage;

	UpdatePercentageTask(final StorageFragment owner, final StorageUsageWrapperView percentageView, final int percentage) {
		this.owner = owner;
		this.percentageView = percentageView;
		this.percentage = percentage;
	}

	@Override
	public void run() {
		this.percentageView.setPercentageTextWithoutAnimation(this.percentage);
		this.percentageView.invalidate();
	}
}
