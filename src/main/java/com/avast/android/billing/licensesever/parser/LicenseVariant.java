/*
 * Pairs a license type with an expiration type and a strict flag, and keeps a package-visible
 * table of the allowed combinations together with its count.
 */
package com.avast.android.billing.licensesever.parser;

public class LicenseVariant {
	public final LicenseDefs.LicenseType licenseType;
	public final LicenseDefs.ExpirationType edition;
	public final boolean strict;

	public LicenseVariant(LicenseDefs.LicenseType licenseType, LicenseDefs.ExpirationType edition, boolean strict) {
		this.licenseType = licenseType;
		this.edition = edition;
		this.strict = strict;
	}

	/**
	 * FULL/HARD appears twice, first non-strict and then strict, so a match on type and edition
	 * alone finds the non-strict entry first when the table is scanned in order.
	 */
	final static LicenseVariant[] variants = new LicenseVariant[] {
		new LicenseVariant(LicenseDefs.LicenseType.LIC_LT_TRIAL, LicenseDefs.ExpirationType.LIC_ET_UNDEFINED, false),
		new LicenseVariant(LicenseDefs.LicenseType.LIC_LT_SALES, LicenseDefs.ExpirationType.LIC_ET_UNDEFINED, false),
			new LicenseVariant(LicenseDefs.LicenseType.LIC_LT_FULL, LicenseDefs.ExpirationType.LIC_ET_SOFT, false),
		new LicenseVariant(LicenseDefs.LicenseType.LIC_LT_FULL, LicenseDefs.ExpirationType.LIC_ET_HARD, false),
		new LicenseVariant(LicenseDefs.LicenseType.LIC_LT_FULL, LicenseDefs.ExpirationType.LIC_ET_VIP, false),
		new LicenseVariant(LicenseDefs.LicenseType.LIC_LT_FREE, LicenseDefs.ExpirationType.LIC_ET_UNDEFINED, false),
			new LicenseVariant(LicenseDefs.LicenseType.LIC_LT_FULL, LicenseDefs.ExpirationType.LIC_ET_HARD, true) // Strict variant of LIC_LT_FULL/LIC_ET_HARD
	};

	/**
	 * Taken once from the table's length when the class loads; it is 7.
	 */
	final static int variantCount = variants.length;

}
