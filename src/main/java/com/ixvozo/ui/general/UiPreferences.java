/*
 * Reads and writes UI state flags and strings in one private SharedPreferences file, and decides
 * whether the activation screen is due. That decision combines a stored flag with isPromoDue,
 * which consults the license module and promo counters read through UiConfigPrefs. The landing
 * activity is stored as a class name and turned back into a class by reflection. Setters differ in
 * whether they commit synchronously or apply asynchronously.
 */
package com.ixvozo.ui.general;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvozo.ui.configuration.UiConfigPrefs;
import com.ixvozo.ui.general.base.FragmentHostActivity;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.utils.DeviceUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Helper class for UI preferences
 */
public class UiPreferences {

    /**
     * All keys below live in this one private preferences file, opened through the application
     * context.
     */
    private static final String UI_SHARED_PREFS = "UI_shared_prefs";
    private static final String SHOW_ACTIVATION_SCREEN_PREF = "show_activation_screen";
    private static final String SHOW_TOS_SCREEN_PREF = "show_tos_screen";
    private static final String MAIN_FRAGMENT = "main_fragment";
    private static final String ONBOARDING_VISIBLE = "ONBOARDING_VISIBLE";
    private static final String GOD_ACTIVITY_VISIBLE = "GOD_ACTIVITY_VISIBLE";
    private static final String LOCALE_CHANGE = "locale_change";
    private static final String LAST_SHOWN_PRE_ACTIVATION_NOTIFICATION_ID = "LAST_SHOWN_PRE_ACTIVATION_NOTIFICATION_ID";
    private static final String ZEN_INV_CODE = "zen_inv_code";
    private static final String LANDING_ACTIVITY = "LandingActivity";
    private boolean promoEnabled = true;

    private SharedPreferences prefs;

    /**
     * constructor
     *
     * @param context
     */
    private final Context appContext;

    /**
     * Keeps the application context so no Activity passed in is retained; promoEnabled becomes
     * true on a large screen or at density 1.5 or above, e.g. density 2.0 gives true, density 1.0
     * on a small screen gives false.
     */
    public UiPreferences(Context context) {
        appContext = context.getApplicationContext();
        prefs = context.getApplicationContext().getSharedPreferences(UI_SHARED_PREFS,
                Context.MODE_PRIVATE);
        if (DeviceUtils.isLargeScreen(context) || context.getResources().getDisplayMetrics().density >= 1.5f) {
            promoEnabled = true;
        } else {
            promoEnabled = false;
        }
    }

    /**
     * gets if to show the activation screen according to saved information
     * @param context
     *
     * @return true when the activation screen flag is set or a promo is due
     */
    public boolean shouldShowActivationScreen(Context context) {
        // The stored flag short-circuits, so isPromoDue and its license lookup run only when the
        // flag is false or unset.
        if (prefs.getBoolean(SHOW_ACTIVATION_SCREEN_PREF, false)) {
            return true;
        } else if (isPromoDue(context)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * search all information for promo due.
     *
     * @param context
     * @return true when the promo should be presented again
     */

    public static boolean isPromoDue(Context context) {

        // Stays false unless every nested check passes: free or trial license, presentation count
        // within the maximum, an activation time other than -1, a positive interval, and enough
        // whole days elapsed.
        boolean show_promo = false;
        LicenseService ls = ModuleManager.INSTANCE.getModule(LicenseService.class);

        if (ls.getLicense().isFreeOrTrial()) {

            int startPresentations = UiConfigPrefs.getIntPref(context, "promo_presentations");
            int maxpresentations = UiConfigPrefs.getIntPref(context, "max_promo_presentations");

            // Inclusive: with promo_presentations 3 and max_promo_presentations 3 the promo can
            // still be due.
            if (startPresentations <= maxpresentations) {
                long startDate = UiConfigPrefs.getLongPref(context, "app_activated_on");
                // A value of -1 skips the rest, so without a recorded activation time the promo is
                // never due.
                if (startDate != -1) {
                    int showagain = UiConfigPrefs.getIntPref(context, "show_promo_again_days");
                    if (showagain > 0) {
                        Calendar cal = Calendar.getInstance();
                        long diff = cal.getTimeInMillis() - startDate;
                        // Whole days, truncated: activation 10.9 days ago gives 10, so with
                        // show_promo_again_days 10 the promo is due and with 11 it is not.
                        int daysDiff = (int) TimeUnit.MILLISECONDS.toDays(diff);

                        if (daysDiff >= showagain) {
                            show_promo = true;
                        }
                    }
                }
            }
        }

        return show_promo;
    }

    /**
     * set if to show the activation screen
     *
     * @param showScreen Whether or not to show the activation screen
     */
    public void setShowActivationScreen(boolean showScreen) {
        // commit writes synchronously and blocks the caller, unlike the apply used by most setters
        // below.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(SHOW_ACTIVATION_SCREEN_PREF, showScreen);
        editor.commit();
    }

    /**
     * gets if to show the ToS screen according to saved information
     *
     * @return the saved flag, true when nothing was saved
     */
    public boolean isShowTosScreen() {
        return prefs.getBoolean(SHOW_TOS_SCREEN_PREF, true);
    }

    /**
     * set if to show the ToS screen
     *
     * @param showScreen Whether or not to show the ToS screen
     */
    public void setShowTosScreen(boolean showScreen) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(SHOW_TOS_SCREEN_PREF, showScreen);
        editor.commit();
    }

    public void setMainFragment(String mainFragmentClassName) {
        // apply persists asynchronously, but the new value is visible to getMainFragment at once;
        // the getter returns an empty string when nothing is stored.
        prefs.edit().putString(MAIN_FRAGMENT, mainFragmentClassName).apply();
    }

    public String getMainFragment() {
        return prefs.getString(MAIN_FRAGMENT, "");
    }

    public void setOnboardingVisible(boolean value) {
        prefs.edit().putBoolean(ONBOARDING_VISIBLE, value).apply();
    }

    public boolean isOnboardingVisible() {
        return prefs.getBoolean(ONBOARDING_VISIBLE, false);
    }

    public void setGodActivityVisible(boolean value) {
        prefs.edit().putBoolean(GOD_ACTIVITY_VISIBLE, value).apply();
    }

    public boolean isGodActivityVisible() {
        return prefs.getBoolean(GOD_ACTIVITY_VISIBLE, false);
    }

    public void setLocaleChange(boolean value) {
        prefs.edit().putBoolean(LOCALE_CHANGE, value).apply();
    }

    public boolean isLocaleChange() {
        return prefs.getBoolean(LOCALE_CHANGE, false);
    }

    public void setLastPreActivationNotificationId(int id) {
        prefs.edit().putInt(LAST_SHOWN_PRE_ACTIVATION_NOTIFICATION_ID, id).apply();
    }

    public int getLastPreActivationNotificationId() {
        // Returns 0 when no id has been stored.
        return prefs.getInt(LAST_SHOWN_PRE_ACTIVATION_NOTIFICATION_ID, 0);
    }

    /** No scan has been done on this device yet (the scan feature's last scan time is unset). */
    public boolean isFirstScanUser() {
        return new com.obvivik.core.scanners.DatabaseStatusChecker(appContext).getLastScanTime() == 0;
    }

    public void setZenInvCode(String invCode){
        prefs.edit().putString(ZEN_INV_CODE, invCode).apply();
    }

    public String getZenInvCode(){
        return prefs.getString(ZEN_INV_CODE, "");
    }

    public void setLandingActivity(String landingActivityClassName) {
        // commit here, so the name is written to disk before the method returns.
        prefs.edit().putString(LANDING_ACTIVITY, landingActivityClassName).commit();
    }

    public String getLandingActivity() {
        // Null default, unlike the other string getters, which lets getLandingActivityClass detect
        // that no name was ever stored.
        return prefs.getString(LANDING_ACTIVITY, null);
    }

    public Class<? extends FragmentHostActivity> getLandingActivityClass(){
        // Stays null both when no name is stored and when the name does not resolve; both cases
        // log the same message.
        Class<FragmentHostActivity> landingActivity = null;
        try {
            String landingActivityClassName = getLandingActivity();
            if (landingActivityClassName == null) {
                Logger.log(" not available landing activity class");
            } else {
                // Class.forName also initializes the named class, and the cast to a
                // FragmentHostActivity type is not checked at runtime.
                landingActivity = (Class<FragmentHostActivity>) Class.forName(landingActivityClassName);
            }
        } catch (ClassNotFoundException e) {
            Logger.log(" not available landing activity class");
        }

        return landingActivity;
    }
}
