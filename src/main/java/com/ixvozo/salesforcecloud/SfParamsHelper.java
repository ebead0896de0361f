/*
 * Gathers device, license and app attributes into a flat string map, and turns notification
 * payload bundles into notification builders. getNewAttributes drives the attribute side. It calls
 * each single-value getter, reads license and geo data from the LicenseService module, and adds
 * three optional keys only when their value is non-null. createRichNotification reads fixed keys
 * from a Bundle. It either builds a custom NotificationBuilder or passes the Bundle to the push
 * SDK's default builder. All members are static and keep no state between calls.
 */
package com.ixvozo.salesforcecloud;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.ixvozo.toolkit.ads.notification.NotificationBuilder;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.toolkit.uid.UidUtils;
import com.renmelia.etpushsdk.ETNotifications;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class SfParamsHelper {

    /**
     *  protocol version- used to indicate the current data format version
     */
	public static final int PVER = 2;

    /**
     * Keys of the attribute map built by getNewAttributes; changing one renames that attribute in
     * every map produced.
     */
    public static final String PROTOCOL_VERSION = "protocolVersion";
    public static final String SIM_COUNTRY = "simCountry";
    public static final String NETWORK_OP_COUNTRY = "networkOpCountry";
    public static final String DEVICE_LANGUAGE = "dLanguage";
    public static final String INSTALLATION_DATE = "installationDate";
    public static final String LICENSE_TYPE = "licenseType";
    public static final String VAR_CODE = "varCode";
    public static final String UUID = "uuid";
    public static final String MID = "machineID";
    public static final String APPLICATION_VERSION = "applicationVersion";
    public static final String GEO = "geo";
    public static final String TRIAL_EXPIRATION_DATE = "trialExpirationDate";

    /**
     * Fallback for the two country getters, used only when no TelephonyManager is available.
     */
    public static final String NOT_AVAILABLE = "N/A";
    public static final long ONE_DAY_IN_MILLIS = 86400000;//24 * 3600 * 1000

    //rich notification params
    public static final String BODY = "BODY";
    /**
     * Keys read from the notification Bundle; all but SOUND are upper case, so the payload must
     * match each spelling exactly.
     */
    public static final String BODY_EXP = "BODY_EXP";
    public static final String TITLE = "TITLE";
    public static final String BTN_TEXT = "BTN_TEXT";
    public static final String BTN_TEXT_EXP = "BTN_TEXT_EXP";
    public static final String BTN_COLOR = "BTN_COLOR";
    public static final String BG_COLOR = "BG_COLOR";
    public static final String SOUND = "sound";
    public static final String ICON_URL = "ICON_URL";


    /**
     * Returns N/A only when the system service is absent; otherwise the value comes straight from
     * getSimCountryIso and may be empty.
     */
    public static String getSimCountry(Context context) {
        String simCountry = NOT_AVAILABLE;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null){
        	simCountry = tm.getSimCountryIso();
        }
        return simCountry;
    }

    /**
     * Same rule as the SIM country: N/A without a TelephonyManager, otherwise the network's
     * country code as reported.
     */
    public static String getNetworkOperatorCountry(Context context) {
        String networkOperatorCountry = NOT_AVAILABLE;
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null) {
			networkOperatorCountry = tm.getNetworkCountryIso();
		}

        return networkOperatorCountry;
    }

    /**
     * Gives the default locale's language code, not a display name, e.g. "en" rather than
     * "English".
     */
    public static String getDisplayLanguage() {
        String dLanguage = Locale.getDefault().getLanguage();
        return dLanguage;
    }

    /**
     * Formats the package's first install time with a 24-hour pattern in the English locale. Any
     * failure is logged and yields an empty string instead of an exception.
     */
    public static String getInstallationDate(Context context) {
        String dt = "";
        try{
            final long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            dt = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH).format(new Date(installed));
        }catch (Exception e){
            Logger.error(e);
        }
        return dt;
    }

    /**
     * Returns the license status code, or 0 when there is no license; the LicenseService module is
     * fetched on every call.
     */
    public static int getVarCode() {
        LicenseService licenseService = ModuleManager.INSTANCE.getModule(LicenseService.class);
        int varCode = 0;
        License license = licenseService.getLicense();
        if (license != null){
            varCode = license.statusCode;
        }
        return varCode;
    }

    /**
     * Returns the license type enum's name, or an empty string when there is no license.
     */
    public static String getLicenceType() {
        LicenseService licenseService = ModuleManager.INSTANCE.getModule(LicenseService.class);
        String licenceType = "";
        License license = licenseService.getLicense();
        if (license != null){
            licenceType = license.licenseType.name();
        }
        return licenceType;
    }

    public static int getProtocolVersion(){
        return PVER;
    }

    public static void printParams(Context context){
    }

    /**
     * Nine keys are always present. GEO, APPLICATION_VERSION and TRIAL_EXPIRATION_DATE are added
     * only when their getter returns non-null, so the map holds nine to twelve entries. Numbers
     * are stored as text, e.g. PVER 2 becomes "2".
     */
    public static HashMap<String, String> getNewAttributes(Context context) {
        HashMap<String, String> newParams = new HashMap<String, String>();

        newParams.put(SIM_COUNTRY, getSimCountry(context));
        newParams.put(NETWORK_OP_COUNTRY, getNetworkOperatorCountry(context));
        newParams.put(DEVICE_LANGUAGE, getDisplayLanguage());
        newParams.put(INSTALLATION_DATE, String.valueOf(getInstallationDate(context)));
        newParams.put(LICENSE_TYPE, getLicenceType());
        newParams.put(PROTOCOL_VERSION, String.valueOf(getProtocolVersion()));
        newParams.put(VAR_CODE, String.valueOf(getVarCode()));
        // String.valueOf turns a null uid into the text "null", whereas getMachineId returns an
        // empty string for the same case.
        newParams.put(UUID, String.valueOf(UidUtils.getUid(context)));

		String mid = getMachineId(context);
		newParams.put(MID, mid);

        LicenseService licenseService = ModuleManager.INSTANCE.getModule(LicenseService.class);
        String geoLocation = licenseService.getGeoLocation();
        if (geoLocation != null){
            newParams.put(GEO, geoLocation);
        } else {
            Logger.debug("Geo params missing, params will not be added");
        }

        String appVersion = getApplicationVersion(context);
        if (appVersion != null){
            newParams.put(APPLICATION_VERSION, appVersion);
        } else {
            Logger.debug("application version error, params will not be added");
        }

        String trialExpirationDate = getTrialExpirationDate();
        if (trialExpirationDate != null){
            newParams.put(TRIAL_EXPIRATION_DATE, trialExpirationDate);
        } else {
            Logger.debug("Product is not trial, no trial expiration date will be added to params.");
        }

        //print new params
        for (String key: newParams.keySet()){
            Logger.debug("key: " + key + ", value: " + newParams.get(key));
        }

        return newParams;
    }

    /**
     * Estimates the trial end by adding daysLeft whole days to the current time. For example, 3
     * days left adds 3 × 86400000 = 259200000 ms to now. Returns null when there is no license or
     * the type is not TRIAL, so getNewAttributes leaves the key out. The hh pattern here is a
     * 12-hour clock, unlike the HH used for the installation date.
     */
    private static String getTrialExpirationDate() {
        String trialExpirationDate = null;
        LicenseService licenseService = ModuleManager.INSTANCE.getModule(LicenseService.class);
            License license = licenseService.getLicense();
            if (license != null){
                if (license.licenseType == License.LicenseType.TRIAL){
                    long expTime = license.daysLeft * ONE_DAY_IN_MILLIS;
                    long currTime = System.currentTimeMillis();
                    Date expirationDate = new Date(currTime + expTime);
                    DateFormat expirationDateFormat = new DateFormat();
                    trialExpirationDate = String.valueOf(expirationDateFormat.format("MM/dd/yyyy hh:mm:ss", expirationDate));
                }
            }
        return trialExpirationDate;
    }

    /**
     * Returns null, not an empty string, when the Context or PackageManager is null or the package
     * is not found, so the caller can skip the key.
     */
    private static String getApplicationVersion(Context context) {
        String appVersion = null;
        if (context != null) {
            if (context.getPackageManager() != null){
                try {
                    PackageInfo pInfo = context.getPackageManager().getPackageInfo(
                            context.getPackageName(), 0);
                    appVersion = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e){
                    Logger.error(e);
                }
            }
        }
        return appVersion;
    }


    // machine id: encoded digest of the uid, split by a dash after the first 32 characters
	private static String getMachineId(Context context) {
        String uidHash = "";
		String uid = UidUtils.getUid(context);

		// A null uid leaves the machine id as an empty string.
		if (uid != null) {
            uidHash = new String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.sha1(uid.getBytes())));

			// SHA-1 gives 20 bytes, which hex-encode to 40 characters. The split leaves the first
			// 32, a dash, then the last 8, for 41 characters in all.
			String iv = uidHash.substring(32);
			uidHash = uidHash.substring(0, 32) + "-" + iv;
		}

		return uidHash;
	}


    /**
     * Seven fields decide the path: if any of body, expanded body, title, button texts or colors
     * is non-empty, a custom builder is made. The icon URL and sound alone do not count. Otherwise
     * the whole Bundle goes to the push SDK's builder, and the sound key is not applied on that
     * path.
     */
    public static NotificationCompat.Builder createRichNotification(Context context, Bundle intent) {
        final String body = intent.getString(BODY);
        final String bodyExp = intent.getString(BODY_EXP);
        final String title = intent.getString(TITLE);
        final String btnText = intent.getString(BTN_TEXT);
        final String btnTextExp = intent.getString(BTN_TEXT_EXP);
        final String btnColor = intent.getString(BTN_COLOR);
        final String bgColor = intent.getString(BG_COLOR);
        // String.valueOf maps a missing sound to the text "null", so applySound never receives
        // null and simply finds no match.
        final String sound = String.valueOf(intent.getString(SOUND));
        final String iconUrl = intent.getString(ICON_URL);
        if(hasAnyContent(body,bodyExp,title,btnText,btnTextExp,btnColor,bgColor))
        {

			Logger.debug("body: " + body);
            NotificationBuilder builder = buildRichNotificationBuilder(context, body, bodyExp, title, btnText,
                    btnTextExp, btnColor, bgColor, iconUrl);
            applySound(sound, builder);
            return builder;
        }
        else
        {
            return ETNotifications.setupNotificationBuilder(context,intent);
        }

    }

    /** set sound for notification */
    private static void applySound(String sound, NotificationBuilder builder) {
        // Only the value default, in any letter case, sets the system notification sound; anything
        // else leaves the builder's sound untouched.
        if(sound.equalsIgnoreCase("default")) {
			Logger.debug("setting system default sound");
			builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        }
        else {
			Logger.debug("No sound configured");
		}
    }

    /** rich notification builder */
    private static NotificationBuilder buildRichNotificationBuilder(Context context, String body, String bodyExpanded,
                                                                    String title, String body2,
                                                                    String body2Expanded, String bg2,
                                                                    String bc2, String iconUrl)
    {
        NotificationBuilder builder = new NotificationBuilder(context, 2003);
        if(!TextUtils.isEmpty(title))
            builder.setTitleHtml(title);

        // Parameters bind by position: bc2 receives the caller's bgColor and bg2 its btnColor, so
        // each color reaches the matching setter.
        if(!TextUtils.isEmpty(bc2))
            builder.setBackgroundColorHex(bc2);

        if(!TextUtils.isEmpty(bg2))
            builder.setButtonColorHex(bg2);

        if(!TextUtils.isEmpty(body2))
            builder.setButtonTextHtml(body2);

        if(!TextUtils.isEmpty(body))
            builder.setTextHtml(body);

        // Expanded text falls back to the collapsed body when no expanded body is given; the
        // expanded button text falls back the same way in the next step.
        if(!TextUtils.isEmpty(bodyExpanded))
            builder.setExpandedTextHtml(bodyExpanded);
        else if(!TextUtils.isEmpty(body))
            builder.setExpandedTextHtml(body);

        if(!TextUtils.isEmpty(body2Expanded))
            builder.setExpandedButtonTextHtml(body2Expanded);
        else if(!TextUtils.isEmpty(body2))
            builder.setExpandedButtonTextHtml(body2);

        builder.setDefaultIconRes(R.drawable.avg_icon);
        // An empty icon URL is passed on as null, the same as a missing one; the default icon
        // resource is set just before in every case.
        String url = (iconUrl != null && iconUrl.length() > 0) ? iconUrl : null;
        builder.setIconUrl(url);
        return builder;
    }
    /** determine if any of the params are not empty*/
    private static boolean hasAnyContent(String body, String bodyExpanded, String title, String btnText, String btnTextExp,
                                        String btnColor, String bgColor)
    {

        // TextUtils.isEmpty treats null and "" alike, so a key that is present but empty does not
        // count as content.
        return !TextUtils.isEmpty(body) || !TextUtils.isEmpty(bodyExpanded) || !TextUtils.isEmpty(title)  ||
                !TextUtils.isEmpty(btnText) || !TextUtils.isEmpty(btnTextExp) || !TextUtils.isEmpty(btnColor)          ||
                !TextUtils.isEmpty(bgColor);

    }
}
