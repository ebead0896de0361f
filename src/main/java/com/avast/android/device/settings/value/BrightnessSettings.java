/*
 * Contract for reading and writing screen brightness on a 1–255 scale, covering both the manual
 * level and the auto-brightness adjustment. isAvailable is the gate that implementations check
 * before any write.
 */
package com.avast.android.device.settings.value;

public interface BrightnessSettings {

    /**
     * @return <code>true</code> if the brightness value ({@link android.provider.Settings.System#SCREEN_BRIGHTNESS}) can be set
     */
    boolean isAvailable();

    /**
     * Sets a brightness level. If the level is lower than 1 or greater than 255, it is automatically set to the minimum or the maximum possible.
     * @param brightness 1-255 the brightness value to be set
     * @return <code>true</code> if the brightness value was successfully set
     */
    boolean setBrightness(int brightness);

    /**
     * No range or failure value is stated here; BrightnessSettingsImpl returns -1 when the level
     * cannot be read.
     */
    int getBrightness();

    /**
     * Values are the same as for {@link #setBrightness(int)}
     * @param value the auto-brightness value
     * @return if auto-brightness was successfully changed
     */
    boolean setAutoBrightness(int value);

    /**
     * @return auto-brightness level, or {@link #getBrightness()} if auto-brightness is not available
     */
    int getAutoBrightness();
}
