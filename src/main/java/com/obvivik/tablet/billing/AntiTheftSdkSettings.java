package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The anti-theft SDK's settings, kept in the preferences file "antitheft_sdk_settings". Protection
 * on or off is what isActive reports; the rest are the feature switches and values the app sets
 * for the free and the pro version and the lock screen.
 */
public class AntiTheftSdkSettings implements PasswordChecker {

    private static final String PREFS = "antitheft_sdk_settings";

    private final SharedPreferences prefs;

    public AntiTheftSdkSettings(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isActive() {
        return prefs.getBoolean("protection_enabled", false);
    }

    public boolean isSimChangeLockEnabled() {
        return prefs.getBoolean("sim_change_lock", false);
    }

    public boolean isLockOnRebootEnabled() {
        return prefs.getBoolean("lock_on_reboot", false);
    }

    public boolean isSirenEnabled() {
        return prefs.getBoolean("siren", false);
    }

    public boolean isTheftieEnabled() {
        return prefs.getBoolean("theftie", false);
    }

    public boolean isBatteryNotificationEnabled() {
        return prefs.getBoolean("battery_notification", false);
    }

    /**
     * Whether a lost device (LOST command) locks itself: the "lock when lost" switch.
     */
    public boolean isLockScreen() {
        return prefs.getBoolean("lock_screen", false);
    }

    public void setProtectionEnabled(boolean enabled) {
        putBoolean("protection_enabled", enabled);
    }

    public void setLocationAccuracy(int meters) {
        prefs.edit().putInt("location_accuracy", meters).apply();
    }

    public void setSimChangeLockEnabled(boolean enabled) {
        putBoolean("sim_change_lock", enabled);
    }

    public void setSimChangeNotificationEnabled(boolean enabled) {
        putBoolean("sim_change_notification", enabled);
    }

    public void setLockOnRebootEnabled(boolean enabled) {
        putBoolean("lock_on_reboot", enabled);
    }

    public void setSirenEnabled(boolean enabled) {
        putBoolean("siren", enabled);
    }

    public void setTheftieEnabled(boolean enabled) {
        putBoolean("theftie", enabled);
    }

    public void setTheftPolicy(TheftPolicy policy) {
        prefs.edit().putString("theft_policy", policy.name()).apply();
    }

    public void setBatteryThreshold(int percent) {
        prefs.edit().putInt("battery_threshold", percent).apply();
    }

    public void setBatteryNotificationEnabled(boolean enabled) {
        putBoolean("battery_notification", enabled);
    }

    public void setUsbDebuggingProtectionEnabled(boolean enabled) {
        putBoolean("usb_debugging_protection", enabled);
    }

    public void setForceDataEnabled(boolean enabled) {
        putBoolean("force_data", enabled);
    }

    public void setForceGpsEnabled(boolean enabled) {
        putBoolean("force_gps", enabled);
    }

    public void setRemoteWipeEnabled(boolean enabled) {
        putBoolean("remote_wipe", enabled);
    }

    public void setCameraTrapEnabled(boolean enabled) {
        putBoolean("camera_trap", enabled);
    }

    /**
     * A null config turns the theftie configuration back to the SDK's default.
     */
    public void setTheftieConfig(TheftieConfig config) {
        putBoolean("theftie_custom_config", config != null);
    }

    public void setLockscreenMessageEnabled(boolean enabled) {
        putBoolean("lockscreen_message", enabled);
    }

    public void setLockScreen(boolean enabled) {
        putBoolean("lock_screen", enabled);
    }

    public boolean isDialLaunch() {
        return prefs.getBoolean("dial_launch", false);
    }

    public void setLockScreenText(String text) {
        prefs.edit().putString("lock_screen_text", text).apply();
    }

    public String getLockScreenText() {
        return prefs.getString("lock_screen_text", "");
    }

    public void setTheftieCheckShown(boolean shown) {
        putBoolean("theftie_check_shown", shown);
    }

    public String getPin() {
        return prefs.getString("pin", "");
    }

    public void setPin(String pin) {
        prefs.edit().putString("pin", pin).apply();
    }

    public boolean isSmsSendingAllowed() {
        return prefs.getBoolean("sms_sending_allowed", true);
    }

    public void setSmsSendingAllowed(boolean allowed) {
        putBoolean("sms_sending_allowed", allowed);
    }

    /**
     * What a lost device forwards (CC): its calls, its SMS, to the given number.
     */
    public void setLostCcConfig(boolean calls, boolean sms, String phoneNumber) {
        prefs.edit().putInt("lost_cc_mode", CallSmsMode.find(calls, sms).getNumericValue())
                .putString("lost_cc_phone", phoneNumber).apply();
    }

    public int getLostCcMode() {
        return prefs.getInt("lost_cc_mode", CallSmsMode.NONE.getNumericValue());
    }

    public ProtectionLevel getProtectionLevel() {
        return ProtectionLevel.valueOf(prefs.getString("protection_level", ProtectionLevel.OFF.name()));
    }

    public void setProtectionLevel(ProtectionLevel level) {
        prefs.edit().putString("protection_level", level.name()).apply();
    }

    /**
     * The trusted numbers, in the order given.
     */
    public List<String> getFriends() {
        String stored = prefs.getString("friends", "");
        return stored.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(stored.split("\n")));
    }

    /**
     * @throws IllegalArgumentException for an empty number
     */
    public void setFriends(List<String> friends) {
        for (String number : friends) {
            if (number == null || number.trim().isEmpty()) {
                throw new IllegalArgumentException("empty friend number");
            }
        }
        prefs.edit().putString("friends", TextUtils.join("\n", friends)).apply();
    }

    private void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * The PIN the lock screens ask for: the entered one unlocks when it is the stored one.
     */
    @Override
    public boolean checkPassword(String password) {
        String pin = getPin();
        return !TextUtils.isEmpty(pin) && pin.equals(password);
    }
}
