/*
 * Identifiers of the settings a command can target, as returned by CommandData.getSettingKey. The
 * constants carry no values, so only their names and declaration order tell them apart.
 */
package com.obvivik.tablet.billing;

public enum SettingKey {
    PROTECTION,
    FRIENDS,
    PIN,
    AUTO_ENABLE_GPS,
    LOST_LOCK,
    LOST_SIREN,
    BLOCK_SETTINGS,
    BLOCK_USB_DEBUGGING,
    FORCE_DATA_CONNECTION,
    BATTERY_NOTIFICATION,
    PASSWORD_CHECK_FAILURE,
    LOCK_SCREEN_TEXT,
    SMS_SENDING_ALLOWED,
    LOST_ON_SIM_CHANGE,
    LOST_SEND_LOCATION,
    LOST_TAKE_THEFTIE,
    LOST_SEND_THEFTIE,
    LOST_CC_CONFIG,
    LOST_SEND_PERSONAL_DATA,
    LOST_REC_AUDIO,
    LOST_ON_BT_DISCONNECT,
    LOCATION_ON_LOW_BATTERY,
    PERSONAL_DATA_ON_LOW_BATTERY,
    REPORT_SIM_CHANGE_SMS_MYAVAST,
    REPORT_LOCATION_SMS_MYAVAST;
}
