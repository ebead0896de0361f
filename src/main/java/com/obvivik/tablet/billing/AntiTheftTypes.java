/*
 * Keys of the anti-theft licence table: features, settings and commands. All three kinds implement
 * OptionKey, so one map (AntiTheftFeatureRules) can give each of them a LicenseTier.
 */
package com.obvivik.tablet.billing;

public final class AntiTheftTypes {

    private AntiTheftTypes() {
    }

    /**
     * Any key that can be looked up in the licence table.
     */
    public interface OptionKey {
    }

    public enum FeatureType implements OptionKey {
        ACCESS_BLOCKING,
        BATTERY_REPORTING,
        BLUETOOTH_WATCH,
        CALL,
        CC,
        DATA_SWITCH,
        GEOFENCING,
        GPS_SWITCH,
        LOCATION,
        LOCKSCREEN,
        MESSAGE,
        MYAVAST,
        PERSONAL_DATA,
        PIN_SECURITY,
        REBOOT,
        RECORD_AUDIO,
        SIM_SECURITY,
        SIREN,
        SMS_COMMANDS,
        STEALTH_MODE,
        THEFTIE,
        USB_BLOCKING,
        WIPE
    }

    public enum SettingKey implements OptionKey {
        ACCESS_BLOCKING,
        BATTERY_LOCATION,
        BATTERY_LOCK,
        BATTERY_PERSONAL,
        BATTERY_REPORTING,
        BLUETOOTH_LOST,
        CC_WHEN_LOST,
        DIAL_LAUNCH,
        FORCE_DATA_WHEN_LOST,
        FRIENDS,
        GEOFENCING,
        GEOFENCING_RADIUS,
        GEOFENCING_SMS,
        GPS_AUTOENABLE,
        LOCATION_MYAVAST,
        LOCKSCREEN_TEXT,
        LOST_LOCATION,
        LOST_LOCK,
        LOST_PERSONAL,
        LOST_RECORD,
        LOST_SIREN,
        LOST_THEFTIE,
        PIN_SECURITY_LOST,
        PIN_SECURITY_SMS,
        PIN_SECURITY_THEFTIE,
        SIM_SECURITY_LOST,
        SIM_SECURITY_MYAVAST,
        SIM_SECURITY_SMS,
        SMS_BINARY_RECEIVE,
        SMS_MYAVAST,
        SMS_REPORT_STATUS,
        THEFTIE_EMAIL,
        USB_DEBUGGING
    }

    public enum CommandType implements OptionKey {
        CALL,
        CC,
        GET_PERSONAL_DATA,
        LAUNCH,
        LOCATE,
        LOCK,
        LOST,
        MESSAGE,
        REBOOT,
        RECORD_AUDIO,
        SET_ACCESS_BLOCKING,
        SET_BATTERY_LOCATION,
        SET_BATTERY_PERSONAL,
        SET_BATTERY_REPORTING,
        SET_BLUETOOTH_LOST,
        SET_FORCE_DATA_WHEN_LOST,
        SET_FRIENDS,
        SET_GPS_AUTOENABLE,
        SET_LOCATION_MYAVAST,
        SET_LOCKSCREEN_TEXT,
        SET_LOST_CC,
        SET_LOST_LOCATION,
        SET_LOST_LOCK,
        SET_LOST_PERSONAL,
        SET_LOST_RECORD,
        SET_LOST_THEFTIE,
        SET_PIN,
        SET_PIN_SECURITY,
        SET_PROTECTION,
        SET_SIM_SECURITY_LOST,
        SET_SIM_SECURITY_MYAVAST,
        SET_SIREN,
        SET_SMS_MYAVAST,
        SET_THEFTIE_EMAIL,
        SET_USB_DEBUGGING,
        SIREN,
        SMS,
        THEFTIE,
        WIPE
    }
}
