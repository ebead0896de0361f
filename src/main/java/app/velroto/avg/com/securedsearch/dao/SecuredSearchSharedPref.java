/*
 * Stores every setting in one private SharedPreferences file. Each setter writes through apply,
 * which updates memory at once and saves to disk later. Each getter returns a fixed default when
 * its key is absent. It also holds one-shot flags that stop funnel reports from repeating.
 * Instances are created freely elsewhere and all share the same stored values through the named
 * file.
 */
package app.velroto.avg.com.securedsearch.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

import app.velroto.avg.com.securedsearch.dao.IFeatureState.QUICK_LAUNCH_MODE;

public class SecuredSearchSharedPref implements IConfigSharedPref {

    /**
     * Default for the master enabled flag: the feature reads as off until setEnabled(true) is
     * called.
     */
    private static final boolean KILL_SWITCH_DEFAULT = false;

    private static final String FLOATING_WIDGET_POSITION_X = "FLOATING_WIDGET_POSITION_X";

    private static final String FLOATING_WIDGET_POSITION_Y = "FLOATING_WIDGET_POSITION_Y";

    /**
     * Quick launch reads as off until it is stored as on.
     */
    private static final boolean WIDGET_ENABLED_DEFAULT = false;

    /**
     * The mode reported when none has been stored.
     */
    private static final QUICK_LAUNCH_MODE QUICK_LAUNCH_MODE_DEFAULT = QUICK_LAUNCH_MODE.STICKY_NOTIFICATION;

    private static final String SECURED_SEARCH_CONF_FILE = "SECURED_SEARCH_CONF";

    private static final String KILL_SWITCH_KEY = "KILL_SWITCH";

    private static final String QUICK_LAUNCH_MODE_KEY = "QUICK_LAUNCH_MODE";

    private static final String QUICK_LAUNCH_MODE_ENABLED_KEY = "QUICK_LAUNCH_MODE_ENABLED";

    private static final String ONBOARDING_KEY = "ONBOARDING";

    private static final String FIRST_ENABLE_SENT_KEY = "FIRST_ENABLE_SENT";

    private static final String INSTALL_SENT_KEY = "INSTALL_SENT";

    private static final String FIRST_SEARCH_SENT_KEY = "FIRST_SEARCH_SENT";

    private static final String KEY_INTERFACE_CLASS_NAME = "INTERFACE_CLASS_NAME";

    private static final String LAST_TIME_CHECKED_FOR_AAID = "LAST_TIME_CHECKED_FOR_AAID";

    private static final String IS_LIMIT_AD_TRACKING_ENABLED = "IS_LIMIT_AD_TRACKING_ENABLED";

    private final SharedPreferences preferences;

    public SecuredSearchSharedPref(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SECURED_SEARCH_CONF_FILE, Context.MODE_PRIVATE);
    }

    @Override
    public void setQuickLaunchMode(QUICK_LAUNCH_MODE widgetMode) {
        SharedPreferences.Editor editor = preferences.edit();
        // Stored by enum constant name. If a constant is renamed, an old stored name makes valueOf
        // in getQuickLaunchMode throw IllegalArgumentException.
        editor.putString(QUICK_LAUNCH_MODE_KEY, widgetMode.name());
        editor.apply();
    }

    @Override
    public QUICK_LAUNCH_MODE getQuickLaunchMode() {
        String modeName = preferences.getString(QUICK_LAUNCH_MODE_KEY, null);
        return modeName != null ? QUICK_LAUNCH_MODE.valueOf(modeName) : QUICK_LAUNCH_MODE_DEFAULT;
    }

    @Override
    public void setOnboardingShown() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(ONBOARDING_KEY, true);
        editor.apply();
    }

    @Override
    public boolean wasOnboardingShown() {
        return preferences.getBoolean(ONBOARDING_KEY, false);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        SharedPreferences.Editor editor = preferences.edit();
        // The key name suggests a kill switch, but the value stored is the enabled flag: true
        // means enabled.
        editor.putBoolean(KILL_SWITCH_KEY, isEnabled);
        editor.apply();
    }

    @Override
    public boolean isEnabled() {
        return preferences.getBoolean(KILL_SWITCH_KEY, KILL_SWITCH_DEFAULT);
    }

    /**
     * The one-shot flags below are only ever set to true here and are never cleared by this class.
     */
    public void setFirstEnableSent() {
        preferences.edit().putBoolean(FIRST_ENABLE_SENT_KEY, true).apply();
    }

    public boolean isFirstEnableSent() {
        return preferences.getBoolean(FIRST_ENABLE_SENT_KEY, false);
    }

    public void setInstallSent() {
        preferences.edit().putBoolean(INSTALL_SENT_KEY, true).apply();
    }

    public boolean isInstallSent() {
        return preferences.getBoolean(INSTALL_SENT_KEY, false);
    }

    public void setFirstSearchSent() {
        preferences.edit().putBoolean(FIRST_SEARCH_SENT_KEY, true).apply();
    }

    public boolean isFirstSearchSent() {
        return preferences.getBoolean(FIRST_SEARCH_SENT_KEY, false);
    }

    @Override
    public void setFloatingWidgetPosition(Point position) {
        // The two coordinates are written by separate edits, each applied on its own.
        preferences.edit().putInt(FLOATING_WIDGET_POSITION_X, position.x).apply();
        preferences.edit().putInt(FLOATING_WIDGET_POSITION_Y, position.y).apply();
    }

    @Override
    public Point getFloatingWidgetPosition() {
        int x = preferences.getInt(FLOATING_WIDGET_POSITION_X, -1);
        int y = preferences.getInt(FLOATING_WIDGET_POSITION_Y, -1);
        // -1 marks a missing coordinate, and either one missing gives null. For example, (120,
        // 300) gives a Point, while a stored (0, -1) also reads as null.
        if (x != -1 && y != -1) {
            return new Point(x, y);
        }
        return null;
    }

    @Override
    public void setQuickLaunchModeEnabled(boolean isEnabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(QUICK_LAUNCH_MODE_ENABLED_KEY, isEnabled);
        editor.apply();
    }

    @Override
    public boolean isQuickLaunchModeEnabled() {
        return preferences.getBoolean(QUICK_LAUNCH_MODE_ENABLED_KEY, WIDGET_ENABLED_DEFAULT);
    }

    @Override
    public void setInterfaceClassName(String className) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_INTERFACE_CLASS_NAME, className);
        editor.apply();
    }

    @Override
    public String getInterfaceClassName() {
        // Null until a class name has been stored.
        return preferences.getString(KEY_INTERFACE_CLASS_NAME, null);
    }

    @Override
    public void setLastTimeCheckedForAaid(long time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(LAST_TIME_CHECKED_FOR_AAID, time);
        editor.apply();
    }

    @Override
    public long getLastTimeCheckedForAaid() {
        // Returns 0 when no check time was ever recorded.
        return preferences.getLong(LAST_TIME_CHECKED_FOR_AAID, 0);
    }

    @Override
    public void setIsLimitAdTrackingEnabled(boolean isEnabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(IS_LIMIT_AD_TRACKING_ENABLED, isEnabled);
        editor.apply();
    }

    @Override
    public boolean getIsLimitAdTrackingEnabled() {
        // False until a value has been stored.
        return preferences.getBoolean(IS_LIMIT_AD_TRACKING_ENABLED, false);
    }
}
