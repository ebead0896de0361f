package com.obvivik.privacy;

import android.content.Context;

import com.obvivik.SettingsStore;
import com.ixvozo.toolkit.log2.Logger;

public class TimeframeRuleImpl implements TimeframeRule {
	@Override
	public boolean isDue(Context context, boolean isBackupTimedOut) {
		// if backup check is disabled and backup timed out - return false
		if (SettingsStore.getInstance(context).isBackupCheckEnabled() || !isBackupTimedOut) {
			// check hours gap between backup and current time
			boolean isHoursPassed = false;
			Logger.log("Checking whether timeframe passed");
			int minHours = SettingsStore.getInstance(context).getBackupIntervalHours();
			// An interval of 0 means the rule is always due. A negative interval leaves it not
			// due.
			if (minHours == 0) {
				isHoursPassed = true;
			}
			if (minHours > 0) {
				long lastBackup = SettingsStore.getInstance(context).getLastBackupTime();
				// Integer division truncates to whole hours. With minHours 6, an elapsed time of
				// 5h59m is not yet due.
				if ((System.currentTimeMillis() - lastBackup) / (1000 * 60 * 60) >= minHours) {
					isHoursPassed = true;
				}
			}
			return isHoursPassed;
		}
		return false;
	}
}
