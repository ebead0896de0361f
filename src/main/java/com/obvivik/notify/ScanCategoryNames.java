/*
 * Turns a scan category, given either as its numeric key or as its English name, into a localized
 * string, and returns the input unchanged when neither map knows it.
 */
package com.obvivik.notify;

import android.content.Context;

import com.obvivik.res.ResourceIds;

import java.util.HashMap;
import java.util.Map;

public class ScanCategoryNames {
    private static Map<String, Integer> categoryResIds = new HashMap<String, Integer>();
    private static Map<String, String> categoryNameToKey = new HashMap<String, String>();

    static {
        // category key -> localized name resource; category name -> category key
        categoryResIds.put("1", ResourceIds.StringRes.Malware_Categories_01);
        categoryResIds.put("8", ResourceIds.StringRes.Malware_Categories_08);
        categoryResIds.put("9", ResourceIds.StringRes.Malware_Categories_09);

        categoryNameToKey.put("Malware", "1");
        categoryNameToKey.put("Intrusive Adware", "8");
        categoryNameToKey.put("Potentially unwanted program", "9");
    }

    /**
     * Tries the key first, then name to key to resource; for example "Intrusive Adware" maps to
     * "8", which resolves Malware_Categories_08.
     */
    public static String localizeCategory(Context context, String category) {
        if (categoryResIds.containsKey(category))
            return context.getString(categoryResIds.get(category));

        // Every key added to categoryNameToKey must also be put into categoryResIds, since this
        // branch looks it up there without a check.
        if (categoryNameToKey.containsKey(category))
            return context.getString(categoryResIds.get(categoryNameToKey.get(category)));

        // Unknown categories, null included, pass through as given.
        return category;
    }
}
