/*
 * Parses and checks license keys. validateLicense normalises the input, then uses the detected
 * product type and the key's length or dash position to split off optional four-character check
 * keys. It tries up to three readings in turn: with two check keys, with one, then with none. Each
 * reading runs checkRuntimeStatus and parseLicenseKey, which turns the dashed key into 105 bits,
 * unmasks them in applyKeyMask and decodes the fields in decodeLicenseFields. Where check keys
 * exist, it then runs verifyChecksum against the primary and secondary parameter tables, writing
 * results into the caller's LicenseRecord.
 */
package com.ixvozo.toolkit.license.keycheck;

import android.text.TextUtils;

import com.ixvozo.toolkit.license.keycheck.LicenseEnums.ProductType;
import com.ixvozo.toolkit.license.keycheck.LicenseEnums.ValidityStatus;
import com.ixvozo.toolkit.license.keycheck.LicenseEnums.VerificationStatus;
import com.ixvozo.toolkit.log2.Logger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-alone util class,
 * which can parse and validate a license key.
 */
public class LicenseVerifier
{
	/**
	 * One checksum rule for verifyChecksum: code is the bit mask compared, bitCount the left shift
	 * applied to the digest byte, and seed the value hashed before the key.
	 */
	static class KeyParams
	{
		public int		code;
		public int		bitCount;
		public long		seed;

		public KeyParams(int code, int bitCount, long seed)
		{
			this.code = code;
			this.bitCount = bitCount;
			this.seed = seed;
		}
	}

	/**
	 * checkChar always answers LIC_RT_COULD_NOT_VERIFY, so when verifier holds one of these,
	 * checkRuntimeStatus throws LicenseException(4).
	 */
	class RuntimeChecker
	{
		public VerificationStatus checkChar(char c)
		{
			return VerificationStatus.LIC_RT_COULD_NOT_VERIFY;
		}
	}

	/**
	 * When null, checkRuntimeStatus skips the check and reports LIC_RT_VALID.
	 */
	RuntimeChecker	verifier;

	/**
	 * Each table has one entry, so the status loops below run exactly once.
	 */
	static final KeyParams[] primaryKeys = {
			new KeyParams(1015808, 15, 7562331041294894367l) };

	static final int primaryKeyCount = primaryKeys.length;

	static final KeyParams[] secondaryKeys = { new KeyParams(1015808,
			15, -4627673907431431335l) };

	static final int secondaryKeyCount = secondaryKeys.length;

	/**
	 * Validate and pasre of the license key.
	 * 
	 * @param outRecord
	 *            the output structure of the license data
	 * @param keyStr
	 *            the raw license key
	 * @param result
	 *            verification status
	 * @throws LicenseException
	 *             if license key was invalid.
	 */
	public void validateLicense(LicenseRecord outRecord, String keyStr, VerificationResult result)
			throws LicenseException
	{
		// The one-element array lets detectProductType hand back a rewritten key, which replaces
		// keyStr. Trimming and upper-casing come first so that lower-case or padded input is
		// detected the same way.
		String[] k = new String[] { trimInput(keyStr).toUpperCase() };
		ProductType productType = ProductType.LIC_AVG_UNKNOWN;

		productType = LicenseKeyParser.detectProductType(k, false);
		keyStr = k[0];

		if (productType == ProductType.LIC_AVG_UNKNOWN)
		{
			throw new LicenseException(2);
		}

		// Legacy keys
		if (productType == ProductType.LIC_AVG_70 || productType == ProductType.LIC_AVG_75)
			return;

		// 26 characters is the shortest layout accepted below; it also keeps the charAt(len - 6)
		// lookup in range.
		if (keyStr.length() < 26)
		{
			throw new LicenseException(3);
		}

		String formattedKey = LicenseKeyParser.formatKey(productType, keyStr);
		outRecord.info.displayKey = formattedKey;
		// Both statuses stay LACV_NOT_GIVEN unless a reading gets as far as its checksum loop.
		outRecord.primaryStatus = ValidityStatus.LACV_NOT_GIVEN;
		outRecord.secondaryStatus = ValidityStatus.LACV_NOT_GIVEN;
		String keys = "", checkKeyA = "", checkKeyB = "";
		String legacyCheckKey = "", legacyKey = "", plainKey = "";
		String prefixKeyStr = keyStr;

		// The position of the last dash picks the layout. A dash 5 from the end with at least 36
		// characters means a prefix and a suffix check key. A dash 6 from the end with at least 31
		// means a suffix only. A dash 2 from the end with at least 27 means no check key.
		if (productType == ProductType.LIC_AVG_8 || productType == ProductType.LIC_AVG_9)
		{
			int len = keyStr.length();
			if (keyStr.charAt(len - 5) == '-' && len >= 36)
			{
				// Check key is given as a prefix
				String[] tmp = new String[2];
				tmp[0] = "";
				tmp[1] = "";
				LicenseKeyParser.splitPrefix(productType, prefixKeyStr, "", tmp);
				checkKeyA = tmp[1];

				String[] tmp2 = new String[2];
				tmp2[0] = prefixKeyStr;
				tmp2[1] = "";
				// The suffix is split from the whole key string, and legacyKey keeps the whole
				// string as well.
				LicenseKeyParser.splitSuffix(productType, prefixKeyStr, "", tmp2);
				keys = tmp2[0];
				checkKeyB = tmp2[1];
				legacyCheckKey = checkKeyA;
				legacyKey = keyStr;
			}
			else if (keyStr.charAt(len - 6) == '-' && len >= 31)
			{
				// take suffix
				String[] tmp2 = new String[2];
				tmp2[0] = keyStr;
				tmp2[1] = "";
				// checkKeyA and checkKeyB stay empty here, so the two-check-key reading fails its
				// length test and control drops straight to the single-check-key reading.
				LicenseKeyParser.splitSuffix(productType, keyStr, "", tmp2);
				legacyKey = tmp2[0];
				legacyCheckKey = tmp2[1];
			}
			else if (keyStr.charAt(len - 2) == '-' && len >= 27)
			{
				// With only plainKey set, both earlier readings throw and the key is parsed
				// without any checksum.
				plainKey = keyStr;
			}
			else
			{
				throw new LicenseException(3);
			}
		}
		else if (productType == ProductType.LIC_AVG_10)
		{
			String tmp[] = new String[2];
			// Version 10 keys are recognised by exact length only: 26 means no check key, 31 a
			// suffix check key, and 35 both.
			switch (keyStr.length())
			{
			case 26:
				// No check key
				plainKey = keyStr;
				break;
			case 31:
				// suffix check key
				tmp[0] = keyStr;
				tmp[1] = "";
				LicenseKeyParser.splitSuffix(productType, keyStr, "", tmp);
				legacyKey = tmp[0];
				legacyCheckKey = tmp[1];
				break;
			case 35:
			{
				// prefix check key
				tmp[0] = keyStr;
				tmp[1] = "";
				LicenseKeyParser.splitPrefix(productType, keyStr, "", tmp);
				legacyKey = tmp[0];
				checkKeyA = tmp[1];

				// then split key and checkKeyB
				tmp[0] = legacyKey;
				tmp[1] = "";
				LicenseKeyParser.splitSuffix(productType, legacyKey, "", tmp);
				keys = tmp[0];
				checkKeyB = tmp[1];
				legacyCheckKey = checkKeyA;
				break;
			}
			default:
			{
				throw new LicenseException(3);
			}
			}
		}

		// Starting status handed to checkRuntimeStatus; a caller's LIC_RT_COULD_NOT_VERIFY is
		// replaced by LIC_RT_VALID.
		VerificationStatus runtimeStatus = VerificationStatus.LIC_RT_VALID;
		if (result.status != VerificationStatus.LIC_RT_COULD_NOT_VERIFY)
			runtimeStatus = result.status;

		try
		{
			// Both check keys must be exactly four characters; code 1 sends control to the
			// single-check-key reading in the catch below.
			if ((productType == ProductType.LIC_AVG_8 || productType == ProductType.LIC_AVG_9 || productType == ProductType.LIC_AVG_10)
					&& (checkKeyB.length() != 4 || checkKeyA.length() != 4))
			{
				// Keys are missing.
				throw new LicenseException(1);
			}

			runtimeStatus = checkRuntimeStatus(keys, runtimeStatus);

			// A malformed key throws LicenseException(3) here, which also triggers the fallback
			// reading.
			parseLicenseKey(outRecord.info, keys);

			LicenseKeyParser.formatKey(productType, keys);
			LicenseKeyParser.formatKey(productType, checkKeyB);
			LicenseKeyParser.formatKey(productType, checkKeyA);

			String licenseKey = PassThrough.identity(keys);

			// The suffix check key feeds the primary table and the prefix check key the secondary
			// table.
			int checkKey = KeyChecksum.codeOf(productType, checkKeyB);
			int checkKeyWhole = KeyChecksum.codeOf(productType, checkKeyA);

			outRecord.info.checkValue = checkKey;

			try
			{
				// The status moves from INVALID to GENERATED after the first entry passes, then to
				// VALID after the loop. A mismatch is swallowed here and leaves INVALID, so a bad
				// checksum never triggers the fallback readings.
				outRecord.primaryStatus = ValidityStatus.LACV_INVALID;

				for (int i = 0; i < primaryKeyCount; ++i)
				{
					verifyChecksum(licenseKey, checkKey, primaryKeys[i].code,
							primaryKeys[i].bitCount, primaryKeys[i].seed);

					// Store flags
					if (i == 0)
						outRecord.primaryStatus = ValidityStatus.LACV_GENERATED;
				}

				outRecord.primaryStatus = ValidityStatus.LACV_VALID;
			}
			catch (Exception e)
			{
				// nothing
			}

			try
			{
				outRecord.secondaryStatus = ValidityStatus.LACV_INVALID;

				for (int i = 0; i < secondaryKeyCount; ++i)
				{
					verifyChecksum(licenseKey, checkKeyWhole, secondaryKeys[i].code,
							secondaryKeys[i].bitCount, secondaryKeys[i].seed);

					// Store flags
					if (i == 0)
						outRecord.secondaryStatus = ValidityStatus.LACV_GENERATED;
				}

				outRecord.secondaryStatus = ValidityStatus.LACV_VALID;
			}
			catch (Exception e)
			{
				// nothing
			}

			outRecord.licenseKey = keys;
		}
		catch (LicenseException e)
		{
			// This is the code checkRuntimeStatus throws when the checker rejects the key; it
			// becomes 999 and ends all fallbacks, unlike other codes.
			if (e.code == 3758162951L)
			{
				throw new LicenseException(999);
			}
			// Fall back to the key with a single check key
			try
			{
				// Single-check-key reading: it needs exactly four characters in legacyCheckKey,
				// otherwise code 1 drops to the reading without check keys.
				if (legacyCheckKey.length() != 4)
				{
					// Key check is missing.
					throw new LicenseException(1);
				}

				runtimeStatus = checkRuntimeStatus(legacyKey, runtimeStatus);

				parseLicenseKey(outRecord.info, legacyKey);

				String formattedLegacyKey = LicenseKeyParser.formatKey(productType, legacyKey);

				legacyCheckKey = LicenseKeyParser.formatKey(productType, legacyCheckKey);

				int checkKey = KeyChecksum.codeOf(productType, legacyCheckKey);

				outRecord.info.checkValue = checkKey;

				// Unlike the first reading, the hash input here is the formatted key rather than
				// the raw one.
				String licenseKey = PassThrough.identity(formattedLegacyKey);

				try
				{
					outRecord.primaryStatus = ValidityStatus.LACV_INVALID;

					for (int i = 0; i < primaryKeyCount; ++i)
					{
						verifyChecksum(licenseKey, checkKey, primaryKeys[i].code,
								primaryKeys[i].bitCount, primaryKeys[i].seed);

						// Store flags
						if (i == 0)
							outRecord.primaryStatus = ValidityStatus.LACV_GENERATED;
					}

					outRecord.primaryStatus = ValidityStatus.LACV_VALID;
				}
				catch (Exception e2)
				{
					// nothing
				}

				outRecord.licenseKey = legacyKey;
			}
			catch (LicenseException e2)
			{
				if (e2.code == 3758162951L)
				{
					throw new LicenseException(999l);
				}

				// Fall back to the key without check keys
				runtimeStatus = checkRuntimeStatus(plainKey, runtimeStatus);

				parseLicenseKey(outRecord.info, plainKey);

				outRecord.licenseKey = plainKey;
			}
		}
	}

	String trimInput(String key)
	{
		return key.trim();
	}

	/**
	 * Only the first character of the key reaches the checker. LIC_RT_COULD_NOT_VERIFY becomes
	 * code 4, any other non-valid answer becomes the code that validateLicense turns into 999.
	 */
	VerificationStatus checkRuntimeStatus(String key, VerificationStatus status)
			throws LicenseException
	{
		if (verifier != null)
		{
			status = verifier.checkChar(key.charAt(0));

			if (status == VerificationStatus.LIC_RT_COULD_NOT_VERIFY)
			{
				throw new LicenseException(4);
			}
			else if (status != VerificationStatus.LIC_RT_VALID)
			{
				throw new LicenseException(3758162951L);
			}
		}
		else
		{
			status = VerificationStatus.LIC_RT_VALID;
		}
		return status;
	}

	/**
	 * Hashes the seed bytes followed by the key bytes in the platform default charset. It returns
	 * null, after logging, when MD5 is unavailable.
	 */
	byte[] md5Digest(String inputStr, byte[] seed)
	{
		byte[] bytes = null;

		try
		{
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.reset();
			digest.update(seed);
			digest.update(inputStr.getBytes());
			bytes = digest.digest();
		}
		catch (NoSuchAlgorithmException nsae)
		{
			Logger.error("noalg");
		}

		return bytes;
	}

	/**
	 * Compares the first digest byte, shifted by shift, with inPart under the mask outPart. With
	 * the tables' shift of 15 and mask 1015808, which is 31 shifted left by 15, only the digest
	 * byte's low five bits are compared with bits 15 to 19 of the check value.
	 */
	void verifyChecksum(String inputStr, int inPart, int outPart, int shift, long lseed)
			throws LicenseException
	{
		byte value = md5Digest(inputStr, longToBytes(lseed))[0];

		if ((long) ((int) value << shift & outPart) != (long) (inPart & outPart))
		{
			throw new LicenseException(3);
		}
	}

	/**
	 * Parse the license key.
	 * 
	 * <p>This method part will detect the proper product type of the license key,
	 * and then parse each field of the license key.
	 * 
	 * @param info
	 *            The reference of the output info.
	 * @param keyStr
	 *            the input raw license key.
	 * @throws LicenseException
	 */
	void parseLicenseKey(LicenseInfo info, String keyStr) throws LicenseException
	{
		// rawKey is set only at the end, so a parse that throws leaves it unchanged.
		KeyFlags keyFlags = new KeyFlags();
		String originalKey = keyStr;

		info.productType = LicenseKeyParser.detectProductType(new String[] { keyStr }, false);

		String[] k = new String[] { keyStr };
		// Passing true lets detection rewrite the key through k[0], and the rewritten form is what
		// gets decoded.
		info.productType = LicenseKeyParser.detectProductType(k, true);
		keyStr = k[0];

		if (info.productType == ProductType.LIC_AVG_UNKNOWN)
		{
			throw new LicenseException(3);
		}

		keyFlags.keyType = LicenseEnums.keyKindOf(info.productType, info.version);

		switch (info.productType)
		{
		case LIC_AVG_8:
		case LIC_AVG_9:
		{
			String[] strArr = new String[] { keyStr };

			// The subtype field is cut from the key, and the shortened key is what is decoded into
			// bits.
			info.productSubtype = LicenseKeyParser.extractTrailingField(strArr);
			keyStr = strArr[0];
		}
			break;

		case LIC_AVG_10:
		{
			String[] strArr = new String[] { keyStr };

			info.productSubtype = LicenseKeyParser.extractField(strArr, 1);
			keyStr = strArr[0];
		}
			break;
		default:
			break;
		}

		String formattedKey = LicenseKeyParser.formatKey(info.productType, keyStr);
		// inKey is formatted from the untouched input and later stored as rawKey.
		String inKey = LicenseKeyParser.formatKey(info.productType, originalKey);

		switch (info.productType)
		{
		case LIC_AVG_8:
		case LIC_AVG_9:
		case LIC_AVG_10:
		{
			KeyBits keyBits = new KeyBits(info.productType);
			// skip decides where dashes are expected. With skip 0, versions 8 and 9 expect a dash
			// before characters 0, 5, 10, 15 and 20, which makes 21 plus 5, or 26 in all. With
			// skip 1, version 10 expects one before characters 4, 9, 14 and 19, which makes 25.
			int skip = 1;

			if (info.productType == ProductType.LIC_AVG_8
					|| info.productType == ProductType.LIC_AVG_9)
			{
				if (formattedKey.length() != 26)
				{
					throw new LicenseException(3);
				}

				skip--;
			}
			else
			{
				if (formattedKey.length() != 25)
				{
					throw new LicenseException(3);
				}
			}

			// Expecting 21 five-bit characters separated by dashes --> 105 bits
			int iChar = 0;
			while (!TextUtils.isEmpty(formattedKey))
			{
				if ((iChar + skip) % 5 == 0)
				{
					String[] strArr = new String[] { formattedKey };
					if (LicenseKeyParser.takeChar(strArr) != '-')
					{
						throw new LicenseException(3);
					}
					formattedKey = strArr[0];
				}

				String[] strArr = new String[] { formattedKey };
				char ch = LicenseKeyParser.takeChar(strArr);
				formattedKey = strArr[0];

				// Each character adds a five-bit value, so 21 characters give the 105 bits checked
				// below.
				byte value = LicenseKeyParser.charToValue(info.productType, ch);

				keyBits.append(value);
				++iChar;
			}

			// Expecting 105 bits
			if (keyBits.bitCount() != 105)
			{
				throw new LicenseException(3);
			}

			decodeLicenseFields(info, keyFlags, keyBits);
		}
			break;
		default:
			break;
		}

		info.onParsed();

		info.rawKey = inKey;
	}

	/**
	 * Decodes the unmasked bit fields into a scratch LicenseInfo that first takes info's current
	 * state by swap, leaving info at constructor defaults. The decoded values go back to info only
	 * by the final swap, so any exception leaves info at defaults instead of half-filled.
	 */
	void decodeLicenseFields(LicenseInfo info, KeyFlags keyFlags, KeyBits subkeys)
			throws LicenseException
	{
		KeyBits parseKeys = new KeyBits(info.productType);
		LicenseInfo innerInfo = new LicenseInfo();
		innerInfo.swapFields(info);

		parseKeys.appendAll(subkeys);

		// The mask is applied to the copy in parseKeys, so subkeys keeps the masked bits.
		applyKeyMask(parseKeys);

		// Required
		int licVersion = parseKeys.readBits(0, 2);
		if (licVersion != 0 && licVersion != 1)
		{
			throw new LicenseException(999);
		}

		innerInfo.version = (byte) licVersion;

		// Required
		int iValue = parseKeys.readBits(2, 3);

		if (iValue >= LicenseTypeTable.count)
		{
			throw new LicenseException(999);
		}

		innerInfo.licenseType = LicenseTypeTable.entries[iValue].licenseType;
		innerInfo.extensionType = LicenseTypeTable.entries[iValue].extensionType;
		innerInfo.perpetual = LicenseTypeTable.entries[iValue].perpetual;
		keyFlags.editionParsed = true;

		// Required
		iValue = parseKeys.readBits(5, 10);

		// The 10-bit tier code is limited to 670, which is 100 plus three bands of 180 plus 30.
		if (iValue > (100 + 180 + 180 + 180 + 30))
		{
			throw new LicenseException(999);
		}

		// Tier codes map to widening steps. For example, 150 gives 100 + 50 * 5 = 350, 300 gives
		// 1000 + 20 * 50 = 2000, and 670 gives 100000 + 30 * 5000 = 250000.
		if (iValue <= 100)
		{
			innerInfo.tierValue = iValue;
		}
		else if (iValue > 100 && iValue <= 280)
		{
			iValue -= 100;
			innerInfo.tierValue = 100 + iValue * 5;
		}
		else if (iValue > 280 && iValue <= 460)
		{
			iValue -= 280;
			innerInfo.tierValue = 1000 + iValue * 50;
		}
		else if (iValue > 460 && iValue <= 640)
		{
			iValue -= 460;
			innerInfo.tierValue = 10000 + iValue * 500;
		}
		else if (iValue > 640 && iValue <= 670)
		{
			iValue -= 640;
			innerInfo.tierValue = 100000 + iValue * 5000;
		}

		keyFlags.tierParsed = true;

		// ExpiryType & Validity
		if (innerInfo.licenseType == LicenseEnums.LicenseType.LIC_LT_FREE)
		{
			innerInfo.expiryType = LicenseEnums.ExpiryType.LIC_EX_UNDEFINED;
			innerInfo.validityDays = 0;
			innerInfo.expiryMillis = Long.MAX_VALUE;
		}
		else if (parseKeys.readBits(15, 1) == 0)
		{
			innerInfo.expiryType = LicenseEnums.ExpiryType.LIC_EX_VALIDITY_PERIOD;
			if (innerInfo.version == 0)
			{
				innerInfo.validityDays = parseKeys.readBits(16, 7);
				innerInfo.expiryMillis = Long.MAX_VALUE;
			}
			else if (innerInfo.version == 1)
			{
				innerInfo.validityDays = parseKeys.readBits(16, 7);

				// With the version 1 flag set, days become 135 plus 15 per unit, so a stored 1
				// yields 150 days.
				boolean measure = parseKeys.readBits(23, 1) == 1;
				if (measure)
				{
					innerInfo.validityDays = 9 * 15 + (innerInfo.validityDays * 15);
				}

				innerInfo.expiryMillis = Long.MAX_VALUE;
			}
		}
		else
		{
			innerInfo.expiryType = LicenseEnums.ExpiryType.LIC_EX_FIXED_DATE;
			// A 12-bit day count times 864000000000 ticks per day (ten million ticks per second
			// times 86400 seconds), plus a base chosen by product type.
			long offsetTicks = parseKeys.readBits(16, 12) * 864000000000L /* 100 ns */;

			if (innerInfo.productType == ProductType.LIC_AVG_10)
			{
				offsetTicks += 129067776000000000L /* 100 ns */;
			}
			else
			{
				offsetTicks += 128436192000000000L /* 100 ns */;
			}

			innerInfo.expiryMillis = offsetTicks;
			innerInfo.validityDays = 0;
		}

		keyFlags.expiryParsed = true;

		// Others
		iValue = parseKeys.readBits(28, 6);
		innerInfo.editionCode = iValue;
		int entitlement = parseKeys.readBits(34, 9);

		LicenseEnums.PrepGroup prepGroup;
		// The 9-bit entitlement code picks a known group, and any other value maps to
		// LIC_PREP_CUSTOM; the raw code is kept in prepCode either way.
		switch (entitlement)
		{
			case 200 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_GMS_PROTECTION;
				break;
			case 201 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_GMS_PERFORMANCE;
				break;
			case 251 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_BASIC_ANDROID;
				break;
			case 256 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_ADVANCED_ANDROID;
				break;
			case 261 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_FULL_ANDROID;
				break;
			case 276 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_LINK_SCANNER_ANDROID;
				break;
			case 301 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_BASIC_ANDROID_TABLET;
				break;
			case 302 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_ADVANCED_ANDROID_TABLET;
				break;
			case 303 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_FULL_ANDROID_TABLET;
				break;
			case 305 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_VAULT_ANDROID;
				break;
			case 308 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_CLEANER_ANDROID;
				break;
			case 309 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_IMAGE_SHRINKER_ANDROID;
				break;
            case 311 :
                prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_CONNECT_ANDROID;
                break;
			case 312 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_TUNEUP_MINIAPP_ANDROID;
				break;
			case 313 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_CALLMSG_BLOCKER_ANDROID;
				break;			
			case 314 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_ANTITHEFT_MINIAPP_ANDROID;
				break;	
			case 315 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_ANTIVIRUS_LIGHT_MINIAPP_ANDROID;
				break;		
			case 316 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_ALARMCLOCK_ANDROID;
				break;				
            case 323 :
                prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_UNINSTALLER_ANDROID;
                break;
            case 325 :
                prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_TOOLKIT_DEMO_APP;
                break;  
            case 327 :
                prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_PREMIUM_BASIC_ANDROID;
                break; 				
			case 328 :
                prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_PREMIUM_ADVANCED_ANDROID;
                break; 		
			case 329 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_PREMIUM_FULL_ANDROID;
				break; 
			case 330 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_PREMIUM_BASIC_ANDROID_TABLET;
				break; 	
			case 331 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_PREMIUM_ADVANCED_ANDROID_TABLET;
				break; 
			case 332 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_MOBILATION_PREMIUM_FULL_ANDROID_TABLET;
				break;
			case 333 :
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_FAMILY_CENTER;
				break;  					
			default:
				prepGroup = LicenseEnums.PrepGroup.LIC_PREP_CUSTOM;
				break;
		}

		keyFlags.prepParsed = true;

		innerInfo.setPrepGroup(prepGroup);
		innerInfo.prepCode = entitlement;

		iValue = parseKeys.readBits(43, 10);
		innerInfo.maxDevices = iValue;

		keyFlags.featuresParsed = true;

		innerInfo.featureIds.clear();
		// Features1
		iValue = parseKeys.readBits(53, 7);
		// Each feature slot stores id + 1, so 0 marks an empty slot and a stored 5 adds id 4.
		if (iValue != 0)
		{
			innerInfo.featureIds.add(iValue - 1);
		}

		// Features2
		iValue = parseKeys.readBits(60, 7);
		if (iValue != 0)
		{
			innerInfo.featureIds.add(iValue - 1);
		}

		// Features3
		iValue = parseKeys.readBits(67, 7);
		if (iValue != 0)
		{
			innerInfo.featureIds.add(iValue - 1);
		}

		// User ID
		innerInfo.userId = parseKeys.readBits(74, 28);

		// Duration Type:
		iValue = parseKeys.readBits(102, 2);
		// The 2-bit field indexes the enum's declaration order directly.
		innerInfo.durationType = LicenseEnums.DurationType.values()[iValue];

		info.swapFields(innerInfo);
	}

	KeyBits applyKeyMask(KeyBits key) throws LicenseException
	{
		// Characters 14 and 15 seed the mask and are themselves left unmasked, as is character 0.
		String maskStr = String.format("%c%c", Character.valueOf(key.charAt(14)),
				Character.valueOf(key.charAt(15)));

		byte[] mask = org.apache.commons.codec.digest.DigestUtils.md5(maskStr);

		int iPos, iMask = 0;
		int iValue;

		// Each of the 18 masked five-bit groups is XORed with the low five bits of the next digest
		// byte; the index wraps after byte 15, so the last two groups reuse bytes 0 and 1.
		for (iPos = 0; iPos < 21; ++iPos)
		{
			if (iPos == 0 || iPos == 14 || iPos == 15)
			{
				continue;
			}

			iValue = key.readBits(iPos * 5, 5);

			iValue ^= (mask[iMask] & 0x1f);

			key.writeBits(iValue, iPos * 5, 5);

			if (iMask == 15)
			{
				iMask = 0;
			}
			else
			{
				iMask++;
			}
		}

		return key;
	}

	/**
	 * Little-endian: byte 0 holds the lowest eight bits, so 1 becomes {1, 0, 0, 0, 0, 0, 0, 0}.
	 */
	public final byte[] longToBytes(long v)
	{
		byte[] writeBuffer = new byte[8];
		writeBuffer[7] = (byte) (v >>> 56);
		writeBuffer[6] = (byte) (v >>> 48);
		writeBuffer[5] = (byte) (v >>> 40);
		writeBuffer[4] = (byte) (v >>> 32);
		writeBuffer[3] = (byte) (v >>> 24);
		writeBuffer[2] = (byte) (v >>> 16);
		writeBuffer[1] = (byte) (v >>> 8);
		writeBuffer[0] = (byte) (v >>> 0);

		return writeBuffer;
	}

}
