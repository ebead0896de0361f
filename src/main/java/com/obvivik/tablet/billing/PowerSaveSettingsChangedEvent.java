/*
 * Power-save settings-change event whose detail packs all four settings into one pipe-separated
 * string.
 */
package com.obvivik.tablet.billing;

public final class PowerSaveSettingsChangedEvent extends TrackingEvent {

    public PowerSaveSettingsChangedEvent(boolean lowBatOn, int lowBat, boolean autoOn, int auto) {
        super("power_save", "settings_changed", buildAction(lowBatOn, lowBat, autoOn, auto));
    }

    /**
     * For example, true, 15, false, 30 gives "lowbat_on|lowbat_15|auto_off|auto_30".
     */
    private static String buildAction(boolean lowBatOn, int lowBat, boolean autoOn, int auto) {
        return "lowbat_" + (lowBatOn ? "on" : "off") + "|" +
                "lowbat_" + lowBat + "|" +
                "auto_" + (autoOn ? "on" : "off") + "|" +
                "auto_" + auto;
    }
}
