/*
 * Carries a runtime status into validateLicense, defaulting to valid.
 */
package com.ixvozo.toolkit.license.keycheck;

import com.ixvozo.toolkit.license.keycheck.LicenseEnums.VerificationStatus;

public class VerificationResult
{
	public VerificationStatus	status	= VerificationStatus.LIC_RT_VALID;
}
