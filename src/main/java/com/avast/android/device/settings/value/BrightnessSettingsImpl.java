/*
 * Implements BrightnessSettings on top of Settings.System through the context's ContentResolver.
 * Every write first passes isAvailable and has its input clamped to 1–255. The manual level is
 * stored as is; before Android 4.2 the dummy activity is also launched so the screen shows the new
 * level. Auto-brightness is stored as a float on -1..1 under "screen_auto_brightness_adj",
 * converted by toAutoAdjust and toBrightnessLevel. Reads return -1 when nothing can be read.
 */
package com.avast.android.device.settings.value;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.obvivik.tablet.billing.AppLog;

import javax.inject.Inject;

public class BrightnessSettingsImpl implements BrightnessSettings {
    private final Context context;
    private final ContentResolver resolver;


    @Inject
    public BrightnessSettingsImpl(Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();
    }

    @Override
    public boolean isAvailable() {
        if (resolver == null) {
            AppLog.LOG.debug("Content resolver is null, not doing anything.");
            return false;
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(context)) {
                    AppLog.LOG.debug("Permission for Settings not granted");
                    return false;
                }
            }

            // The value read here is discarded; the call only probes that the setting exists, and
            // SettingNotFoundException marks it unavailable.
            Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
            return true;
        } catch (Settings.SettingNotFoundException e) {
            AppLog.LOG.debug(e,"Settings.System.SCREEN_BRIGHTNESS is not available.");
            return false;
        }
    }

    @Override
    public boolean setBrightness(int brightness) {
        if (!isAvailable()) {
            return false;
        }

        // Out-of-range input is clamped rather than rejected, so 0 is written as 1 and 300 is
        // written as 255.
        if (brightness < 1) {
            brightness = 1;
        } else if (brightness > 255) {
            brightness = 255;
        }

        // The putInt outcome is the return value; launching the dummy activity afterwards never
        // changes it.
        final boolean result = Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) { // OS lower than 4.2: Jelly Bean
            // bring up the dummy brightness activity so the change gets applied to the screen
            startDummyActivity(brightness);
        }

        return result;
    }

    private void startDummyActivity(int brightness){
        Intent activityIntent = new Intent(context, DummyScreenBrightnessActivity.class);
        // NEW_TASK is needed because the injected context need not be an Activity.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION
        );
        // Converts to the window's 0..1 fraction, so 255 becomes 1.0 and 128 becomes about 0.502.
        activityIntent.putExtra("brightness", brightness / 255f);
        context.startActivity(activityIntent);
    }

    @Override
    public int getBrightness() {
        if (resolver == null) {
            return -1;
        }

        try {
            return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            AppLog.LOG.debug(e,"Settings.System.SCREEN_BRIGHTNESS is not available.");
            return -1;
        }
    }

    @Override
    public boolean setAutoBrightness(int value) {
        if (!isAvailable()) {
            return false;
        }

        if (value < 1) {
            value = 1;
        } else if (value > 255) {
            value = 255;
        }

        float floatValue = toAutoAdjust(value);
        try {
            // A rejected value is caught and logged as a warning, after which the method falls
            // through to return false.
            return Settings.System.putFloat(resolver, "screen_auto_brightness_adj", floatValue);
        } catch (IllegalArgumentException e) {
            AppLog.LOG.warn(e, "Cannot set auto-brightness value: " + floatValue);
        }

        return false;
    }

    @Override
    public int getAutoBrightness() {
        if (resolver == null) {
            return -1;
        }

        try {
            final float result = Settings.System.getFloat(resolver, "screen_auto_brightness_adj");
            // A stored 0.0 maps to 128, because 0.5 × 255 = 127.5 rounds up.
            return toBrightnessLevel(result);
        } catch (Settings.SettingNotFoundException e) {
            AppLog.LOG.debug(e,"Settings.System.SCREEN_AUTO_BRIGHTNESS_ADJ is not available.");
        }

        // If the adjustment setting is missing, the manual level is returned instead, and that
        // level may itself be -1.
        return getBrightness();
    }

    /**
     * Transforms the extracted auto-brightness value to a brightness level
     * value that can be passed around. Normally, android system stores values from the interval <-1, 1>
     */
    private static int toBrightnessLevel(float value) {
        // Values outside -1..1 are reported as the midpoint 127 rather than extrapolated.
        if (value < -1.0f || value > 1.0f) {
            return 127; // 50% brightness
        }

        float normalized = (value + 1) / 2; // result will be from interval <0, 1>
        // -1 maps to 0, which is below the setters' minimum of 1, and 1 maps to 255.
        int brightness = Math.round(normalized * 255);
        return brightness;
    }

    /**
     * Transforms the supplied brightness level back to the system-default
     * value for auto-brightness. Normally, android system stores values from the interval <-1, 1>
     */
    private static float toAutoAdjust(int brightnessLevel) {
        if (brightnessLevel < 1 || brightnessLevel > 255) {
            return 0.0f; // middle of the interval <-1, 1>
        }

        // 255 gives 1.0, while 1 gives about -0.992, so values reaching this method from
        // setAutoBrightness never produce exactly -1.
        float level = 2 * brightnessLevel / 255f;
        float value = level - 1; // result will be from interval <-1, 1>
        return value;
    }
}
