/*
 * Static factories that build Android Bundle extras for commands, each putting values under fixed
 * string keys. Most take a boolean and store it under a set_ key. The active/minutes pair and the
 * call-SMS mode are built through private helpers. The key strings are the only link to whoever
 * reads the Bundle, so a renamed key silently yields a missing value there rather than a compile
 * error.
 */
package com.obvivik.tablet.billing;

import android.os.Bundle;
import android.text.TextUtils;

public class CommandBundles {

    /**
     * Delegates to createActiveMinutesBundle, so the result always has active=true plus minutes;
     * for example, 15 gives {active: true, minutes: 15}. There is no range check, so zero or
     * negative minutes pass through unchanged.
     */
    public static Bundle createMinutesBundle(int minutes){
        return createActiveMinutesBundle(minutes);
    }

    /**
     * Produces only {active: false} with no minutes key, so a reader must not expect minutes when
     * active is false.
     */
    public static Bundle createInactiveBundle(){
        return createActiveBundle(false);
    }

    /**
     * Same as the phone variant with a null phone, so no phone_number key is written.
     */
    public static Bundle createCcModeBundle(boolean callsEnabled, boolean smsEnabled){
        return createCcModeBundleWithPhone(callsEnabled, smsEnabled, null);
    }

    public static Bundle createCcModeBundleWithPhone(boolean callsEnabled, boolean smsEnabled, String phone){
        Bundle result = new Bundle();
        // TextUtils.isEmpty treats null and an empty string alike, so the key is left out for both
        // rather than stored empty.
        if (false == TextUtils.isEmpty(phone)) {
            result.putString("phone_number", phone);
        }
        // Maps the two flags to a CallSmsMode and stores that mode's numeric value, so the Bundle
        // holds an int, not the enum. For example, calls=true and sms=false store whatever int
        // CallSmsMode.find gives for that pair.
        result.putInt("cc_mode", CallSmsMode.find(callsEnabled, smsEnabled).getNumericValue());
        return result;
    }

    /**
     * This and each boolean factory below create a new Bundle per call, so a caller may change its
     * result without affecting any other Bundle.
     */
    public static Bundle createLockBundle(boolean locked){
        Bundle result = new Bundle();
        result.putBoolean("set_lock", locked);
        return result;
    }

    public static Bundle createAutoEnableGpsBundle(boolean enabled){
        Bundle result = new Bundle();
        result.putBoolean("set_auto_enable_gps", enabled);
        return result;
    }

    public static Bundle createBlockSettingsBundle(boolean enabled){
        Bundle result = new Bundle();
        result.putBoolean("set_block_settings", enabled);
        return result;
    }

    public static Bundle createBlockUsbDebuggingBundle(boolean enabled){
        Bundle result = new Bundle();
        result.putBoolean("set_block_usb_debugging", enabled);
        return result;
    }

    public static Bundle createForceDataBundle(boolean enabled){
        Bundle result = new Bundle();
        result.putBoolean("set_force_data", enabled);
        return result;
    }

    public static Bundle createTextBundle(String text){
        Bundle result = new Bundle();
        // The text is stored as given; a null text is put as a null value under the key.
        result.putString("text", text);
        return result;
    }

    public static Bundle createMakeLostAfterSimChangeBundle(boolean lost){
        Bundle result = new Bundle();
        result.putBoolean("set_make_lost_after_sim_change", lost);
        return result;
    }

    public static Bundle createMakeLostWhenBtDisconnectedBundle(boolean lost){
        Bundle result = new Bundle();
        result.putBoolean("set_make_lost_when_bt_disconnected", lost);
        return result;
    }

    public static Bundle createProtectionBundle(boolean enabled){
        Bundle result = new Bundle();
        result.putBoolean("set_protection", enabled);
        return result;
    }

    public static Bundle createRecordAudioWhenLostBundle(boolean enabled){
        Bundle result = new Bundle();
        result.putBoolean("set_record_audio_when_lost", enabled);
        return result;
    }

    public static Bundle createReportLocationSmsBundle(boolean enabled){
        Bundle result = new Bundle();
        result.putBoolean("set_report_location_sms_myavast", enabled);
        return result;
    }

    public static Bundle createReportSimChangeSmsBundle(boolean enabled){
        Bundle result = new Bundle();
        result.putBoolean("set_report_sim_change_sms_myavast", enabled);
        return result;
    }

    public static Bundle createSendLocationWhenLostBundle(boolean enabled){
        Bundle result = new Bundle();
        result.putBoolean("set_send_location_when_lost", enabled);
        return result;
    }

    public static Bundle createSendLocationWhenLowBatteryBundle(boolean enabled){
        Bundle result = new Bundle();
        result.putBoolean("set_send_location_when_low_battery", enabled);
        return result;
    }

    public static Bundle createSendPersonalDataWhenLostBundle(boolean enabled){
        Bundle result = new Bundle();
        result.putBoolean("set_send_personal_data_when_lost", enabled);
        return result;
    }

    public static Bundle createSendPersonalDataWhenLowBatteryBundle(boolean enabled){
        Bundle result = new Bundle();
        result.putBoolean("set_send_personal_data_when_low_battery", enabled);
        return result;
    }

    public static Bundle createSmsSendingAllowedBundle(boolean enabled){
        Bundle result = new Bundle();
        result.putBoolean("set_sms_sending_allowed", enabled);
        return result;
    }

    public static Bundle createSirenBundle(boolean enabled){
        Bundle result = new Bundle();
        result.putBoolean("set_siren", enabled);
        return result;
    }

    public static Bundle createTakeTheftieWhenLostBundle(boolean enabled){
        Bundle result = new Bundle();
        result.putBoolean("set_take_theftie_when_lost", enabled);
        return result;
    }



    private static Bundle createActiveMinutesBundle(int minutes){
        // Builds on createActiveBundle(true), so active and minutes end up in the same Bundle.
        Bundle result = createActiveBundle(true);
        result.putInt("minutes", minutes);
        return result;
    }

    /**
     * Shared base for the active and inactive bundles; every Bundle made here holds the active
     * key.
     */
    private static Bundle createActiveBundle(boolean active){
        Bundle result = new Bundle();
        result.putBoolean("active", active);
        return result;
    }
}
