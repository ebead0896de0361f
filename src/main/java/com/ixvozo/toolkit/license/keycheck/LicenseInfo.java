/*
 * Holds the decoded contents of one license key, with constructor defaults that stand for an
 * unparsed or empty license. LicenseVerifier fills an instance while parsing. decodeLicenseFields
 * moves the whole state in and out of a scratch instance through swapFields, so decoded values
 * replace the old ones in a single step.
 */
package com.ixvozo.toolkit.license.keycheck;

import com.ixvozo.toolkit.license.keycheck.LicenseEnums.DurationType;
import com.ixvozo.toolkit.license.keycheck.LicenseEnums.ExpiryType;
import com.ixvozo.toolkit.license.keycheck.LicenseEnums.ExtensionType;
import com.ixvozo.toolkit.license.keycheck.LicenseEnums.LicenseType;
import com.ixvozo.toolkit.license.keycheck.LicenseEnums.PrepGroup;
import com.ixvozo.toolkit.license.keycheck.LicenseEnums.ProductType;

import java.util.HashSet;

/**
 * Stand-alone license information.
 */
public class LicenseInfo
{
	public ProductType	productType;
	public Byte			version;
	public String		productSubtype;
	public LicenseType	licenseType;
	public PrepGroup	prepGroup;
	public int			prepCode;
	public int			editionCode;
	public ExpiryType	expiryType;
	public int			validityDays;
	/**
	 * Long.MAX_VALUE means no expiry; for a fixed-date key decodeLicenseFields stores a tick count
	 * in 100 ns units here, not milliseconds.
	 */
	public long			expiryMillis;
	public ExtensionType	extensionType;
	/**
	 * Zero-based feature ids taken from the key's three feature slots; the set drops a duplicate
	 * id.
	 */
	public HashSet<Integer>	featureIds;
	public int			maxDevices;
	public boolean		perpetual;
	public DurationType	durationType;
	public int			checkValue;
	public PrepGroup	prepGroupDefault;
	public int			tierValue;
	public int			userId;

	/**
	 * displayKey and rawKey are filled by LicenseVerifier with formatted forms of the key; the
	 * constructor leaves them null.
	 */
	public String displayKey;
	public String rawKey;

	/**
	 * A decode that throws inside decodeLicenseFields leaves its target holding exactly these
	 * values, including an empty feature set and an unknown product type.
	 */
	public LicenseInfo()
	{
		productType = ProductType.LIC_AVG_UNKNOWN;
		version = (byte) 0;
		productSubtype = "";
		licenseType = LicenseType.LIC_LT_INVALID;
		prepGroup = PrepGroup.LIC_PREP_CUSTOM;
		prepCode = 0;
		editionCode = 0;
		expiryType = ExpiryType.LIC_EX_UNDEFINED;
		validityDays = 0;
		expiryMillis = Long.MAX_VALUE;
		extensionType = ExtensionType.LIC_ET_UNDEFINED;
		featureIds = new HashSet<Integer>();
		maxDevices = 0;
		perpetual = false;
		durationType = DurationType.LIC_DTD_SIXTY;
		checkValue = 0;
		prepGroupDefault = PrepGroup.LIC_PREP_CUSTOM;
		tierValue = 1;
		userId = 0;
	}

	/**
	 * Exchanges every field with other, so after the call each object holds what the other held
	 * before. featureIds is swapped by reference, so the two sets themselves change owners rather
	 * than being copied. Any field added to the class must also be added here, or it will stay
	 * behind during decoding.
	 */
	void swapFields(LicenseInfo other)
	{
		LicenseInfo tmp = new LicenseInfo();

		tmp.productType = other.productType;
		other.productType = this.productType;
		this.productType = tmp.productType;

		tmp.version = other.version;
		other.version = this.version;
		this.version = tmp.version;

		tmp.productSubtype = other.productSubtype;
		other.productSubtype = this.productSubtype;
		this.productSubtype = tmp.productSubtype;

		tmp.licenseType = other.licenseType;
		other.licenseType = this.licenseType;
		this.licenseType = tmp.licenseType;

		tmp.prepGroup = other.prepGroup;
		other.prepGroup = this.prepGroup;
		this.prepGroup = tmp.prepGroup;

		tmp.prepCode = other.prepCode;
		other.prepCode = this.prepCode;
		this.prepCode = tmp.prepCode;

		tmp.editionCode = other.editionCode;
		other.editionCode = this.editionCode;
		this.editionCode = tmp.editionCode;

		tmp.expiryType = other.expiryType;
		other.expiryType = this.expiryType;
		this.expiryType = tmp.expiryType;

		tmp.validityDays = other.validityDays;
		other.validityDays = this.validityDays;
		this.validityDays = tmp.validityDays;

		tmp.expiryMillis = other.expiryMillis;
		other.expiryMillis = this.expiryMillis;
		this.expiryMillis = tmp.expiryMillis;

		tmp.extensionType = other.extensionType;
		other.extensionType = this.extensionType;
		this.extensionType = tmp.extensionType;

		tmp.featureIds = other.featureIds;
		other.featureIds = this.featureIds;
		this.featureIds = tmp.featureIds;

		tmp.maxDevices = other.maxDevices;
		other.maxDevices = this.maxDevices;
		this.maxDevices = tmp.maxDevices;

		tmp.prepGroupDefault = other.prepGroupDefault;
		other.prepGroupDefault = this.prepGroupDefault;
		this.prepGroupDefault = tmp.prepGroupDefault;

		tmp.tierValue = other.tierValue;
		other.tierValue = this.tierValue;
		this.tierValue = tmp.tierValue;

		tmp.userId = other.userId;
		other.userId = this.userId;
		this.userId = tmp.userId;

		tmp.perpetual = other.perpetual;
		other.perpetual = this.perpetual;
		this.perpetual = tmp.perpetual;

		tmp.durationType = other.durationType;
		other.durationType = this.durationType;
		this.durationType = tmp.durationType;

		tmp.checkValue = other.checkValue;
		other.checkValue = this.checkValue;
		this.checkValue = tmp.checkValue;

		tmp.displayKey = other.displayKey;
		other.displayKey = this.displayKey;
		this.displayKey = tmp.displayKey;

		tmp.rawKey = other.rawKey;
		other.rawKey = this.rawKey;
		this.rawKey = tmp.rawKey;
	}

	public void setPrepGroup(PrepGroup grp)
	{
		this.prepGroup = grp;
	}

	/**
	 * Called after the key has been parsed; does nothing.
	 */
	void onParsed()
	{
	}
}
