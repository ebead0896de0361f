/*
 * Decides what anti-theft may do under the current license. A static table maps every feature,
 * setting and command key to a tier: FREE, PREMIUM or DISABLED. isEnabled combines the anti-theft
 * setting with the kill switch. getLevel reports PREMIUM or FREE from the license. getPermissions
 * hands out the table itself.
 */
package com.avast.android.mobilesecurity.antitheft;

import com.obvivik.tablet.billing.AntiTheftTypes.CommandType;
import com.obvivik.tablet.billing.AntiTheftTypes.FeatureType;
import com.obvivik.tablet.billing.AntiTheftTypes.OptionKey;
import com.obvivik.tablet.billing.AntiTheftTypes.SettingKey;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.LicenseTier;
import com.obvivik.tablet.billing.ProtectionStatus;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.Lazy;

import java.util.HashMap;

public class AntiTheftFeatureRules implements ProtectionStatus {
    /**
     * One map shared by all instances and keyed by OptionKey, so feature, setting and command keys
     * all live in the same table.
     */
    private static final HashMap<OptionKey, LicenseTier> FEATURE_TIERS = new HashMap<>();
    /**
     * Its anti-theft settings give the user's on/off choice read by isEnabled.
     */
    private final AppSettings licenseInfo;
    private final Lazy<LicenseStatus> subscriptionManager;
    /**
     * Lazy, so the kill switch is only resolved when isEnabled gets past the settings check.
     */
    private final Lazy<KillSwitch> killSwitchManager;

    static {
        // features
        FEATURE_TIERS.put(FeatureType.LOCATION, LicenseTier.FREE);
        FEATURE_TIERS.put(FeatureType.LOCKSCREEN, LicenseTier.FREE);
        FEATURE_TIERS.put(FeatureType.MYAVAST, LicenseTier.FREE);
        FEATURE_TIERS.put(FeatureType.SIREN, LicenseTier.FREE);
        FEATURE_TIERS.put(FeatureType.SMS_COMMANDS, LicenseTier.FREE);
        FEATURE_TIERS.put(FeatureType.THEFTIE, LicenseTier.FREE);
        FEATURE_TIERS.put(FeatureType.WIPE, LicenseTier.FREE);

        FEATURE_TIERS.put(FeatureType.BATTERY_REPORTING, LicenseTier.PREMIUM);
        FEATURE_TIERS.put(FeatureType.CALL, LicenseTier.PREMIUM);
        FEATURE_TIERS.put(FeatureType.CC, LicenseTier.PREMIUM);
        FEATURE_TIERS.put(FeatureType.MESSAGE, LicenseTier.PREMIUM);
        FEATURE_TIERS.put(FeatureType.PERSONAL_DATA, LicenseTier.PREMIUM);
        FEATURE_TIERS.put(FeatureType.PIN_SECURITY, LicenseTier.PREMIUM);
        FEATURE_TIERS.put(FeatureType.RECORD_AUDIO, LicenseTier.PREMIUM);
        FEATURE_TIERS.put(FeatureType.SIM_SECURITY, LicenseTier.PREMIUM);

        FEATURE_TIERS.put(FeatureType.ACCESS_BLOCKING, LicenseTier.DISABLED);
        FEATURE_TIERS.put(FeatureType.BLUETOOTH_WATCH, LicenseTier.DISABLED);
        FEATURE_TIERS.put(FeatureType.DATA_SWITCH, LicenseTier.DISABLED);
        FEATURE_TIERS.put(FeatureType.GEOFENCING, LicenseTier.DISABLED);
        FEATURE_TIERS.put(FeatureType.GPS_SWITCH, LicenseTier.DISABLED);
        FEATURE_TIERS.put(FeatureType.REBOOT, LicenseTier.DISABLED);
        FEATURE_TIERS.put(FeatureType.STEALTH_MODE, LicenseTier.DISABLED);
        FEATURE_TIERS.put(FeatureType.USB_BLOCKING, LicenseTier.DISABLED);

        // settings
        FEATURE_TIERS.put(SettingKey.LOCKSCREEN_TEXT, LicenseTier.FREE);
        FEATURE_TIERS.put(SettingKey.LOST_LOCATION, LicenseTier.FREE);
        FEATURE_TIERS.put(SettingKey.LOST_LOCK, LicenseTier.FREE);
        FEATURE_TIERS.put(SettingKey.LOST_SIREN, LicenseTier.FREE);
        FEATURE_TIERS.put(SettingKey.SMS_BINARY_RECEIVE, LicenseTier.FREE);
        FEATURE_TIERS.put(SettingKey.SMS_REPORT_STATUS, LicenseTier.FREE);

        FEATURE_TIERS.put(SettingKey.BATTERY_LOCATION, LicenseTier.PREMIUM);
        FEATURE_TIERS.put(SettingKey.BATTERY_REPORTING, LicenseTier.PREMIUM);
        FEATURE_TIERS.put(SettingKey.CC_WHEN_LOST, LicenseTier.PREMIUM);
        FEATURE_TIERS.put(SettingKey.LOST_PERSONAL, LicenseTier.PREMIUM);
        FEATURE_TIERS.put(SettingKey.LOST_RECORD, LicenseTier.PREMIUM);
        FEATURE_TIERS.put(SettingKey.LOST_THEFTIE, LicenseTier.PREMIUM);
        FEATURE_TIERS.put(SettingKey.PIN_SECURITY_LOST, LicenseTier.PREMIUM);
        FEATURE_TIERS.put(SettingKey.PIN_SECURITY_THEFTIE, LicenseTier.PREMIUM);
        FEATURE_TIERS.put(SettingKey.SIM_SECURITY_LOST, LicenseTier.PREMIUM);
        FEATURE_TIERS.put(SettingKey.SIM_SECURITY_MYAVAST, LicenseTier.PREMIUM);
        FEATURE_TIERS.put(SettingKey.THEFTIE_EMAIL, LicenseTier.PREMIUM);

        FEATURE_TIERS.put(SettingKey.ACCESS_BLOCKING, LicenseTier.DISABLED);
        FEATURE_TIERS.put(SettingKey.BATTERY_LOCK, LicenseTier.DISABLED);
        FEATURE_TIERS.put(SettingKey.BATTERY_PERSONAL, LicenseTier.DISABLED);
        FEATURE_TIERS.put(SettingKey.BLUETOOTH_LOST, LicenseTier.DISABLED);
        FEATURE_TIERS.put(SettingKey.DIAL_LAUNCH, LicenseTier.DISABLED);
        FEATURE_TIERS.put(SettingKey.FORCE_DATA_WHEN_LOST, LicenseTier.DISABLED);
        FEATURE_TIERS.put(SettingKey.FRIENDS, LicenseTier.DISABLED);
        FEATURE_TIERS.put(SettingKey.GEOFENCING, LicenseTier.DISABLED);
        FEATURE_TIERS.put(SettingKey.GEOFENCING_RADIUS, LicenseTier.DISABLED);
        FEATURE_TIERS.put(SettingKey.GEOFENCING_SMS, LicenseTier.DISABLED);
        FEATURE_TIERS.put(SettingKey.GPS_AUTOENABLE, LicenseTier.DISABLED);
        FEATURE_TIERS.put(SettingKey.LOCATION_MYAVAST, LicenseTier.DISABLED);
        FEATURE_TIERS.put(SettingKey.PIN_SECURITY_SMS, LicenseTier.DISABLED);
        FEATURE_TIERS.put(SettingKey.SIM_SECURITY_SMS, LicenseTier.DISABLED);
        FEATURE_TIERS.put(SettingKey.SMS_MYAVAST, LicenseTier.DISABLED);
        FEATURE_TIERS.put(SettingKey.USB_DEBUGGING, LicenseTier.DISABLED);

        // commands
        FEATURE_TIERS.put(CommandType.LOST, LicenseTier.FREE);
        FEATURE_TIERS.put(CommandType.SET_PIN, LicenseTier.FREE);
        FEATURE_TIERS.put(CommandType.SET_PROTECTION, LicenseTier.FREE);
        FEATURE_TIERS.put(CommandType.SET_SIREN, LicenseTier.FREE);

        FEATURE_TIERS.put(CommandType.GET_PERSONAL_DATA, LicenseTier.PREMIUM);
        FEATURE_TIERS.put(CommandType.MESSAGE, LicenseTier.PREMIUM);
        FEATURE_TIERS.put(CommandType.THEFTIE, LicenseTier.PREMIUM);

        FEATURE_TIERS.put(CommandType.SET_PIN_SECURITY, LicenseTier.DISABLED);
        FEATURE_TIERS.put(CommandType.SMS, LicenseTier.DISABLED);

        // command-feature mappings
        FEATURE_TIERS.put(CommandType.CC, FEATURE_TIERS.get(FeatureType.CC));
        FEATURE_TIERS.put(CommandType.CALL, FEATURE_TIERS.get(FeatureType.CALL));
        FEATURE_TIERS.put(CommandType.LAUNCH, FEATURE_TIERS.get(FeatureType.STEALTH_MODE));
        FEATURE_TIERS.put(CommandType.LOCATE, FEATURE_TIERS.get(FeatureType.LOCATION));
        FEATURE_TIERS.put(CommandType.LOCK, FEATURE_TIERS.get(FeatureType.LOCKSCREEN));
        FEATURE_TIERS.put(CommandType.REBOOT, FEATURE_TIERS.get(FeatureType.REBOOT));
        FEATURE_TIERS.put(CommandType.RECORD_AUDIO, FEATURE_TIERS.get(FeatureType.RECORD_AUDIO));
        FEATURE_TIERS.put(CommandType.SIREN, FEATURE_TIERS.get(FeatureType.SIREN));
        FEATURE_TIERS.put(CommandType.WIPE, FEATURE_TIERS.get(FeatureType.WIPE));

        // command-setting mappings
        FEATURE_TIERS.put(CommandType.SET_ACCESS_BLOCKING, FEATURE_TIERS.get(SettingKey.ACCESS_BLOCKING));
        FEATURE_TIERS.put(CommandType.SET_BATTERY_LOCATION, FEATURE_TIERS.get(SettingKey.BATTERY_LOCATION));
        FEATURE_TIERS.put(CommandType.SET_BATTERY_PERSONAL, FEATURE_TIERS.get(SettingKey.BATTERY_PERSONAL));
        FEATURE_TIERS.put(CommandType.SET_BATTERY_REPORTING, FEATURE_TIERS.get(SettingKey.BATTERY_REPORTING));
        FEATURE_TIERS.put(CommandType.SET_BLUETOOTH_LOST, FEATURE_TIERS.get(SettingKey.BLUETOOTH_LOST));
        FEATURE_TIERS.put(CommandType.SET_FORCE_DATA_WHEN_LOST, FEATURE_TIERS.get(SettingKey.FORCE_DATA_WHEN_LOST));
        FEATURE_TIERS.put(CommandType.SET_FRIENDS, FEATURE_TIERS.get(SettingKey.FRIENDS));
        FEATURE_TIERS.put(CommandType.SET_GPS_AUTOENABLE, FEATURE_TIERS.get(SettingKey.GPS_AUTOENABLE));
        FEATURE_TIERS.put(CommandType.SET_LOCATION_MYAVAST, FEATURE_TIERS.get(SettingKey.LOCATION_MYAVAST));
        FEATURE_TIERS.put(CommandType.SET_LOCKSCREEN_TEXT, FEATURE_TIERS.get(SettingKey.LOCKSCREEN_TEXT));
        FEATURE_TIERS.put(CommandType.SET_LOST_CC, FEATURE_TIERS.get(SettingKey.CC_WHEN_LOST));
        FEATURE_TIERS.put(CommandType.SET_LOST_LOCATION, FEATURE_TIERS.get(SettingKey.LOST_LOCATION));
        FEATURE_TIERS.put(CommandType.SET_LOST_LOCK, FEATURE_TIERS.get(SettingKey.LOST_LOCK));
        FEATURE_TIERS.put(CommandType.SET_LOST_PERSONAL, FEATURE_TIERS.get(SettingKey.LOST_PERSONAL));
        FEATURE_TIERS.put(CommandType.SET_LOST_RECORD, FEATURE_TIERS.get(SettingKey.LOST_RECORD));
        FEATURE_TIERS.put(CommandType.SET_LOST_THEFTIE, FEATURE_TIERS.get(SettingKey.LOST_THEFTIE));
        FEATURE_TIERS.put(CommandType.SET_SIM_SECURITY_LOST, FEATURE_TIERS.get(SettingKey.SIM_SECURITY_LOST));
        FEATURE_TIERS.put(CommandType.SET_SIM_SECURITY_MYAVAST, FEATURE_TIERS.get(SettingKey.SIM_SECURITY_MYAVAST));
        FEATURE_TIERS.put(CommandType.SET_SMS_MYAVAST, FEATURE_TIERS.get(SettingKey.SMS_MYAVAST));
        FEATURE_TIERS.put(CommandType.SET_THEFTIE_EMAIL, FEATURE_TIERS.get(SettingKey.THEFTIE_EMAIL));
        FEATURE_TIERS.put(CommandType.SET_USB_DEBUGGING, FEATURE_TIERS.get(SettingKey.USB_DEBUGGING));
    }

    public AntiTheftFeatureRules(AppSettings licenseInfo, Lazy<LicenseStatus> subscriptionManager, Lazy<KillSwitch> killSwitchManager) {
        this.licenseInfo = licenseInfo;
        this.subscriptionManager = subscriptionManager;
        this.killSwitchManager = killSwitchManager;
    }

    @Override
    public boolean isEnabled() {
        // Enabled only when the anti-theft setting is on and the kill switch is off. The &&
        // short-circuit means the kill switch is never created while the setting is off.
        return licenseInfo.getAntiTheftSettings().isEnabled() && !killSwitchManager.get().isEnabled();
    }

    @Override
    public boolean isLocked() {
        // Always reports not locked.
        return false;
    }

    @Override
    public LicenseTier getLevel() {
        // Only PREMIUM or FREE are returned, never DISABLED. Without access the level is FREE.
        if (subscriptionManager.get().hasAccess()) {
            return LicenseTier.PREMIUM;
        }
        else {
            return LicenseTier.FREE;
        }
    }

    @Override
    public HashMap<OptionKey, LicenseTier> getPermissions() {
        // Returns the static map itself, not a copy, so every caller sees the same instance.
        return FEATURE_TIERS;
    }
}
