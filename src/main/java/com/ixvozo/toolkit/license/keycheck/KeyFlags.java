package com.ixvozo.toolkit.license.keycheck;

import com.ixvozo.toolkit.license.keycheck.LicenseEnums.KeyKind;

/**
 * Records which fields of a license key have been parsed.
 */
public class KeyFlags
{
	public boolean editionParsed;
	public boolean featuresParsed;
	public boolean tierParsed;
	public boolean expiryParsed;
	public boolean prepParsed;
	KeyKind keyType;
}
