/*
 * Power save: the profile (which device settings power save changes), the low-battery warning and
 * the automatic activation thresholds, and the activation itself. activate saves the device's
 * current Wi-Fi, Bluetooth, auto-sync, brightness, screen timeout and auto-rotation values and
 * applies the profile; deactivate puts the saved values back. start listens to the battery level
 * and activates power save when it falls to the automatic threshold. Mobile data can't be switched
 * by an app; its profile flag is kept for the settings screen only.
 */
package com.avast.android.mobilesecurity.powersave;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;

import com.avast.android.dagger.Application;
import com.avast.android.device.settings.value.BrightnessSettings;
import com.avast.android.device.settings.value.BrightnessSettingsImpl;
import com.avast.android.device.settings.value.TimeoutSettings;
import com.avast.android.device.settings.value.TimeoutSettingsImpl;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.PowerSaveStateChangedEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PowerSaveController {

    private static final String PREFS_NAME = "power_save";

    private static final String KEY_ACTIVE = "active";
    private static final String KEY_WARNING_ENABLED = "warning_enabled";
    private static final String KEY_WARNING_THRESHOLD = "warning_threshold";
    private static final String KEY_AUTO_SAVE_ENABLED = "auto_save_enabled";
    private static final String KEY_AUTO_SAVE_THRESHOLD = "auto_save_threshold";
    private static final String KEY_ACTIVATION_NOTIFICATION = "activation_notification_enabled";

    private static final String KEY_WIFI = "profile_wifi";
    private static final String KEY_BLUETOOTH = "profile_bluetooth";
    private static final String KEY_MOBILE_DATA = "profile_mobile_data";
    private static final String KEY_AUTO_SYNC = "profile_auto_sync";
    private static final String KEY_AUTO_BRIGHTNESS = "profile_auto_brightness";
    private static final String KEY_SCREEN_TIMEOUT = "profile_screen_timeout";
    private static final String KEY_SCREEN_ORIENTATION = "profile_screen_orientation";

    private static final String KEY_SAVED_WIFI = "saved_wifi";
    private static final String KEY_SAVED_BLUETOOTH = "saved_bluetooth";
    private static final String KEY_SAVED_AUTO_SYNC = "saved_auto_sync";
    private static final String KEY_SAVED_BRIGHTNESS_MODE = "saved_brightness_mode";
    private static final String KEY_SAVED_BRIGHTNESS = "saved_brightness";
    private static final String KEY_SAVED_SCREEN_TIMEOUT = "saved_screen_timeout";
    private static final String KEY_SAVED_ROTATION = "saved_rotation";

    /** Brightness power save sets when the profile reduces brightness (of 255). */
    static final int POWER_SAVE_BRIGHTNESS = 30;
    private static final int DEFAULT_SCREEN_TIMEOUT = 30000;
    private static final int DEFAULT_WARNING_THRESHOLD = 30;
    private static final int DEFAULT_AUTO_SAVE_THRESHOLD = 10;

    private final Context mContext;
    private final EventBus mBus;
    private final SharedPreferences mPrefs;
    private final BrightnessSettings mBrightness;
    private final TimeoutSettings mTimeout;
    private BroadcastReceiver mBatteryReceiver;

    @Inject
    public PowerSaveController(@Application Context context, EventBus bus) {
        mContext = context.getApplicationContext();
        mBus = bus;
        mPrefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mBrightness = new BrightnessSettingsImpl(mContext);
        mTimeout = new TimeoutSettingsImpl(mContext);
    }

    /**
     * Called once at the application start: from then on a battery level at or below the automatic
     * threshold, while not charging, activates power save.
     */
    public void start() {
        if (mBatteryReceiver != null) {
            return;
        }
        mBatteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onBatteryChanged(intent);
            }
        };
        mContext.registerReceiver(mBatteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    void onBatteryChanged(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        boolean plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        if (level < 0 || scale <= 0 || plugged) {
            return;
        }
        int percent = level * 100 / scale;
        if (isAutoSaveEnabled() && !isActive() && percent <= getAutoSaveThreshold()) {
            activate(false);
        }
    }

    public boolean isActive() {
        return mPrefs.getBoolean(KEY_ACTIVE, false);
    }

    /**
     * Saves the current device values, then applies the profile. The flag tells whether the user
     * turned it on (true) or the battery level did (false); both are undone by deactivate.
     */
    public void activate(boolean byUser) {
        if (isActive()) {
            return;
        }
        saveDeviceState();
        applyProfile();
        mPrefs.edit().putBoolean(KEY_ACTIVE, true).apply();
        mBus.post(new PowerSaveStateChangedEvent(true));
    }

    /**
     * Turns power save off; with restore true the device values saved at activation are put
     * back.
     */
    public void deactivate(boolean restore) {
        if (!isActive()) {
            return;
        }
        if (restore) {
            restoreDeviceState();
        }
        mPrefs.edit().putBoolean(KEY_ACTIVE, false).apply();
        mBus.post(new PowerSaveStateChangedEvent(false));
    }

    /**
     * The profile was edited in the settings screen: while power save is on, the edited profile is
     * applied at once.
     */
    public void saveProfile() {
        if (isActive()) {
            applyProfile();
        }
    }

    private void saveDeviceState() {
        ContentResolver resolver = mContext.getContentResolver();
        SharedPreferences.Editor editor = mPrefs.edit();
        WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            editor.putBoolean(KEY_SAVED_WIFI, wifi.isWifiEnabled());
        }
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        if (bluetooth != null) {
            editor.putBoolean(KEY_SAVED_BLUETOOTH, bluetooth.isEnabled());
        }
        editor.putBoolean(KEY_SAVED_AUTO_SYNC, ContentResolver.getMasterSyncAutomatically());
        editor.putInt(KEY_SAVED_BRIGHTNESS_MODE, Settings.System.getInt(resolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL));
        editor.putInt(KEY_SAVED_BRIGHTNESS, mBrightness.getBrightness());
        editor.putInt(KEY_SAVED_SCREEN_TIMEOUT, mTimeout.getTimeout());
        editor.putInt(KEY_SAVED_ROTATION, Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 1));
        editor.apply();
    }

    private void applyProfile() {
        if (isWifiEnabled()) {
            setWifi(false);
        }
        if (isBluetoothEnabled()) {
            setBluetooth(false);
        }
        if (isAutoSyncEnabled()) {
            ContentResolver.setMasterSyncAutomatically(false);
        }
        if (isAutoBrightnessEnabled() && mBrightness.isAvailable()) {
            Settings.System.putInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            mBrightness.setBrightness(POWER_SAVE_BRIGHTNESS);
        }
        if (getScreenTimeout() > 0) {
            mTimeout.setTimeout(getScreenTimeout());
        }
        if (isScreenOrientationEnabled() && mTimeout.isAvailable()) {
            Settings.System.putInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        }
    }

    private void restoreDeviceState() {
        ContentResolver resolver = mContext.getContentResolver();
        if (isWifiEnabled() && mPrefs.contains(KEY_SAVED_WIFI)) {
            setWifi(mPrefs.getBoolean(KEY_SAVED_WIFI, true));
        }
        if (isBluetoothEnabled() && mPrefs.contains(KEY_SAVED_BLUETOOTH)) {
            setBluetooth(mPrefs.getBoolean(KEY_SAVED_BLUETOOTH, true));
        }
        if (isAutoSyncEnabled()) {
            ContentResolver.setMasterSyncAutomatically(mPrefs.getBoolean(KEY_SAVED_AUTO_SYNC, true));
        }
        if (isAutoBrightnessEnabled() && mBrightness.isAvailable()) {
            mBrightness.setBrightness(mPrefs.getInt(KEY_SAVED_BRIGHTNESS, 255));
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                    mPrefs.getInt(KEY_SAVED_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL));
        }
        if (getScreenTimeout() > 0) {
            mTimeout.setTimeout(mPrefs.getInt(KEY_SAVED_SCREEN_TIMEOUT, -2));
        }
        if (isScreenOrientationEnabled() && mTimeout.isAvailable()) {
            Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, mPrefs.getInt(KEY_SAVED_ROTATION, 1));
        }
    }

    @SuppressWarnings("deprecation")
    private void setWifi(boolean enabled) {
        WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            wifi.setWifiEnabled(enabled);
        }
    }

    private void setBluetooth(boolean enabled) {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        if (bluetooth == null) {
            return;
        }
        if (enabled) {
            bluetooth.enable();
        } else {
            bluetooth.disable();
        }
    }

    // --- low battery warning ---

    public boolean isWarningEnabled() {
        return mPrefs.getBoolean(KEY_WARNING_ENABLED, true);
    }

    public void setWarningEnabled(boolean enabled) {
        mPrefs.edit().putBoolean(KEY_WARNING_ENABLED, enabled).apply();
    }

    public int getWarningThreshold() {
        return mPrefs.getInt(KEY_WARNING_THRESHOLD, DEFAULT_WARNING_THRESHOLD);
    }

    public void setWarningThreshold(int threshold) {
        mPrefs.edit().putInt(KEY_WARNING_THRESHOLD, threshold).apply();
    }

    /** The low battery notification switch of the notification settings: the warning. */
    public boolean isEnabled() {
        return isWarningEnabled();
    }

    public void setEnabled(boolean enabled) {
        setWarningEnabled(enabled);
    }

    public int getThreshold() {
        return getWarningThreshold();
    }

    public void setThreshold(int threshold) {
        setWarningThreshold(threshold);
    }

    public void setActivationNotificationEnabled(boolean enabled) {
        mPrefs.edit().putBoolean(KEY_ACTIVATION_NOTIFICATION, enabled).apply();
    }

    // --- automatic activation ---

    public boolean isAutoSaveEnabled() {
        return mPrefs.getBoolean(KEY_AUTO_SAVE_ENABLED, false);
    }

    public void setAutoSaveEnabled(boolean enabled) {
        mPrefs.edit().putBoolean(KEY_AUTO_SAVE_ENABLED, enabled).apply();
    }

    public int getAutoSaveThreshold() {
        return mPrefs.getInt(KEY_AUTO_SAVE_THRESHOLD, DEFAULT_AUTO_SAVE_THRESHOLD);
    }

    public void setAutoSaveThreshold(int threshold) {
        mPrefs.edit().putInt(KEY_AUTO_SAVE_THRESHOLD, threshold).apply();
    }

    // --- profile: which settings power save changes ---

    public boolean isWifiEnabled() {
        return mPrefs.getBoolean(KEY_WIFI, true);
    }

    public void setWifiEnabled(boolean enabled) {
        mPrefs.edit().putBoolean(KEY_WIFI, enabled).apply();
    }

    public boolean isBluetoothEnabled() {
        return mPrefs.getBoolean(KEY_BLUETOOTH, true);
    }

    public void setBluetoothEnabled(boolean enabled) {
        mPrefs.edit().putBoolean(KEY_BLUETOOTH, enabled).apply();
    }

    public boolean isMobileDataEnabled() {
        return mPrefs.getBoolean(KEY_MOBILE_DATA, false);
    }

    public void setMobileDataEnabled(boolean enabled) {
        mPrefs.edit().putBoolean(KEY_MOBILE_DATA, enabled).apply();
    }

    public boolean isAutoSyncEnabled() {
        return mPrefs.getBoolean(KEY_AUTO_SYNC, true);
    }

    public void setAutoSyncEnabled(boolean enabled) {
        mPrefs.edit().putBoolean(KEY_AUTO_SYNC, enabled).apply();
    }

    public boolean isAutoBrightnessEnabled() {
        return mPrefs.getBoolean(KEY_AUTO_BRIGHTNESS, true);
    }

    public void setAutoBrightnessEnabled(boolean enabled) {
        mPrefs.edit().putBoolean(KEY_AUTO_BRIGHTNESS, enabled).apply();
    }

    /** Screen timeout in milliseconds while power save is on; 0 leaves the timeout alone. */
    public int getScreenTimeout() {
        return mPrefs.getInt(KEY_SCREEN_TIMEOUT, DEFAULT_SCREEN_TIMEOUT);
    }

    public void setScreenTimeout(int timeout) {
        mPrefs.edit().putInt(KEY_SCREEN_TIMEOUT, timeout).apply();
    }

    public boolean isScreenOrientationEnabled() {
        return mPrefs.getBoolean(KEY_SCREEN_ORIENTATION, true);
    }

    public void setScreenOrientationEnabled(boolean enabled) {
        mPrefs.edit().putBoolean(KEY_SCREEN_ORIENTATION, enabled).apply();
    }
}
