/*
 * Reads the license state that LicenseStore keeps as a string, turns it into an int, and maps that
 * int to a license change type.
 */
package com.ixvozo.ui.license;

import android.content.Context;
import android.text.TextUtils;

import com.ixvozo.toolkit.license.LicenseStore;

public class LicenseUtils
{

	/**
	 * Returns -1 when the stored string is null, empty or not a number. For example, "2" gives 2,
	 * while "x" gives -1 and also resets the stored value to "".
	 */
	public static int getLicenseState(final Context context)
	{
		int newLicenceState = -1;
		final LicenseStore licenseStore = new LicenseStore(context);
		final String licenseStateStr = licenseStore.getLicenseState();
		if (!TextUtils.isEmpty(licenseStateStr))
		{
			try
			{
				newLicenceState = Integer.parseInt(licenseStateStr);
			}
			catch (final Exception e)
			{
				licenseStore.setLicenseState("");
			}
		}
		return newLicenceState;
	}

	/**
	 * Only 1, 2 and 3 map to a type. Any other value, including the -1 default, yields null.
	 */
	public static LicenseChangeNotifier.LicenseChangeType toUpdateReason(int licenseState)
	{
		LicenseChangeNotifier.LicenseChangeType updateReason = null;
		switch (licenseState)
		{
			case 1:
				updateReason = LicenseChangeNotifier.LicenseChangeType.ExtendTrial;
				break;
			case 2:
				updateReason = LicenseChangeNotifier.LicenseChangeType.Pro;
				break;
			case 3:
				updateReason = LicenseChangeNotifier.LicenseChangeType.Downgrade;
				break;
		}
		return updateReason;
	}
}
