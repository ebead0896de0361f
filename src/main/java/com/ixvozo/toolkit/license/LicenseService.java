/*
 * Loads, verifies and publishes the device's license, and lets callers apply a new key or go back
 * to a built-in fallback. When the application is created, initialize reads the stored or
 * configured default elements, server name and vendor id through DeviceIdProvider. loadLicense
 * then takes the stored key, or decodes the primary element, loads the bundled public keys and
 * runs validateLicense. validateLicense checks the key with LicenseVerifier, can verify a signed
 * extra JSON blob, works out the remaining days and builds the License that getLicense returns.
 * Successful fallback or new-key results are dispatched to registered LicenseListeners as a
 * LicenseResult, and initialize must run before any method that touches storage.
 */
package com.ixvozo.toolkit.license;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.ixvozo.libtoolkit.R;
import com.ixvozo.toolkit.AdditionalProperties;
import com.ixvozo.toolkit.analytics.GoogleAnalyticsTracker;
import com.ixvozo.toolkit.config.ConfigManager;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.keycheck.DateFormatter;
import com.ixvozo.toolkit.license.keycheck.LicenseEnums;
import com.ixvozo.toolkit.license.keycheck.LicenseException;
import com.ixvozo.toolkit.license.keycheck.LicenseRecord;
import com.ixvozo.toolkit.license.keycheck.LicenseVerifier;
import com.ixvozo.toolkit.license.keycheck.VerificationResult;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.Dispatcher;
import com.ixvozo.toolkit.services.Lifecycle;
import com.ixvozo.toolkit.services.ModuleManager;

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
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import junit.framework.Assert;

import org.json.JSONObject;

/**
 * Control the loading, storing, verifying and applying the license 
 * 
 * This class also encompasses logic for applying a different license (from an external key)
 * , verifying the expiration state and so forth.
 */
public class LicenseService extends Dispatcher<LicenseResult> implements Lifecycle {

	/**
	 * Listener adapter: implementers supply onLicenseResult, and the default onResult forwards
	 * every dispatched result to it.
	 */
	public interface LicenseListener extends Dispatcher.Listener<LicenseResult> {
		void onLicenseResult(LicenseResult result);

		@Override
		default void onResult(LicenseResult result) {
			onLicenseResult(result);
		}
	}

	/**
	 * Pairs the key id found in a signed license extra with the raw resource that holds the
	 * matching public key.
	 */
	private static final class KeyResource {
		public KeyResource(String name, int id) {
			this.key = name;
			this.resourceId = id;
		}

		public String key;
		public int resourceId;
	}

	/**
	 * Bundled public keys read by loadKeyFiles; parseLicense looks up the second field of a
	 * license extra's trailer among these ids.
	 */
	private final KeyResource[] keyResources = new KeyResource[] {
		new KeyResource("863636e5", R.raw.lickey_prod),
		new KeyResource("38e4d553", R.raw.lickey_bta),
		new KeyResource("509bb25c", R.raw.lickey_dev),
		new KeyResource("de508d89", R.raw.lickey_staging),
		new KeyResource("d9746f58", R.raw.lickey_testing)
	};

	private final Context context;

	/**
	 * Assigned in initialize, so it is null until onApplicationCreated has run and every
	 * storage-based method depends on that order.
	 */
	private DeviceIdProvider storage;
	/**
	 * Written only inside synchronized(this) in validateLicense and read through getLicense.
	 */
	private volatile License license;
	/**
	 * Encoded built-in key that loadLicense decodes when nothing is stored; secondaryKey is the
	 * one tryFallbackLicense uses.
	 */
	private String primaryKey;
	private String secondaryKey;
	/**
	 * A value of -1 marks a device that had a license but no stored vendor id; validateLicense
	 * replaces it with the record's user id.
	 */
	private int vendorId;

	/**
	 * Create a LicenseService from a context
	 */
	public LicenseService(Context context) {
		this.context = context;
	}

	@Override
	public void onApplicationCreated() {
		initialize();
		loadLicense();
	}

	private void initialize() {
		ConfigSource configStore = ModuleManager.INSTANCE.getModule(ConfigManager.class).getConfigStore();

		storage = new DeviceIdProvider(context);

		primaryKey = storage.getPrimaryElement();
		secondaryKey = storage.getSecondaryElement();
		
		Logger.log(context, 26000, "f - ALM: 27/1/16 (3):  , p: "+Logger.mask(primaryKey));
		Logger.log(context, 26000, "f - ALM: 27/1/16 (4):  , s: "+Logger.mask(secondaryKey));
		
		// If either element is missing, both are reloaded from config and persisted, so the stored
		// pair always comes from one source.
		if ("".equals(primaryKey) || "".equals(secondaryKey)) {
			initDefaultKeys(configStore);
		}

		// Assert throws an AssertionFailedError when the property is absent, which aborts
		// initialization.
		if ("".equals(storage.getLicenseServerName())) {
			String serverName = configStore.getStringOr(5000, "licenseServerProdName", null);
			Assert.assertNotNull("licenseServerProdName was not found in properties file", serverName);
			storage.setLicenseServerName(serverName);
		}

		storeVersionCode();

		vendorId = storage.getVendorId();
		if (vendorId == 0 && storage.getLicenseKey().length() != 0) {
			// indicates a missing VID in a device that previously had a license loaded
			vendorId = -1;
			storage.setVendorId(vendorId);
		}

		// Only a device with no license and no stored vendor id gets here; Integer.parseInt throws
		// NumberFormatException on a non-numeric value, and this method does not catch it.
		if (vendorId == 0) {
			String vidStr = configStore.getStringOr(5000, "vendorId", null);
			Assert.assertNotNull("vendorId was not found in properties file", vidStr);
			vendorId = Integer.parseInt(vidStr);
			storage.setVendorId(vendorId);
		}
	}

	/**
	 * Lets storage compare against the previously stored version before the current version code
	 * is saved; any failure, such as the package lookup, is logged and swallowed so startup
	 * continues.
	 */
	private void storeVersionCode() {
		try {
			int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			storage.checkVersionCode();
			storage.setVersionCode(versionCode);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	/**
	 * Load the key we'll use when we don't have/find a current license
	 * Usually we'll only invoke this the first time we run.
	 * 
	 * @param configStore ConfigStore used to load from
	 */
	private void initDefaultKeys(ConfigSource configStore) {
		String pr = configStore.getStringOr(5000, "prElement", null);
		Assert.assertNotNull("prElement was not found in properties file", pr);
        primaryKey = pr;

		String sc = configStore.getStringOr(5000, "scElement", null);
        Assert.assertNotNull("scElement was not found in properties file", sc);
        secondaryKey = sc;

		storage.setPrimaryElement(primaryKey);
		storage.setSecondaryElement(secondaryKey);
		
		Logger.log(context, 26000, "f - ALM: 27/1/16 (5)first time:  , p: " +Logger.mask(primaryKey));
		Logger.log(context, 26000, "f - ALM: 27/1/16 (6)first time:  , s: " +Logger.mask(secondaryKey));
	}

	/**
	 * Returns the license object currently set
	 * 
	 * @return The license object
	 */
	public License getLicense() {
		// This synchronized read pairs with the synchronized write in validateLicense.
		synchronized (this) {
			return license;
		}
	}

	/**
	 * Revert to the secondary built-in license and load it up
	 * 
	 * @return true if everything went well
	 */
	private boolean tryFallbackLicense(HashMap<String, byte[]> loadedKeyChain) {
		// Decodes the secondary key, stores it with an empty extra and validates it as a new
		// record, which resets the activation time. A LicenseResult with the fallback flag set is
		// dispatched only on success; failure or an exception returns false.
		boolean ok;
		
		Logger.log(context, 26000, "f - ALM: 16, second");
		
		try {
			String lic = decodeKey(secondaryKey);
			storage.setLicenseKey(lic);
			// Later loads validate with recordNew false and would parse a stored extra, so
			// clearing it stops an earlier key's extra from being checked against this key.
			storage.setLicenseExtra("");
			ok = validateLicense(lic, true, null, loadedKeyChain);

			if (!ok) {
				Logger.logError("XXX: THIS BUILD SHOULD NOT B USED!!!! THE FALLBACK LICENSE IS DEFECTIVE");
			} else {
				dispatch(new LicenseResult(getLicense(), true));
			}
		} catch (Exception e) {
			Logger.logException(e);
			ok = false;
		}

		return ok;
	}

	/**
	 * Loads the current license key from storage (and if not found uses another default 
	 * one for its decoding)
	 * @return true if we had to fall back to the XOR-decoded version, false if we're successful with a real license
	 */
	public boolean loadLicense() {
		boolean isFallback = false;

		String key = storage.getLicenseKey();
		Logger.log(context, 26000, "f - ALM: 27/1/16 (1):  , key: "+Logger.mask(key));
		
		
		// An empty stored key means first run or cleared state: the primary built-in key is
		// decoded, persisted and treated as a new record.
		if (key.length() == 0) {
			try {
				key = decodeKey(primaryKey);
				storage.setLicenseKey(key);
				isFallback = true;
				
				Logger.log(context, 26000, "f - ALM: 27/1/16 (2):  , key: "+Logger.mask(key));
			} catch (Exception e) {
				Logger.logException(e);
				Logger.log(context, 26000, "f- ALM: 27/1/16 (3): exc: "+(e==null? "e is null" :e.toString()));
			} 
		}
		
		// decodeKey returns "" on bad input, and the key files can fail to load; in either case
		// nothing is validated and the license stays as it was.
		if (!TextUtils.isEmpty(key)) {
			HashMap<String, byte[]> loadedKeys = loadKeyFiles();
			if (loadedKeys != null) {
				Logger.log(context, 26000, "f - ALM: 14, parse");
				// A failed validation here, for example an expired stored key, is replaced by the
				// secondary built-in license.
				if (!validateLicense(key, isFallback, null, loadedKeys)) {
					Logger.log(context, 26000, "f - ALM: 15, secon");
					tryFallbackLicense(loadedKeys);
				}
			}
		}
		
		return isFallback;
	}

	/**
	 * Returns true if the stored license state is valid
	 * @return true if it's valid
	 */
	public boolean isLicenseValid() {
		return storage.isLicenseValid();
	}
	
	/**
	 * Clear current license data
	 * WARNING: use with care. This will erase license data from device.
	 */
	public void clearLicenseState() {
		storage.clearState();
	}
	
	/**
	 * Store geo location so that it's available to the license data
	 * 
	 * @param geoLocation the geo location to store
	 */
	public void setGeoLocation(String geoLocation) {
		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences preferences = context.getSharedPreferences("Geo", 0);
		preferences.edit().putString("geoLocation", geoLocation).apply();
	}

	/**
	 * Get the stored geo location
	 * 
	 * @return the geo location or null
	 */
	public String getGeoLocation() {
		SharedPreferences preferences = context.getSharedPreferences("Geo", 0);
		return preferences.getString("geoLocation", null);
	}

	/**
	 * Keeps what the licence server's answer tells about the device: its geo location.
	 */
	void saveResponseData(JSONObject responseData) {
		// Only the "geo" field of the server response is kept.
		if (responseData != null && responseData.has("geo")) {
			setGeoLocation(responseData.optString("geo"));
		}
	}

	/**
	 * Reads each bundled key resource fully into a byte array keyed by its id. Loading is all or
	 * nothing: the first resource that fails stops the loop and null is returned, so callers skip
	 * validation instead of using a partial key chain.
	 */
	HashMap<String, byte[]> loadKeyFiles() {
		HashMap<String, byte[]> keys = new HashMap<String, byte[]>(16);
		
		int i = 0;
		for (; i < keyResources.length; i++) {
	
			InputStream is = null;
			ByteArrayOutputStream bos = null;
			byte[] buffer = null;
			try {
				is = context.getResources().openRawResource(keyResources[i].resourceId);
				byte [] read_buffer= new byte[1024];
				bos = new ByteArrayOutputStream(1024);
				int numRead = 0;
				// Copies in 1 KB chunks until read returns -1 at end of stream.
				while ((numRead = is.read(read_buffer)) != -1) {
					bos.write(read_buffer, 0, numRead);
				}
				buffer = bos.toByteArray();
			} catch (Exception e) {
				Logger.logException(e);
				buffer = null;
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
				if (bos != null) {
					try {
						bos.close();
					} catch (IOException e) {
					}
				}
			}
			
			if (buffer == null) {
				break;
			}

			keys.put(keyResources[i].key, buffer);
		}

		// i reaches the array length only when every resource was read.
		if (i != keyResources.length) {
			keys = null;
		}
		
		return keys;
	}

	/**
	 * Result of parseLicense: type "fixed" with value in epoch millis, "relative" with value as a
	 * day count, or a null type with -1 when the blob has no expiration object.
	 */
	private static class ExpirationInfo {
		public ExpirationInfo(String type, long value, String cookie) {
			this.type = type;
			this.value = value;
			this.cookie = cookie;
		}
		public String type;
		public long value;
		public String cookie;
	}

	/**
	 * Returns null unless the extra has a well-formed trailer, a known key id, a valid DSA
	 * signature over the JSON part, a matching ln_hash and a known expiration type.
	 */
	private ExpirationInfo parseLicense(String license, String ln_param, HashMap<String, byte[]> loadedKeyChain) {
		ExpirationInfo ret = null;

		// JSON blob followed by "SHA1;<key id>;<base64 signature>"
		int sep = license.lastIndexOf("};");
		// Splits at the last "}" followed by ";": "{...};SHA1;863636e5;<sig>" gives the blob
		// "{...}" (sep + 1 keeps the brace) and the metadata ["SHA1", "863636e5", "<sig>"]; sep >
		// 0 requires text before the split.
		if (sep > 0) {
			String blob = license.substring(0, sep + 1);
			String[] metadata = license.substring(sep + 2).split(Pattern.quote(";"));

			if (metadata.length >= 3 && 
					"SHA1".equals(metadata[0]) && 
					metadata[1] != null && metadata[1].length() > 0 && 
					metadata[2] != null && metadata[2].length() > 0) {
				byte[] pubKey = loadedKeyChain.get(metadata[1]);
				// An id that is not in the key chain leaves ret null, so the extra is rejected.
				if (pubKey != null) {
					boolean isVerified = false;
					try {
						X509EncodedKeySpec keySpec = new X509EncodedKeySpec(pubKey);
						KeyFactory kf = KeyFactory.getInstance("DSA");
						PublicKey key = kf.generatePublic(keySpec);
						Signature sig = Signature.getInstance("SHA1withDSA");
						sig.initVerify(key);
						sig.update(blob.getBytes("UTF-8"));
						// The signature is Base64-decoded with default flags; any decoding or
						// verification error leaves isVerified false.
						isVerified = sig.verify(android.util.Base64.decode(metadata[2], android.util.Base64.DEFAULT));
					} catch (NoSuchAlgorithmException e) {
						Logger.logException(e);

						String alg1 = "dsaAlgNotAvailable2";
						KeyFactory kf = null;
						try { kf = KeyFactory.getInstance("RSA"); } catch (Exception eIgnored) { /*ignored*/ }
						String alg2 = (null != kf)?"rsaAlgAvailable2":null;

						ModuleManager.INSTANCE.getFeatureModule().trackEvent("licenseParse", alg1, alg2, 0);
					} catch (Exception e) {
						Logger.logException(e);
					}

					if (isVerified) {
						try {
							JSONObject jLicenseData = new JSONObject(blob);
							String ln = jLicenseData.getString("ln_hash").toLowerCase(Locale.ENGLISH);

							// ln_param is hashed with SHA-1 and hex-encoded; both sides are
							// lowercased so letter case in ln_hash does not matter.
							if (new String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.sha1(ln_param.getBytes("UTF-8"))))
									.toLowerCase(Locale.ENGLISH).equals(ln)) {
								ExpirationInfo tmpexp = null;

								JSONObject parameters = jLicenseData.getJSONObject("parameters");
								JSONObject exp_object = parameters.optJSONObject("expiration");
								long expiration = -1;
								String eType = null;
								if (exp_object != null) {
									eType = exp_object.getString("type");
									String expiration_str = exp_object.getString("value");
									if ("fixed".equals(eType)) {
										// A "fixed" value is parsed as yyyy-MM-dd at midnight in
										// the default time zone, giving millis; a "relative" value
										// is read as a number of days.
										expiration = new SimpleDateFormat("yyyy-MM-dd").parse(expiration_str).getTime();
									} else if ("relative".equals(eType)) {
										expiration = Long.parseLong(expiration_str);
									} else {
										// An unknown type leaves tmpexp null, so ret becomes null
										// and the extra is rejected.
										isVerified = false; // unknown exp. type
									}
								}

								if (isVerified) {
									// getString throws when server_cookie is absent; the catch
									// below then leaves ret null.
									String cookie = jLicenseData.getString("server_cookie");
									tmpexp = new ExpirationInfo(eType, expiration, cookie);
								}

								ret = tmpexp;
							}
						} catch (Exception e) {
							Logger.logException(e);
						}
					}
				}
			}
		}

		return ret;
	}

	/**
	 * Base64-decodes, XORs, then reads the bytes as UTF-8; malformed Base64 returns "", which
	 * callers treat as no key.
	 */
	private String decodeKey(String key32) {
		String ret = "";

		try {
			byte[] base64 = android.util.Base64.decode(key32, android.util.Base64.DEFAULT);
			byte[] xor = xorDecode(base64);
			ret = new String(xor, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Logger.logException(e);
		} catch (IllegalArgumentException e) {
			Logger.logException(e);
		}

		return ret;
	}

	/**
	 * XORs each byte in place with a repeating three-byte table and returns the same array; for
	 * example, byte 4 uses table entry 1.
	 */
	private byte[] xorDecode(byte[] source) {
		byte[] xor = new byte[] { 0x00, 0x00, 0x00 };

		for (int i = 0; i < source.length; i++) {
			source[i] = (byte) (source[i] ^ xor[i % xor.length]);
		}

		return source;
	}

	/**
	 * recordNew marks a newly applied key: its activation time is reset and elapsed days are not
	 * subtracted. newLicenseT is a signed extra to parse, and when it is null an existing key
	 * reuses the stored extra. Returns true only after the License has been built and stored.
	 */
	private boolean validateLicense(String license, boolean recordNew, String newLicenseT, HashMap<String, byte[]> loadedKeyChain) {
		Logger.log(context, 26000, "f - ALM: 9, isNew: "+recordNew);
		
		boolean valid;
		
		if (TextUtils.isEmpty(license)) {
			valid = false;
		} else {
			// Uppercased before verification, so key input is case-insensitive.
			license = license.toUpperCase(Locale.ENGLISH);

			License.LicenseType type = License.LicenseType.FREE;
			
			LicenseRecord record = new LicenseRecord();
			VerificationResult result = new VerificationResult();
			LicenseVerifier verifier = new LicenseVerifier();
			ExpirationInfo ecookie = null;
			int expiryDays;
			
			try {
				verifier.validateLicense(record, license, result);
				
				String lic_extra = null;
				if (newLicenseT != null) {
					lic_extra = newLicenseT;
				} else if (!recordNew && !"".equals(storage.getLicenseExtra())) {
					lic_extra = storage.getLicenseExtra();
				}
				
				if (lic_extra != null) {
					// The extra is bound to this key through the prefix of rawKey that is as long
					// as licenseKey; a null parse rejects the whole license.
					ecookie = parseLicense(lic_extra, record.info.rawKey.substring(0, record.licenseKey.length()), loadedKeyChain);
					if (null == ecookie) {
						return false;
					}
				}
				
				Logger.log(context, 26000, String.format("27/1/2016: f - ALM: base:  %s", Logger.mask(record.licenseKey)));
				
				// Both statuses must be VALID or GENERATED; otherwise the LicenseException is
				// caught below and false is returned.
				if ((record.primaryStatus != LicenseEnums.ValidityStatus.LACV_VALID && record.primaryStatus != LicenseEnums.ValidityStatus.LACV_GENERATED) || 
						(record.secondaryStatus != LicenseEnums.ValidityStatus.LACV_VALID && record.secondaryStatus != LicenseEnums.ValidityStatus.LACV_GENERATED)) {
					
					throw new LicenseException(999L);
				}
				
				// Maps the verifier's type, with FULL becoming PRO; any other type is rejected.
				switch (record.info.licenseType) {		
					case LIC_LT_FREE:
						type = License.LicenseType.FREE;
						
						Logger.log(context, 26000, "f - ALM: 10, set FREE");
						
						break;
					case LIC_LT_TRIAL:
						type = License.LicenseType.TRIAL;
						
						Logger.log(context, 26000, "f - ALM: 11, set TRIAL");
						
						break;
					case LIC_LT_FULL:
						type = License.LicenseType.PRO;
						
						Logger.log(context, 26000, "f - ALM: 12, set FULL");
					
						break;
					default:
						throw new LicenseException(999L);
				}
				
				LicenseEnums.ExpiryType eType = record.info.expiryType;
				// An expiration type in the signed extra overrides the record's own expiry type.
				if (ecookie != null && ecookie.type != null) {
					if ("fixed".equals(ecookie.type)) {
						eType = LicenseEnums.ExpiryType.LIC_EX_FIXED_DATE;
					} else if ("relative".equals(ecookie.type)) {
						eType = LicenseEnums.ExpiryType.LIC_EX_VALIDITY_PERIOD;
					}
				}
				
				switch (eType) {
					case LIC_EX_VALIDITY_PERIOD:
						// The day count comes from the record, or from the extra when the extra
						// carries a type.
						expiryDays = record.info.validityDays;
						if (ecookie != null && ecookie.type != null) {
							expiryDays = (int) ecookie.value;
						}

						// A stored key loses the days elapsed since activation: 30 days with 12
						// elapsed gives 18, and 31 elapsed gives -1, which rejects it.
						if (!recordNew && (newLicenseT == null || ecookie.type == null)) {
							expiryDays -= (int) getElapsedDays();
							if (expiryDays < 0)
								return false;
						}

						break;
					case LIC_EX_FIXED_DATE:
						long now = System.currentTimeMillis();
						long expire;

						// The expiry comes from the extra in millis, or from the record's date set
						// to 09:00 GMT.
						if (ecookie != null && ecookie.type != null) {
							expire = ecookie.value;
						} else {
							DateFormatter fmt = new DateFormatter();
							fmt.formatDate(record.info.expiryMillis);

							GregorianCalendar cal = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
							cal.set((int) fmt.year, (int) (fmt.month - 1), (int) fmt.day, 9, 0, 0);

							expire = cal.getTime().getTime();
						}

						// expiration dates inside these two windows never expire
						if ((expire < 1616230800190L && expire > 1616058000190L) || 
							(expire < 1501664400191L && expire > 1501491600191L)){
							expiryDays = Integer.MAX_VALUE;
						} else {
							// Truncates toward zero: 36 hours ahead gives 1, and 12 hours past
							// gives 0 (still valid); only a full day past goes negative.
							expiryDays = (int) ((expire - now) / (24 * 3600 * 1000));
							if (expiryDays < 0)
								return false;
						}

						break;
					case LIC_EX_UNDEFINED:
						expiryDays = Integer.MAX_VALUE;

						break;
					default:
						throw new LicenseException(999L);
				}

				// Resolves the -1 vendor id set in initialize and persists the record's user id.
				if (vendorId == -1) {
					vendorId = record.info.userId;
					storage.setVendorId(vendorId);
				}
			} catch (LicenseException e) {
				Logger.logError("invalid license");
				return false;
			} catch (Exception e) {
				Logger.logException(e);
				return false;
			}
		
			PackageUtils pckUtils = new PackageUtils();
			
			// An installed pro package forces PRO with no expiry, whatever the key says.
			if (pckUtils.isProInstalled(context)) {
				type = License.LicenseType.PRO;
				expiryDays = Integer.MAX_VALUE;
			}
	
			// A new key, or a new extra carrying its own expiration, restarts the activation clock
			// so relative days count from now.
			if (recordNew || 
				(newLicenseT != null && ecookie.type != null)) {
				storage.resetActivationTime();
			}
	
			int expiry = record.info.prepCode;
	
			// The License is built from the record, device id, vendor data, activation time and
			// cookie, and its type is persisted under the same lock that getLicense uses.
			synchronized (this) {
				this.license = new License(expiry, record.info.editionCode, storage.getDeviceId(), expiryDays, 
						vendorId, type, storage.getVendorName(vendorId), storage.getActivationTime(), 
						(null != ecookie)?ecookie.cookie:null,
						record.licenseKey);
				
				Logger.log(context, 26000, "f - ALM: 7: setting type: "+type);
				storage.setLicenseType(this.license.licenseType);
			}
			
			valid = true;
		}
		
		return valid;
	}

	/**
	 * Get the number of days past since the license became valid
	 * @return the number
	 */
	public long getElapsedDays() {
		// Whole days since activation, truncated, or 0 when the stored state is not valid; an
		// activation 50 hours ago gives 2.
		long elapsedDays = 0;
		
		if (storage.isLicenseValid()) {
			Calendar today = Calendar.getInstance();
			Calendar then = Calendar.getInstance();
			
			then.setTimeInMillis(storage.getActivationTime());
			
			long todayMillis = today.getTimeInMillis();
			long thenMillis = then.getTimeInMillis();
			
			long diff = todayMillis - thenMillis;
			int diffDays = 24 * 3600 * 1000;
			elapsedDays = diff / diffDays; // truncate value
		} 
		
		return elapsedDays;
	}

	/**
	 * Check if algorithms are available on the device
	 */
	void checkAlgorithms() {
		// Runs once until storage records the check: it reports to analytics when the DSA key
		// factory or the SHA1withDSA signature is missing, noting any RSA alternative, and sets
		// the flag even when nothing is missing.
		if (!storage.isAlgorithmCheckDone()) {
			KeyFactory kF = null;
			String string1 = null, string2 = null;

			try {
				kF = KeyFactory.getInstance("DSA");
			} catch (NoSuchAlgorithmException e) {
				string1 = "dsaAlgNotAvailable2";
				try { kF = KeyFactory.getInstance("RSA"); } catch (Exception eIgnored) { /*ignored*/ }
				string2 = (kF != null) ? "rsaAlgAvailable2" : null;

				ModuleManager.INSTANCE.getFeatureModule().trackEvent("algorithmAvailability2", string1, string2, 0);
			} catch (Exception e) {
			}

			Signature signature = null;
			string1 = null;
			string2 = null;

			try {
				signature = Signature.getInstance("SHA1withDSA");
			} catch (NoSuchAlgorithmException e) {
				string1 = "dsaSha1AlgNotAvailable2";
				try { signature = Signature.getInstance("SHA1withRSA"); } catch (Exception e2) { /* ignored */ }
				string2 = (null != signature)?"rsaSha1AlgAvailable2":null;

				GoogleAnalyticsTracker.trackEventInt(context, "algorithmAvailability2", string1, string2, 0);
			} catch (Exception e) {
			}

			storage.setAlgorithmCheckDone(true);
		}
	}

	/**
	 * Revert the current license to the built-in fallback license
	 *  and acknowledge the request
	 *  
	 * @param data the params passed along with the request
	 */
	public void revertLicense(Bundle data) {
		Logger.log(context, 26000, "f - ALM:8: revert");
		
		// Overwrites the stored key with the fallback license before replying.
		reloadLicense();
		
		acknowledge(data);
	}

	/**
	 * Replies true through the Messenger under "__SAH" if the caller sent one; a failed send is
	 * only printed.
	 */
	private void acknowledge(Bundle data) {
		if (data.containsKey("__SAH")) {
			Messenger mh = (Messenger) data.get("__SAH");
			Message reply = Message.obtain();
			reply.obj = true;
			try {
				mh.send(reply);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Loads the key files and applies the built-in fallback license
	 */
	public void reloadLicense() {
		HashMap<String, byte[]> loadedKeyChain = loadKeyFiles();
		if (loadedKeyChain != null) {
			tryFallbackLicense(loadedKeyChain);
		}
	}

	/**
	 * Set this service to use a new license
	 * 
	 * @param data params for the request
	 */
	public void setNewLicense(Bundle data) {
		Logger.log(context, 26000, "f - ALM:9: setNew");
		
		// A null "__SAD" key makes applyLicenseKey revalidate the current key and clear its stored
		// extra.
		String key = data.getString("__SAD");
		Messenger mh = null;
		
		if (data.containsKey("__SAH")) {
			mh = (Messenger) data.get("__SAH");
		}
		
		boolean res = applyNewKey(key);
		// The result is sent even when it is false, and the reply is skipped when no Messenger was
		// given.
		sendResult(mh, res);
	}

	private void sendResult(Messenger mh, boolean result) {
		if (null != mh) {
			try {
				Message reply = Message.obtain();
				reply.obj = result;
				
				mh.send(reply);
			} catch (RemoteException e) {
				Logger.logError("RemoteException: " + e.getLocalizedMessage());
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
	}

	/**
	 * Apply a new license key
	 * 
	 * @param key the new license key
	 * @return true if we've successfully applied the new license
	 */
	
	public boolean applyNewKey(String key) {
		// If the key files fail to load, this returns false without touching stored state.
		HashMap<String, byte[]> loadedKeyChain = loadKeyFiles();
		boolean result = false;
		
		if (null != loadedKeyChain) {
			Logger.log(context, 26000, "f - ALM:2 new: "+Logger.mask(key));
			result = applyLicenseKey(key, null, loadedKeyChain);
		} else {
			Logger.log(context, 26000, "f - ALM:3 null!");
		}

		return result;
	}

	/**
	 * Does nothing when licence changes are disabled. The same key with no extra clears the
	 * pending license and returns false without dispatching. A null key revalidates the current
	 * key with newExtra, and a different key is validated as new. On success the extra is replaced
	 * or cleared and the key saved, then a non-fallback LicenseResult is dispatched; on failure
	 * the pending license is cleared.
	 */
	boolean applyLicenseKey(String newKey, String newExtra, HashMap<String, byte[]> loadedKeyChain) {
		Logger.log(context, 26000, "f - ALM: 5 setNew");
		
		boolean ret = !AdditionalProperties.isLicenceChangeDisabled(context);
		
		if (ret) {
			boolean keyChanged = false;
			
			String currL = storage.getLicenseKey();
			storage.getLicenseExtra();

			Logger.log(context, 26000, "f - ALM: 6, currL: "+Logger.mask(currL)+", newL: "+Logger.mask(newKey));
			
			if (newKey != null && newKey.equals(currL) && newExtra == null) {
				storage.setPendingLicense("");
				ret = false;
			} else {
				String checkedKey = newKey;
				if (null == newKey) { 
					checkedKey = currL; // try to update the extra data for the same license
				} else if (newKey != null && !newKey.equals(currL)) {
					keyChanged = true; // new license
				} 				
				
				ret = validateLicense(checkedKey, keyChanged, newExtra, loadedKeyChain);
				if (ret) {
					if (null != newExtra) {
						storage.setLicenseExtra(newExtra);
					} else {
						storage.setLicenseExtra("");
					}
					if (null != newKey) {
						Logger.log(context, 26000, "f - ALM:4: "+Logger.mask(newKey));
						storage.setLicenseKey(newKey);
					}
				} else {
					storage.setPendingLicense("");
				}
			}
		}
		
		Logger.log(context, 26000, "f - ALM:17");
		if (ret) {
			dispatch(new LicenseResult(getLicense(), false));
		}
		return ret;
	}

	/**
	 * Adds the specified listener to the listeners list
	 * 
	 * @param licenseListener The LicenseListener to add
	 */
	public void addListener(LicenseListener licenseListener) {
		// Overload that only accepts LicenseListener instances.
		super.addListener(licenseListener);
	}
	
	/**
	 * Adds the specified listener to the listeners list with specified handler
	 * 
	 * @param handler A Handler to use when notifying
	 * @param licenseListener The LicenseListener to add
	 */
	public void addListener(Handler handler, LicenseListener licenseListener) {
		super.addListener(handler, licenseListener);
	}

	@Override
	public void onServiceStarted(boolean firstTime) {
		// The first start clears all stored license state.
		if (firstTime) {
			storage.clearState();
		}
	}

	@Override
	public void onDailyTask() {
		// NO-OP			
	}
}
