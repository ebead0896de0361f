package com.ixvozo.toolkit.license.keycheck;

import com.ixvozo.toolkit.license.keycheck.LicenseEnums.ValidityStatus;

/**
 * Contains validity status of the given license key.
 */
public class LicenseRecord
{
	public String licenseKey = "";
	public LicenseInfo info = new LicenseInfo();
	public ValidityStatus primaryStatus;
	public ValidityStatus secondaryStatus;
}
