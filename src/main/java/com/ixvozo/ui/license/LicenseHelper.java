/*
 * Turns the pending license change that DeviceIdProvider stores as a string into an int code, and
 * maps codes 1, 2 and 3 to ExtendTrial, Pro and Downgrade; any other code, including -1, yields
 * null.
 */
package com.ixvozo.ui.license;

import android.content.Context;
import android.text.TextUtils;

import com.ixvozo.toolkit.license.DeviceIdProvider;

public class LicenseHelper {
	public static LicenseChangeNotifier.LicenseChangeType getChangeType(int daysLeft){
		LicenseChangeNotifier.LicenseChangeType changeType = null;
		switch (daysLeft) {
			case 1:
				changeType = LicenseChangeNotifier.LicenseChangeType.ExtendTrial;
				break;
			case 2:
				changeType = LicenseChangeNotifier.LicenseChangeType.Pro;
				break;
			case 3:
				changeType = LicenseChangeNotifier.LicenseChangeType.Downgrade;
				break;
		}
		return changeType;
	}
	
	/**
	 * Returns -1 when nothing is stored; an unparsable value is also erased from storage and still
	 * gives -1, while "2" gives 2, which maps to Pro.
	 */
	public static int readRemainingDays(Context context){
		DeviceIdProvider deviceIdSource = new DeviceIdProvider(context);
		String daysLeft = deviceIdSource.getPendingLicenseChange();
		int daysLeftInt = -1;
		if(!TextUtils.isEmpty(daysLeft)){
			try{
				daysLeftInt = Integer.parseInt(daysLeft);
			} catch (Exception e) {
				deviceIdSource.setPendingLicenseChange("");
			}
		}
		return daysLeftInt;
	}
}
