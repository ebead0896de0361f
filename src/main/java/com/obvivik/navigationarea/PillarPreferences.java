package com.obvivik.navigationarea;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores whether each pillar was displayed and whether it is still to be shown.
 */
public class PillarPreferences {

    /**
     * All pillar flags share the single private preferences file named by KEY_PREFS.
     */
    private SharedPreferences preferences;

    public PillarPreferences(Context context) {
        preferences = openPreferences(context);
    }

    public SharedPreferences openPreferences(Context context) {
        return context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Marks whether anti-theft was displayed
     */
    public void setAntiTheftDisplayed(boolean state) {
        // commit() writes synchronously and blocks the caller until stored; each setter commits on
        // its own.
        preferences.edit().putBoolean(KEY_PREFS_ATT_DISPLAYED, state).commit();
    }

    /**
     * Indicates whether anti-theft was displayed
     */
    public boolean isAntiTheftDisplayed() {
        // Displayed flags default to false when never written.
        return preferences.getBoolean(KEY_PREFS_ATT_DISPLAYED, false);
    }

    /**
     * Mark that anti-theft pillar should be shown
     */
    public void setAntiTheftToShow(boolean state) {
        preferences.edit().putBoolean(KEY_PREFS_ATT_TO_SHOW, state).commit();
    }

    /**
     * Indicates whether anti-theft pillar should be shown
     */
    public boolean isAntiTheftToShow() {
        // To-show flags default to true: the pillar may show until something stores false.
        return preferences.getBoolean(KEY_PREFS_ATT_TO_SHOW, true);
    }

    /**
     * Marks whether Privacy was displayed
     */
    public void setPrivacyDisplayed(boolean state) {
        preferences.edit().putBoolean(KEY_PREFS_PRIVACY_DISPLAYED, state).commit();
    }

    /**
     * Indicates whether Privacy was displayed
     */
    public boolean isPrivacyDisplayed() {
        return preferences.getBoolean(KEY_PREFS_PRIVACY_DISPLAYED, false);
    }

    /**
     * Mark that Privacy pillar should be shown
     */
    public void setPrivacyToShow(boolean state) {
        preferences.edit().putBoolean(KEY_PREFS_PRIVACY_TO_SHOW, state).commit();
    }

    /**
     * Indicates whether Privacy pillar should be shown
     */
    public boolean isPrivacyToShow() {
        return preferences.getBoolean(KEY_PREFS_PRIVACY_TO_SHOW, true);
    }

    /**
     * Marks whether Drawer was displayed
     */
    public void setDrawerDisplayed(boolean state) {
        preferences.edit().putBoolean(KEY_PREFS_DRAWER_DISPLAYED, state).commit();
    }

    /**
     * Indicates whether Drawer was displayed
     */
    public boolean isDrawerDisplayed() {
        return preferences.getBoolean(KEY_PREFS_DRAWER_DISPLAYED, false);
    }

    /**
     * Mark that Drawer pillar should be shown
     */
    public void setDrawerToShow(boolean state) {
        preferences.edit().putBoolean(KEY_PREFS_DRAWER_TO_SHOW, state).commit();
    }

    /**
     * Indicates whether Drawer pillar should be shown
     */
    public boolean isDrawerToShow() {
        return preferences.getBoolean(KEY_PREFS_DRAWER_TO_SHOW, true);
    }


    /**
     * Renaming the file or any key loses the values already stored on existing installs.
     */
    private static final String KEY_PREFS = "prefs_pillar";

    private static final String KEY_PREFS_ATT_DISPLAYED = "anti_theft_pillar_displayed_key";
    private static final String KEY_PREFS_ATT_TO_SHOW = "anti_theft_pillar_to_show_key";

    private static final String KEY_PREFS_PRIVACY_DISPLAYED = "privacy_pillar_displayed_key";
    private static final String KEY_PREFS_PRIVACY_TO_SHOW = "privacy_pillar_to_show_key";

    private static final String KEY_PREFS_DRAWER_DISPLAYED = "drawer_pillar_displayed_key";
    private static final String KEY_PREFS_DRAWER_TO_SHOW = "drawer_pillar_to_show_key";
}
