/*
 * Single-step session: the first nextItem returns one SettingsScanItem and flips notStarted, after
 * which hasMore is false, the count is 1 and progress is 100.
 */
package com.obvivik.core.scanners;

public class SettingsScanStep extends ScanSession {

	private boolean notStarted = true;
	
	@Override
	public ScanCategories.ScanCategory getType() {
		return ScanCategories.ScanCategory.SETTINGS;
	}

	@Override
	public ScanStep nextItem() {
		ScanStep item = null;
		if (notStarted) {
			notStarted = false;
			item = new SettingsScanItem();
			
		}
		return item;
	}

	@Override
	public boolean hasMore() {
		
		return notStarted;
	}

	@Override
	public int getScannedCount() {
		return notStarted ? 0 : 1;
	}

	@Override
	public void cancel() {
		// noop
	}

	@Override
	public float getProgress() {
		return notStarted ? 0 : 100F;
	}

}
