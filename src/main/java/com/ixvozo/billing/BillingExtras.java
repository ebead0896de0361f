/*
 * Keeps string values in a private SharedPreferences file, each stored as "value|expiryMillis",
 * and reports whether they differ from a saved JSON snapshot. saveValue writes entries, and
 * splitValue and extractValue separate a value from its expiry. getCurrentBundle returns the
 * values as a Bundle, or Bundle.EMPTY once any entry has expired. hasChanged uses that result to
 * compare either the live entries or nothing against the snapshot parsed from the configuration
 * cache's "extraData" preference.
 */
package com.ixvozo.billing;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.billing.integration.BillingConfigurationCache;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BillingExtras {

    
	/**
	 * Resolves to "BillingExtras_current"; every read and write here uses this one file.
	 */
	private static final String prefsName = BillingExtras.class.getSimpleName() + "_current";

	
    /**
     * Reads the part after the separator; a missing part or a non-numeric one such as "null" falls
     * back to 0, which hasExpired treats as already expired.
     */
    private static long parseExpiryMillis(String[] vals) {
        long expiresMillis = 0;
        try {
             expiresMillis = Long.parseLong(vals[1]);
         } catch (Exception ex) {
             
         }
        return expiresMillis;
    }
    
    
	
	/**
	 * Emits the raw stored strings, expiries included, as a JSON object of the shape parseExtras
	 * reads back.
	 */
	public static String serializeExtras(Context context) {
        Map<String, String> allValues = getAllValues(context);

        return new Gson().toJson(allValues);
	}

    /**
     * A null expiry is written as "x|null" and so parses back to 0.
     */
    private static String encodeValue(Object value, Long expiresMillis) {
        return value + "|" + expiresMillis;
    }

	private static HashMap<String, String> parseExtras(Context context, String serializedExtras) {
        if (serializedExtras == null) {
            return null;
        }
		Gson gson = new Gson();
		
		Type type = new TypeToken<HashMap<String, String>>(){}.getType();
		HashMap<String, String> map = gson.fromJson(serializedExtras, type);
		
		return map;
	}
	




    public static void saveValue(Context context, String key, Object value, Long expiresMillis) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, encodeValue(value, expiresMillis)).commit();

    }

    /**
     * Expired or empty live entries are compared as null, so the result is then true exactly when
     * the snapshot holds entries.
     */
    public static boolean hasChanged(Context context, BillingConfigurationCache billingConfiguration) {

        HashMap<String, String> prevBundle = parseExtras(context, billingConfiguration.getPreferences().getString("extraData", null));
        Map<String, String> allValues = getAllValues(context);

        Bundle currentBundle = getCurrentBundle(context);

        // current state should include values, only then is it relevant to compare to previous state
        boolean validCurrent = currentBundle != null && currentBundle != Bundle.EMPTY;

        return !sameValues(validCurrent ? allValues : null, prevBundle);
    }

	private static boolean hasExpired(Map<String, String> allValues) {
        long currentTimeMillis = System.currentTimeMillis();
        for(String key : allValues.keySet()) {
            Object[] vals = splitValue(allValues.get(key));
            boolean expired = currentTimeMillis > ((Long) vals[1]);
            
            if (expired) {
                return true;
            }
            
        }
                return false;
    }

    /**
     * Only value parts are compared, so {a:"x|5"} equals {a:"x|9"}. With equal sizes, a key of t1
     * missing from t2 is compared against "".
     */
    private static boolean sameValues(Map<String, String> t1, Map<String, String> t2) {
		
        boolean bResult = false;
        if (isEmptyMap(t1) && !isEmptyMap(t2) ||
            !isEmptyMap(t1) && isEmptyMap(t2)) {
            bResult = false;

        } else if (isEmptyMap(t1) && isEmptyMap(t2)) {
            bResult = true;
        } else {

            if (t1.size() == t2.size()) {
                
                Iterator<String> iterator = t1.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String val1 = extractValue(t1.get(key));
                    String val2 = extractValue(t2.get(key));

                
                    bResult = String.valueOf(val1).equals(val2);
                    if (bResult == false) {
                        break;
                    }
                }
                

            } else {
                bResult = false;
            }

        }
		return bResult;

	}

    /**
     * Turns "abc|123" into {"abc", 123L}; the expiry is boxed as a Long, which the cast in
     * hasExpired relies on.
     */
    private static Object[] splitValue(String serializedValue) {
        String value;
        long expiresMillis;
        if (serializedValue == null) {
            return null;
        } else {
            String[] vals = serializedValue.split("\\|");
            value = vals[0];
            expiresMillis = parseExpiryMillis(vals);
            return new Object[] {value, expiresMillis};
        }
    }

	public static Bundle getCurrentBundle(Context context) {
        // check for validity by looking for expired entries; without any, the stored values are taken as valid
        return hasExpired(getAllValues(context)) ? Bundle.EMPTY : toBundle(getAllValues(context));
	}

    /**
     * Strips expiries; an empty map gives the shared Bundle.EMPTY, which hasChanged detects by
     * identity.
     */
    private static Bundle toBundle(Map<String, String> allValues) {
        if (allValues == null || allValues.size() == 0) {
            return Bundle.EMPTY;
        }

        Bundle bundle = new Bundle();

        for (String key : allValues.keySet()) {
            Object[] vals = splitValue(allValues.get(key));
            bundle.putString(key, String.valueOf(vals[0]));
        }

        return bundle;
    }
		
	 private static String extractValue(String s) {

        Object[] split = splitValue(s);
        if (split == null || split.length <= 0) return "";
        return String.valueOf(split[0]);
     }

    /**
     * saveValue stores only strings, which this unchecked cast relies on.
     */
    private static Map<String, String> getAllValues(Context context) {
        Map<String, ?> allValues = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getAll();

        return (Map<String, String>) allValues;
    }


    private static boolean isEmptyMap(Map<String, String> t1) {
        return t1 == null || t1.size() == 0;
    }


}
