/*
 * Loads the stored activation code, or on first run decodes the bundled primary key, and checks it
 * with LicenseParser; on success it publishes a static License that getCurrentLicense returns.
 * Server data may come with a code as a JSON block followed by ";SHA1;<hash>;<signature>". That
 * data is verified with the DSA public key whose raw resource matches the hash, and it can
 * override the expiration. A daily RecurringTask asks LicenseChecker for updates and feeds them
 * through applyLicense, while a failed check at load time falls back to the decoded secondary key.
 * onServiceStarted must run first, because it creates the recurringTask that the alarm and start
 * handlers use.
 */
package com.ixvozo.toolkit.license;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.ixvozo.resources.generated.LicenseKeyIds;
import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.ToolkitProperties;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.config.ConfigReader;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.crash.CrashReporter;
import com.ixvozo.toolkit.gcm.GcmFeature;
import com.ixvozo.toolkit.license.codec.LicenseCondition;
import com.ixvozo.toolkit.license.codec.LicenseConstants;
import com.ixvozo.toolkit.license.codec.LicenseDate;
import com.ixvozo.toolkit.license.codec.LicenseException;
import com.ixvozo.toolkit.license.codec.LicenseKey;
import com.ixvozo.toolkit.license.codec.LicenseParser;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.modules.Module;
import com.ixvozo.toolkit.recurringTasks.RecurringTask;
import com.ixvozo.toolkit.uid.UidListener;
import com.ixvozo.toolkit.uid.UidManager;
import com.ixvozo.toolkit.uid.UidProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import junit.framework.Assert;

import org.json.JSONObject;

/**
 * Feature that loads, validates and periodically refreshes the application license.
 */
public class LicenseManager implements Feature, UidListener {

	/**
	 * Hash ids compared with the second field of signed server data; keyEntries pairs each one
	 * with the raw resource holding its public key.
	 */
	private static final String KEYS_HASH_DSA = "d9746f58";
    private static final String KEYS_HASH_DSA_BTA = "38e4d553";
	private static final String KEYS_HASH_DSA_DEV = "509bb25c";
    private static final String KEYS_HASH_DSA_STAGING = "de508d89";
	private static final String KEYS_HASH_PROD = "863636e5";

	/**
	 * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, passed to RecurringTask as the refresh period.
	 */
	private static final long REFRESH_INTERVAL = 24 * 60 * 60 * 1000L;

	private Context context;
	/**
	 * Assigned only in onServiceStarted; handleAlarm, onServiceConnected and handleStart cases
	 * 5002 and 24002 dereference it, so they throw NullPointerException if called before that.
	 */
	private RecurringTask recurringTask;
	/**
	 * Both callbacks are read only when refreshLicense builds a LicenseChecker, so a change
	 * affects the next check, not one already running.
	 */
	private Runnable failureCallback;
	private Runnable successCallback;
	/**
	 * Static so that getCurrentLicense works without an instance; replaced on every successful
	 * validateLicense, and null before the first success and after onDestroy.
	 */
	private static License currentLicense;
	private LicenseStore licenseStore;
	/**
	 * Set by refreshLicense when no UID is available yet; onServiceConnected consumes it by
	 * running the task again at once.
	 */
	private boolean pendingUidCheck;

	private final UidManager uidManager;

	/**
	 * 0 means not yet known, -1 means it is taken from the next license that validates, and any
	 * other value is used as is.
	 */
	private int vendorId;
	
	private static final int OBFUSCATION_KEY_LENGTH = 3;
	// placeholder; set the real obfuscation key
	private static final byte[] OBFUSCATION_KEY = {0x00, 0x00, 0x00};
	
	/**
	 * Encoded activation codes; ensureLicenseLoaded decodes primaryKey when no license is stored,
	 * and applyFallbackLicense decodes secondaryKey.
	 */
	private String primaryKey;
	private String secondaryKey;
	private String serverName;
	
	/**
	 * loadKeyResources reads these in order and gives up at the first resource that fails, so
	 * every entry must point at a readable raw resource.
	 */
	private final LicenseKeyEntry[] keyEntries = { 
		new LicenseKeyEntry(KEYS_HASH_PROD, LicenseKeyIds.lickey_prod),
        new LicenseKeyEntry(KEYS_HASH_DSA_BTA, LicenseKeyIds.lickey_bta),
	new LicenseKeyEntry(KEYS_HASH_DSA_DEV, LicenseKeyIds.lickey_dev),
        new LicenseKeyEntry(KEYS_HASH_DSA_STAGING, LicenseKeyIds.lickey_staging),
        new LicenseKeyEntry(KEYS_HASH_DSA, LicenseKeyIds.lickey_testing),


	};
		
	/**
	 * Each setting is read from licenseStore first and only taken from config section 5000 when
	 * empty, then persisted so later starts skip the config; a missing config value fails an
	 * Assert and aborts construction.
	 */
	public LicenseManager(Context context, ConfigReader configReader, GcmFeature gcmFeature, UidManager uidManager) {
		this.context = context;

		licenseStore = new LicenseStore(context);
	
		primaryKey = licenseStore.getPrimaryKey();
		secondaryKey = licenseStore.getSecondaryKey();
		Logger.log(this.context, 26000, "f - ALM: 27/1/16 (3):  , p: "+ Logger.redact(primaryKey) );
		Logger.log(this.context, 26000, "f - ALM: 27/1/16 (4):  , s: "+ Logger.redact(secondaryKey) );
		// If either key is empty, both are reread and stored together, so the stored pair always
		// comes from the same config.
		if( "".equals(primaryKey) || "".equals(secondaryKey) ) {
			primaryKey = configReader.getString( 5000, "prElement", null);
			Assert.assertNotNull("prElement was not found in properties file", primaryKey);
	        secondaryKey =  configReader.getString( 5000, "scElement", null);
			Assert.assertNotNull("scElement was not found in properties file", secondaryKey);
			licenseStore.setPrimaryKey( primaryKey );
			licenseStore.setSecondaryKey( secondaryKey );
			Logger.log(this.context, 26000, "f - ALM: 27/1/16 (5)first time:  , p: "+ Logger.redact(primaryKey) );
			Logger.log(this.context, 26000, "f - ALM: 27/1/16 (6)first time:  , s: "+ Logger.redact(secondaryKey) );
		}

		serverName = licenseStore.getServerName();	
		if ("".equals(serverName)) {
			serverName = configReader.getString( 5000, "licenseServerProdName", null);
			Assert.assertNotNull("licenseServerProdName was not found in properties file", serverName);
			licenseStore.setServerName(serverName);				
		}
		
		int versionCode = 0;
		try {
			PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = pinfo.versionCode;
			
			// The stored version code is overwritten on every construction; a failure here is only
			// logged and does not stop construction.
			licenseStore.getVersionCode();
			licenseStore.setVersionCode(versionCode);
		} catch (Exception e) {
			Logger.logException(e);
		}
				
		vendorId = licenseStore.getVendorId();
		// Example: an upgrade with a stored license but no vendor id stores -1, which
		// validateLicense later replaces with the license's own vendor id.
		if (vendorId == 0 && licenseStore.getLicense().length() != 0)
		{
			// a license exists but no vendor ID was stored; it is taken from the license later
			vendorId = -1;
			licenseStore.setVendorId(vendorId);
		}
		// Example: a fresh install with no license and config "vendorId" = "42" stores 42; a
		// non-numeric value makes Integer.parseInt throw NumberFormatException.
		if (vendorId == 0) {
			// read the vendor ID from the properties file
			String vendorIdStr = configReader.getString(5000, "vendorId", null);
			Assert.assertNotNull("vendorId was not found in properties file", vendorIdStr);
			vendorId = Integer.parseInt(vendorIdStr);
			licenseStore.setVendorId(vendorId);
		}
		
		// Registers with the GCM feature and as a UID listener; onDestroy removes only the UID
		// listener.
		gcmFeature.register(this);
		
		this.uidManager = uidManager;
		
		uidManager.addListener(this);
	}
	
	/**
	 * Splits the string at the last "};" into the JSON text (ending with "}") and a ";"-separated
	 * tail of "SHA1", the key hash and the signature, then checks the signature and fields; it
	 * returns null on any failure, so callers only see a LicenseInfo for data that passed every
	 * check.
	 */
	private LicenseInfo parseLicense(String license, String licenseBase, HashMap<String, byte[]> keyResources) {
		int separatorIndex = license.lastIndexOf("};");
		// Index 0 or -1 (string starts with "};" or lacks it) falls through to return null.
		if (separatorIndex > 0) {			
			String serviceData = license.substring(0, separatorIndex+1);
			separatorIndex+=2;
			// String.split drops trailing empty parts, so a tail like "SHA1;h;" yields two parts
			// and fails the length check.
			String[] serviceDataParts = license.substring(separatorIndex).split(Pattern.quote(";"));
			if (serviceDataParts.length < 3 || !"SHA1".equals(serviceDataParts[0]) 
					|| serviceDataParts[1]==null || serviceDataParts[1].length()==0
					|| serviceDataParts[2]==null || serviceDataParts[2].length()==0) {
				// invalid data
				return null;
			}
			String keyHash = serviceDataParts[1];
			// Only hashes present in keyResources are accepted, so the signature is always checked
			// with one of the keys loaded from keyEntries.
			byte[] keyBytes = keyResources.get(keyHash);
			if (keyBytes == null) {
				// invalid key
				return null;
			}
			
			boolean isVerified;
			try {
				X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
				PublicKey publicKey = KeyFactory.getInstance("DSA").generatePublic(keySpec);

	            Signature signature = Signature.getInstance("SHA1withDSA");
	            signature.initVerify(publicKey);
	            // The signature covers exactly the JSON text including its closing brace, encoded
	            // as UTF-8.
	            signature.update(serviceData.getBytes("UTF-8"));
	            
	    		byte[] baSign = org.a.a.a.a.a.b(serviceDataParts[2]); // DecodedSignature
	    		isVerified = signature.verify(baSign);		    	
			}
			catch (NoSuchAlgorithmException e) {
				// Without DSA the data can't be verified; the event records whether RSA exists,
				// and the data is rejected.
				Logger.logException(e);
				KeyFactory rsaFactory = null;
				try {
					rsaFactory = KeyFactory.getInstance("RSA");
				}
				catch (Exception ex) {
					//nothing
				}
				String rsaAnalyticMsg = rsaFactory == null ? null : "rsaAlgAvailable2";
				AnalyticsHelper.trackEvent(context, "licenseParse", "dsaAlgNotAvailable2", rsaAnalyticMsg, 0);
				isVerified = false;
			}
			catch (Exception e) {
				Logger.logException(e);
				isVerified = false;
			}
			
			if (!isVerified) {
				return null;
			}
			
			try {
				JSONObject object = new JSONObject(serviceData);
				// The lowercased ln_hash must equal the lowercased value that the helper call on
				// the next line derives from licenseBase's UTF-8 bytes, which ties the server data
				// to this activation code.
				String licenseHash = object.getString("ln_hash").toLowerCase(Locale.ENGLISH);			
				if (!org.a.a.a.b.a.f(licenseBase.getBytes("UTF-8")).toLowerCase(Locale.ENGLISH).equals(licenseHash)) {
					return null;
				}
				JSONObject parameters = object.getJSONObject("parameters");
				// Expiration is optional; when absent, expirationType stays null and
				// expirationValue -1, and validateLicense keeps the code's own expiration.
				JSONObject expirationParam = parameters.optJSONObject("expiration");
				String expirationType = null;
				long expirationValue = -1L;
				if (expirationParam != null) {		
					expirationType = expirationParam.getString("type");
					String expirationValueString = expirationParam.getString("value");
					if ("fixed".equals(expirationType)) {
						// Parsed in the device's default time zone, so "2030-01-15" becomes local
						// midnight of that day in epoch milliseconds.
						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
						Date date = format.parse(expirationValueString);
						expirationValue = date.getTime();
					}
					else if ("relative".equals(expirationType)) {
						// A relative value is a day count, which validateLicense uses in place of
						// the code's validity days; any other type sets isVerified false and the
						// method returns null.
						expirationValue = Long.parseLong(expirationValueString);
					}
					else {
						isVerified = false;
					}
				}
				if (isVerified) {			
					// server_cookie is required; getString throws when it is missing, and the
					// catch below turns that into null.
					String serverCookie = object.getString("server_cookie");
					return new LicenseInfo(expirationType, expirationValue, serverCookie);				
				}
			}
			catch (Exception e) {
				Logger.logException(e);
			}
		}
		return null;
	}
	
	/**
	 * Converts the stored key text to bytes with the helper call, XORs them with xorCipher and
	 * reads the result as UTF-8; it returns an empty string only if that charset were unsupported.
	 */
	private String decodeLicenseKey(String licenseKey)
	{
		byte[] data = org.a.a.a.a.a.b(licenseKey);

		String key = "";
		try {
			key = new String(xorCipher(data), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported, won't happen
		}
		return key;
	}
	
	/**
	 * A null newLicense means the stored license is checked again with the given additionalData,
	 * which refreshLicense fills from the checker's exception text; each path, including the
	 * disabled one, reports the result through AnalyticsBridge message 1000/1004 with the optional
	 * messenger under "__SAH".
	 */
	private boolean applyLicense(String newLicense, String additionalData, Messenger sharedMessenger, HashMap<String, byte[]> keyResources) {
        boolean result;
        final String msgPrefix = "f - ALM: ";
        Logger.log(context, 26000, msgPrefix + "5 setNew");
        // When license changes are disabled, the store is left untouched and false is reported.
        if (!ToolkitProperties.isLicChangeDisabled(context)) {

            String currLicense = licenseStore.getLicense();
            licenseStore.getAdditionalData();
            Logger.log(context, 26000, msgPrefix + "6, currL: "
                    + Logger.redact(currLicense) + ", newL: " + Logger.redact(newLicense));

			// same license again without additional data: nothing to apply
			if (newLicense != null && newLicense.equals(currLicense) && additionalData == null) {
				licenseStore.setPendingData("");
				result = false;
			} else {
				// validate the current license or the new one, if provided
				String licenseToValidate = newLicense != null ? newLicense : currLicense;
				boolean isNew = false;
				// isNew is true only for a non-null code that differs from the stored one; it
				// makes validation start the validity period afresh instead of subtracting the
				// days already used.
				if (newLicense != null && !newLicense.equals(currLicense)) {
					isNew = true;
				}
				result = validateLicense(licenseToValidate, isNew, additionalData, keyResources);
				// The store changes only on success, so a rejected code keeps the previous
				// license; storing "" when no data came keeps old server data from being reused
				// for the new code.
				if (result) {
					if (additionalData != null) {
						licenseStore.setAdditionalData(additionalData);
					} else {
						licenseStore.setAdditionalData("");
					}
					if (newLicense != null) {
						Logger.log(context, 26000, "f - ALM:4: " + Logger.redact(newLicense));
						licenseStore.setLicense(newLicense);
					}
				} else {
					licenseStore.setPendingData("");
				}
			}
		}
		else {
			result = false;
		}
        Logger.log(context, 26000, "f - ALM:17");
        
		Bundle result1 = new Bundle();
		if (sharedMessenger != null) {
			result1.putParcelable("__SAH", sharedMessenger);
		}
		
		result1.putBoolean("result", result);
		AnalyticsBridge.send(context, 1000, 1004, result1);
		return result;
	}
		
	/**
	 * Returns true and replaces currentLicense only when the code parses, has valid code and
	 * condition parts, a known type and an unexpired date; every other outcome returns false and
	 * leaves the previous currentLicense in place.
	 */
	private boolean validateLicense(String licenseAcvationCode, boolean isNew, String additionalData, HashMap<String, byte[]> keyResources) {
		String fixedCode = null;
		String msgPrefix = "f - ALM: ";
		Logger.log(context, 26000, msgPrefix + "9, isNew: " + isNew);

		if (TextUtils.isEmpty(licenseAcvationCode)) {
			return false;
		}

		// Uppercased before parsing, so activation codes are matched without regard to case.
		fixedCode = licenseAcvationCode.toUpperCase(Locale.ENGLISH);		


		int daysTillExp = 0;
		License.LicenseType licType = License.LicenseType.FREE;
		LicenseKey baseKey = new LicenseKey();
		LicenseCondition licCondition = new LicenseCondition();
		LicenseParser parser = new LicenseParser();
		LicenseInfo licInfo = null;
		try {
			parser.parse(baseKey, fixedCode, licCondition);

			String data = null;
			// A new code never reuses stored server data, since that belonged to the previous
			// code.
			if (additionalData != null) {
				data = additionalData;				
			} 
			else if (!isNew && !"".equals(licenseStore.getAdditionalData())) {
				data = licenseStore.getAdditionalData();
			}			
			
			if (data != null) {
				// licenseBase is the prefix of fullCode as long as baseKey.code; when server data
				// exists but fails parseLicense, the whole license is rejected.
				licInfo = parseLicense(data, baseKey.details.fullCode.substring(0, baseKey.code.length()), keyResources);
				// data that can't be parsed or verified rejects the license
				if (licInfo == null) {
					return false;
				}
			}
			
			Logger.log(context, 26000, String.format("27/1/2016: " + msgPrefix + "base:  %s", Logger.redact(baseKey.code)));
				
			// Both validity fields must be VALID or GENERATED; LicenseException(999) is caught
			// below and turned into false.
			if (baseKey.codeValidity != LicenseConstants.Validity.LACV_VALID && baseKey.codeValidity != LicenseConstants.Validity.LACV_GENERATED) {
				throw new LicenseException(999L);
			}
			if (baseKey.conditionValidity != LicenseConstants.Validity.LACV_VALID && baseKey.conditionValidity != LicenseConstants.Validity.LACV_GENERATED) {
				throw new LicenseException(999L);
			}							
			
			// LIC_LT_FULL maps to PRO; any other type not listed is rejected.
			switch (baseKey.details.licenseType) {
			case LIC_LT_FREE:
				Logger.log(context, 26000, msgPrefix + "10, set FREE");
				licType = License.LicenseType.FREE;
				break;		
			case LIC_LT_TRIAL:
				Logger.log(context, 26000, msgPrefix + "11, set TRIAL");
				licType = License.LicenseType.TRIAL;
				break;				
			case LIC_LT_FULL:
				Logger.log(context, 26000, msgPrefix + "12, set FULL");
				licType = License.LicenseType.PRO;
				break;
			default:
				throw new LicenseException(999L);
			}
			
			// A server-given "fixed" or "relative" type overrides the expiration kind encoded in
			// the code.
			LicenseConstants.Expiration expirationType = baseKey.details.expirationType;
			if (licInfo != null && licInfo.expirationType != null) {
				if ("fixed".equals(licInfo.expirationType)) {
					expirationType = LicenseConstants.Expiration.LIC_EX_FIXED_DATE;
				}
				else if ("relative".equals(licInfo.expirationType)) {
					expirationType = LicenseConstants.Expiration.LIC_EX_VALIDITY_PERIOD;
				}
			}
			switch (expirationType) {
			case LIC_EX_VALIDITY_PERIOD:				
				int validityInDays = baseKey.details.validityDays;
				if (licInfo != null && licInfo.expirationType != null) {
					validityInDays = (int)licInfo.expirationValue;
				}
				// Example: validity 30 days, license set 12 days ago, not new and no fresh data
				// gives 18; at 31 days it gives -1 and the license is rejected. licInfo is
				// non-null whenever additionalData is, so this dereference is reached only with
				// data present.
				if (!isNew && (additionalData == null || licInfo.expirationType == null)) {
					// count down from the day the license was set
					daysTillExp = validityInDays - (int)getDaysSinceLicenseSet();
					
					if (daysTillExp < 0) {
						return false;
					}
				}
				else {
					// new license or relative expiration provided by the server
					daysTillExp = validityInDays;	
				}				
				break;
			case LIC_EX_FIXED_DATE:
				long expiryDate;
				long currMillis = System.currentTimeMillis();				
				
				if (licInfo != null && licInfo.expirationType != null) {
					// we have an expiration date from the server cookie
					expiryDate = licInfo.expirationValue;
				}
				else {
					LicenseDate date = new LicenseDate();
					date.parse(baseKey.details.expirationDate);
					
					// Code dates become 09:00:00 GMT of that day; LicenseDate months are 1-based
					// and Calendar months 0-based, hence month - 1.
					GregorianCalendar cal = new GregorianCalendar(TimeZone.getTimeZone("GMT"));				
					cal.set((int)date.year, (int)(date.month - 1), (int)date.day, 9, 0, 0);
					expiryDate = cal.getTime().getTime();					
				}
				
				// expiration dates inside these windows are treated as unlimited
				if (((expiryDate < 1616230800190L && expiryDate > 1616058000190L) || 
						(expiryDate < 1501664400191L && expiryDate > 1501491600191L))) {
					daysTillExp = Integer.MAX_VALUE;
				}
				else {
					// Integer division truncates toward zero: 36 hours left gives 1, and 10 hours
					// past expiry gives 0, which is still accepted; only a full day past gives a
					// negative value and a rejection.
					daysTillExp = (int)((expiryDate - currMillis) / (24 * 60 * 60 * 1000));
					if (daysTillExp < 0) {
						return false;
					}
				}
				break;
				
			case LIC_EX_UNDEFINED:
				daysTillExp = Integer.MAX_VALUE;
				break;
			default:
				throw new LicenseException(999L);
			}	
			
			// The first license that validates fixes the vendor id, and it is persisted so the -1
			// marker is used only once.
			if (vendorId == -1) {
				// vendor ID comes from the license
				vendorId = baseKey.details.vendorId;
				licenseStore.setVendorId(vendorId);
			}
			
		} catch (LicenseException e) {
			Logger.logError("invalid license");
			return false;
		} catch (Exception e) {
			Logger.logException(e);
			return false;
		}
		
		// ProUnlockCheck raises any valid license, free or trial, to PRO with no expiry.
		ProUnlockCheck proUnlockCheck = new ProUnlockCheck();	
		if (proUnlockCheck.isProUnlocked(context)) {
			licType = License.LicenseType.PRO;
			daysTillExp = Integer.MAX_VALUE;
		}
		
		// clear the secondary license flag for a new license or a server-provided expiration
		if (isNew || (additionalData != null && licInfo.expirationType != null)) {
			licenseStore.clearSecondaryFlag();
		}
		int editionCode = baseKey.details.edition.getCode();
		// The License combines the parsed code with the stored state, timestamp and vendor info;
		// the server cookie is present only when server data was verified.
		currentLicense = new License(editionCode, baseKey.details.serial, licenseStore.getLicenseState(), daysTillExp, vendorId, licType, 
				licenseStore.getVendorInfo(vendorId), licenseStore.getLicenseTimestamp(),
				licInfo != null ? licInfo.serverCookie : null, baseKey.code);
		Logger.log(context, 26000, msgPrefix + "7: setting type: " + licType);

		licenseStore.setLicenseType(currentLicense.licenseType);

		return true;
	}
	
	/**
	 * The decoded secondary code and empty additional data are stored before checking, so the
	 * store holds the fallback even when it fails; it is checked as new, so it gets its full
	 * validity period.
	 */
	private boolean applyFallbackLicense(HashMap<String, byte[]> keyResources)
	{
		boolean result = false;
		String msgPrefix = "f - ALM: ";
		Logger.log(context, 26000, msgPrefix + "16, second");

		try {
			String fixedCode = decodeLicenseKey(secondaryKey);
			licenseStore.setLicense(fixedCode);
			// no additional data for the fallback license
			licenseStore.setAdditionalData("");
			result = validateLicense(fixedCode, true, null, keyResources);
			if (!result) {
				Logger.logError("XXX: THIS BUILD SHOULD NOT B USED!!!! THE FALLBACK LICENSE IS DEFECTIVE");
			}
			else {
				// Success is reported like applyLicense's result, flagged with
				// is_secondary_license, but without a messenger.
				Bundle result1 = new Bundle();
				result1.putBoolean("result", true);
				result1.putBoolean("is_secondary_license", true);
				AnalyticsBridge.send(context, 1000, 1004, result1);
			}
		} catch (Exception e) {
			Logger.logException(e);
			result = false;
		}	
		return result;
	}
	
	private byte[] xorCipher(byte[] data)
	{
		for (int i = 0; i < data.length; i++) {
			data[i] ^= OBFUSCATION_KEY[i % OBFUSCATION_KEY_LENGTH];
		}
		return data;
	}

	@Override
	public int getFeatureId() {
		// The same number the constructor uses as the config section and onServiceStarted passes
		// to RecurringTask.
		return 5000;
	}
	
	@Override
	public void handleStart(Bundle data) {
		// Dispatches on the "__SAC2" command; a missing key yields -1 and reaches the default
		// trace.
		switch (data.getInt("__SAC2", -1)) {

		case 5001:
			String msgPrefix = "f - ALM:";
			Logger.log(context, 26000, msgPrefix + "9: setNew");

			// A missing "__SAD" gives null, which makes applyLicense check the stored license
			// again.
			String newLicense = data.getString("__SAD");
			// SAH can be null
			Messenger sharedMessenger = data.containsKey("__SAH") ? (Messenger)data.get("__SAH") : null;
			// Keys are reloaded on every request; if any resource fails, nothing is applied and no
			// result is reported to the messenger.
			HashMap<String, byte[]> keyResources = loadKeyResources();
			if (keyResources != null) {
				Logger.log(context, 26000, msgPrefix + "2 new: " + Logger.redact(newLicense));
				applyLicense(newLicense, null, sharedMessenger, keyResources);
			}
			else {
				Logger.log(context, 26000, msgPrefix + "3 null!");
			}
			break;

		case 5002:
			recurringTask.runNow(context);
			break;

		case 5003:
			Logger.log(context, 26000, "f - ALM:8: revert");
			keyResources = loadKeyResources();
			if (keyResources != null) {			
				applyFallbackLicense(keyResources);
			}

			// The caller's messenger gets a Message with obj true whether or not the keys loaded
			// or the fallback validated.
			if (data.containsKey("__SAH")) {	
				Message msg = Message.obtain();
				msg.obj = true;
				try {
					((Messenger)data.get("__SAH")).send(msg);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}					

			break;
			
		case 24001:
			String registrationId = data.getString("registration_id");
			storeRegistrationId(registrationId);

			break;
		case 24002:
			// A push whose action is "update" runs the refresh at once instead of waiting for the
			// daily alarm.
			if ("update".equals(data.getString("action"))) {
				recurringTask.runNow(context);
			}
			break;
        default:
			Logger.trace();
		}

	}

	@Override
	public void setServiceCallback(ConfigSnapshot snapshot) {
	}

	@Override
	public void onLicenseSet(License license) {
	}

	@Override
	public void handleAlarm(Bundle data) {

		// Runs only when the recurring task reports it is due; after the refresh, a one-time probe
		// of the crypto algorithms runs until licenseStore records it as done.
		if (recurringTask.isDue(context, data)) {
			refreshLicense();
			if (!licenseStore.isAlgorithmCheckDone()) {
				boolean missingAlg = false;
				KeyFactory rsaFactory = null;
				String dsaMainAnalyticAlg = "dsaAlgNotAvailable2";
				String rsaMainAnalyticAlg ="rsaAlgAvailable2";
				String sha1WithDsaAnalyticAlg = "dsaSha1AlgNotAvailable2";
				String sha1WithRsaAnalyticAlg = "rsaSha1AlgAvailable2";
				try {
					// Only probes for the DSA KeyFactory; when it is missing, the event and crash
					// report say whether RSA exists, using the synthetic exceptions declared
					// below.
					KeyFactory factoryDsa = KeyFactory.getInstance("DSA");
				}
				catch (NoSuchAlgorithmException e) {
					//analytics data
					missingAlg = true;
					try {
						rsaFactory = KeyFactory.getInstance("RSA");
					}
					catch (Exception ex) {
						//nothing
					}
					String rsaAnalytic = rsaFactory == null ? null : rsaMainAnalyticAlg;
					AnalyticsHelper.trackEvent(context, "algorithmAvailability2", dsaMainAnalyticAlg, rsaAnalytic, 0);
					
					//crash report
					Throwable crashThrowable = rsaFactory == null ? new NoDsaOrRsaException() : 
						new NoDsaRsaAvailableException();
					CrashReporter.report(context, Thread.currentThread(), crashThrowable);
				}
				catch (Exception e) {
					//nothing
				}
				
				try {
					// Same probe for the SHA1withDSA signature that parseLicense needs, with
					// SHA1withRSA as the alternative reported.
					Signature signerDsa = Signature.getInstance("SHA1withDSA");
				}
				catch (NoSuchAlgorithmException e) {
					//analytics data
					missingAlg = true;
					Signature signerRsa = null;
					try {
						signerRsa = Signature.getInstance("SHA1withRSA");
					}
					catch (Exception ex) {
						//nothing
					}
					String rsaAnalytic = signerRsa == null ? null : sha1WithRsaAnalyticAlg;
					AnalyticsHelper.trackEvent(context, "algorithmAvailability2", sha1WithDsaAnalyticAlg, rsaAnalytic, 0);
					
					//crash report
					Throwable crashThrowable = signerRsa == null ? new NoSha1WithDsaOrRsaException() :
						new NoSha1WithDsaRsaAvailableException();
					CrashReporter.report(context, Thread.currentThread(), crashThrowable);
				}
				catch (Exception e) {
					//nothing
				}
				
				//Alerts server
				if (missingAlg) {
					AnalyticsBridge.send(context, 4000, 15001, null);
				}
				
				licenseStore.setAlgorithmCheckDone(true);
			}
		}

	}

	@Override
	public void onServiceConnected() {

		// Reruns the check that was skipped for lack of a UID, then clears the flag in either
		// case.
		if (pendingUidCheck) {
			recurringTask.runNow(context);	
		}
		pendingUidCheck = false;
	}

	@Override
	public void onLicenseUpdate(License license, boolean isUidEqual) {
	}


	@Override
	public void onServiceStarted(boolean bootCompleted) {
		// After a device boot the whole license store is reset before a new recurring task is
		// created.
		if (bootCompleted) {
			licenseStore.reset();
		}
		
		recurringTask = new RecurringTask(context, "ALM", REFRESH_INTERVAL, true, true, 5000, true);
	}
	
	/**
	 * Asks LicenseChecker for an update and applies what it returns; markDone is reached only when
	 * check returns normally, so a thrown check leaves the task due for the next alarm.
	 */
	private void refreshLicense() {
		// schedule a UID check after first check if UID is missing
		if (UidProvider.getUid(context) == null) {
			pendingUidCheck = true;
		}
		
		try {
			HashMap<String, byte[]> keyResources = loadKeyResources();
			if (keyResources != null) {
				LicenseChecker licenseChecker = new LicenseChecker(context, serverName, 
						successCallback, failureCallback);
				licenseChecker.check(context, currentLicense);
				
				recurringTask.markDone(context);
				
				// Either a new code or the checker's exception text triggers applyLicense, with
				// the exception text passed as additionalData.
				if (licenseChecker.license != null || licenseChecker.licenseException != null) {
					Logger.log(context, 26000, "f - ALM: 1 new: "
							+ Logger.redact(licenseChecker.license) + ". Ex: "
							+ licenseChecker.licenseException);
					applyLicense(licenseChecker.license, licenseChecker.licenseException, null, keyResources);
				}
			}
		} catch (LicenseChecker.LicenseCheckException e) {
			// Exceptions marked silent are swallowed without logging.
			if (!e.silent)
			Logger.logException(e);
		} catch (Exception e) {
			Logger.logException(e);
		}

	}
	
	/**
	 * Returns true only when the store was empty and the primary key was decoded and stored; if
	 * decoding throws, isNew stays false and the empty code skips validation.
	 */
	public boolean ensureLicenseLoaded() {
		String msgPrefix = "f - ALM: ";
		String fixedCode = null;
		boolean isNew = false;
		fixedCode = licenseStore.getLicense();
		Logger.log(context, 26000, msgPrefix + "27/1/16 (1):  , key: "
				+ Logger.redact(fixedCode));

		if (fixedCode.length() == 0)
		{
			try {
				fixedCode = decodeLicenseKey(primaryKey);
				licenseStore.setLicense(fixedCode);
				isNew = true;
				Logger.log(context, 26000, msgPrefix + "27/1/16 (2):  " +
						", key: "+ Logger.redact(fixedCode) );
			} catch (Exception e) {
				Logger.logException(e);
				Logger.log(context, 26000, 
						"f- ALM: 27/1/16 (3): exc: " + (e == null ? "e is null" : e.toString()) );
			}
		}

		if (!TextUtils.isEmpty(fixedCode)) {
			HashMap<String, byte[]> keyResources = loadKeyResources();
			if (keyResources != null) {
				Logger.log(context, 26000, msgPrefix + "14, parse");
				boolean result = validateLicense(fixedCode, isNew, null, keyResources);
				// A stored or decoded code that fails validation is replaced by the secondary key
				// through applyFallbackLicense.
				if (!result) {
					Logger.log(context, 26000, msgPrefix + "15, secon");
					applyFallbackLicense(keyResources);
				}
			}
		}
		return isNew;
	}

	/**
	 * Reads every keyEntries resource in full and maps its hash to the bytes; any unreadable
	 * resource makes the whole result null, so callers skip validation instead of checking against
	 * a partial key set.
	 */
	private HashMap<String, byte[]> loadKeyResources() {
		int index;
		byte[] data = null;
		HashMap<String, byte[]> keyResources = new HashMap<String, byte[]>(16);
		int length = keyEntries.length;
		for (index = 0; index < length; index++) {
			InputStream is = null;
			ByteArrayOutputStream baos = null;
			try {
				is = context.getResources().openRawResource(keyEntries[index].resourceId);
				byte[] buffer = new byte[1024];
				baos = new ByteArrayOutputStream(1024);

				int readCount = -1; 
				// Copies in 1024-byte chunks until read returns -1 at end of stream.
				while ( (readCount = is.read(buffer)) != -1) {
					baos.write(buffer, 0, readCount);
				}
				data = baos.toByteArray();
			} catch (Exception e) {
				Logger.logException(e);
				data = null;
			}
			finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
				if (baos != null) {
					try {
						baos.close();
					} catch (IOException e) {
					}
				}
			}
			
			if (data == null) {
				// Stops at the first failure, leaving index below length, which the check after
				// the loop turns into null.
				break;
			}
			keyResources.put(keyEntries[index].hash, data);
		}
		
		if (index != length) {
			// error - means there was a problem of loading resource
			return null;
		}
		
		return keyResources;
		
	}
				
	private void storeRegistrationId(String registrationId) {
		Bundle data = new Bundle();
		data.putString("registration_id", registrationId);
	}
	
	/**
	 * Null before any license validates and after onDestroy.
	 */
	public static License getCurrentLicense() {
		return currentLicense;
	}

	public boolean hasLicense() {
		return licenseStore.hasLicense();
	}
	
	public void resetLicense() {
		licenseStore.reset();
	}

	/**
	 * @return number of days since license was set
	 */
	public long getDaysSinceLicenseSet() {
		// Whole days, truncated: a license set 47 hours ago counts as 1; with no stored license
		// the result is 0.
		long result = 0;
		if (licenseStore.hasLicense()) {
			Calendar licDate = Calendar.getInstance();
			licDate.setTimeInMillis(licenseStore.getLicenseTimestamp());
			
			Calendar today = Calendar.getInstance();
			result = (today.getTimeInMillis() - licDate.getTimeInMillis()) / DateUtils.DAY_IN_MILLIS;							
		}
		return result;
	}
	
    public void setFailureCallback(Runnable failureCallback) {
 	   this.failureCallback = failureCallback;
    }

	public void setSuccessCallback(Runnable successCallback) {
		this.successCallback = successCallback;
	}

	@Override
	public void setTaskTypes(List<Class<? extends Module>> taskTypes) {
		// Adds LicenseModule to the module types the caller collects.
		taskTypes.add(LicenseModule.class);
	}

	@Override
	public void onDestroy() {
		if (uidManager != null) {
			uidManager.removeListener(this);
		}
		
		if (recurringTask != null) {
			recurringTask.cancel(context);
		}

		// Clearing the static license makes getCurrentLicense return null after this feature is
		// destroyed.
		currentLicense = null;
	}

	/**
	 * Pairs a key hash from the signed data's tail with the raw resource id of its public key.
	 */
	private static final class LicenseKeyEntry {
		public String hash;
		public int resourceId;
		
		public LicenseKeyEntry(String hash, int resourceId) {
			this.hash = hash;
			this.resourceId = resourceId;
		}
	}
	
	/**
	 * expirationValue holds epoch milliseconds for "fixed", a day count for "relative" and -1 when
	 * expirationType is null.
	 */
	private static class LicenseInfo {
		public String expirationType;
		public long expirationValue;
		public String serverCookie;
		
		public LicenseInfo(String expirationType, long expirationValue, String serverCookie) {
			this.expirationType = expirationType;
			this.expirationValue = expirationValue;
			this.serverCookie = serverCookie;
		}
	}
	
	/**
	 * These four exceptions are never thrown; handleAlarm only passes them to CrashReporter to
	 * describe which algorithms are available.
	 */
	private static class NoDsaOrRsaException extends Exception {
		public NoDsaOrRsaException() {
			super("not real crash. DSA alg: N/A ; RSA alg: N/A");
		}
	}
	
	private static class NoDsaRsaAvailableException extends Exception {
		public NoDsaRsaAvailableException() {
			super("not real crash. DSA alg: N/A ; RSA alg: available");
		}
	}
	
	private static class NoSha1WithDsaOrRsaException extends Exception {
		public NoSha1WithDsaOrRsaException() {
			super("not real crash. SHA1withDSA alg: N/A ; SHA1withRSA alg: N/A");
		}
	}
	
	private static class NoSha1WithDsaRsaAvailableException extends Exception {
		public NoSha1WithDsaRsaAvailableException() {
			super("not real crash. SHA1withDSA alg: N/A ; SHA1withRSA alg: available");
		}
	}	
}
