/*
 * Gathers device, license and install details into a string map of attributes for the push SDK.
 * The telephony and license getters fall back to fixed values ("N/A", "" or 0) when their source
 * is missing, and getInstallationDate returns "" on any failure. buildAttributes calls the getters
 * in turn, and getMachineId derives a dashed id from the same uuid that is sent as its own
 * attribute. All methods are static and keep no state.
 */
package com.ixvozo.salesforce;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.uid.UidProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Utility class to collect all relevant information to feed to SalesForce
 */
public class SalesForceInfo {
	/**
	 * Retrieve the country from SIM card
	 * @param context
	 */
	public static String getSimCountry(Context context) {
		// getSystemService can return null where no telephony service exists, which is why "N/A"
		// is returned instead of the SIM's ISO country code.
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return manager != null ? manager.getSimCountryIso(): "N/A";
	}
	

	/**
	 * With no current license the var code is 0, so buildAttributes sends the text "0".
	 */
	public static int getLicenseVarCode() {
		License currentLicense = LicenseManager.getCurrentLicense();
		return currentLicense ==null? 0: currentLicense.varCode;
		
	}
	
	/**
	 * Retrieve country of the current cell
	 * @param context
	 */
	public static String getNetworkCountry(Context context) {
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return manager != null ? manager.getNetworkCountryIso(): "N/A";
	}

	

	/**
	 * Retrieve license type (Free, Full, etc.)
	 */
	public static String getLicenseType() {
		License currentLicense = LicenseManager.getCurrentLicense();
		// The enum's name() is used, so the attribute is the constant's exact name; with no
		// license it is an empty string.
		return currentLicense ==null? "": currentLicense.type.name();
	}


	/**
	 * Retrieve the installation date
	 * @param context
	 */
	public static String getInstallationDate(Context context) {
		// Stays empty if the package lookup or formatting throws, so callers get "" rather than an
		// exception.
		String installDateStr = "";
		try {
			long first;
			PackageManager pm = context.getPackageManager();
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			// firstInstallTime is in milliseconds since the epoch, which is what Date expects.
			first = info.firstInstallTime;
			// Locale.ENGLISH keeps the digits ASCII whatever the device locale; the time is shown
			// in the device's default time zone, day before month, on a 24-hour clock.
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss",
					Locale.ENGLISH);
			installDateStr = dateFormat.format(new Date(first));
		} catch (Exception e) {
			Logger.error(e);
		}
		return installDateStr;
	}

	/**
	 * get the protocol version
	 */
	public static int getProtocolVersion() {
		// buildAttributes sends this constant as the text "1".
		return 1;
	}

	/**
	 * Retrieve the default language
	 */
	public static String getDeviceLanguage() {
		// Two-letter language code of the default locale at call time, for example "en".
		return Locale.getDefault().getLanguage();
	}

	public static void onStateChanged(Context context) {
	}
	
	/**
	 * build the attributes hash map
	 * @param context
	 */
	public static HashMap<String, String> buildAttributes(Context context) {
		HashMap<String, String> attributes = new HashMap<String,String>();
		attributes.put("simCountry" , getSimCountry(context));
		attributes.put("networkOpCountry" , getNetworkCountry(context));
		attributes.put("dLanguage" , getDeviceLanguage());
		attributes.put("installationDate" , String.valueOf(getInstallationDate(context)));
		attributes.put("licenseType" , getLicenseType());
		attributes.put("protocolVersion" , String.valueOf(getProtocolVersion()));
		attributes.put("varCode" , String.valueOf(getLicenseVarCode()));
		// String.valueOf turns a null uuid into the text "null", while getMachineId returns "" for
		// the same case.
		attributes.put("uuid" , String.valueOf(UidProvider.getUuid(context)));
		attributes.put("machineID" , getMachineId(context));

		return attributes;
	}
	
	private static String getMachineId(Context context) {
		String machineId = "";
		String uuid = UidProvider.getUuid(context);
		if (uuid != null) {
			// getBytes() uses the platform default charset.
			String encodedUuid = org.a.a.a.b.a.e(uuid.getBytes());
			// join the first 32 characters and the rest with a dash
			String partTwo = encodedUuid.substring(32);
			// For example, a 40-character result becomes its first 32 characters, a dash, then the
			// last 8. substring(32) throws IndexOutOfBoundsException if the result is shorter than
			// 32 characters.
			machineId = encodedUuid.substring(0,32) + "-" + partTwo;
		}
		return machineId;
	}

}
