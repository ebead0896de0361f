package com.obvivik.tablet.billing;

/**
 * What a lost device blocks: nothing, or access to the device settings.
 */
public enum ProtectionLevel {
    OFF,
    DEVICE_SETTINGS
}
