package com.obvivik;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences of the program's features that the server configures (feature 91000's
 * switches such as "app_icon_threats_found" and "app_icon_first_scan"); the same file as
 * AvFeature.PrefsProvider.
 */
public final class PrefsProvider {

    private PrefsProvider() {
    }

    public static final class Main {

        private Main() {
        }

        public static SharedPreferences getPrefs(Context context) {
            return context.getSharedPreferences("av_feature_prefs", Context.MODE_PRIVATE);
        }
    }
}
