/*
 * Maps each tracked setting to its SharedPreferences key and a numeric code. It also turns the
 * stored value into a display string. fromKey resolves a constant from either form of its name.
 * readAsString picks the preference type by constant: a scan interval name, "on"/"off" for flags
 * and counts, or an empty string.
 */
package com.obvivik;

import android.content.SharedPreferences;

import com.obvivik.ui.settings.ScanSettings.ScanInterval;

public class PreferenceKeys
{
    public static class SettingKeyGroup
    {
        public static enum SettingKey
        {
            /**
             * Each constant pairs the SharedPreferences key it reads with a numeric code running 1
             * to 20 in declaration order.
             */
            licenceType( "licenceType", 1 ), myAccount( "myAccount", 2 ), varCode( "varCode", 3 ),

            controlGroup( "control_group", 4 ), auto_scan_interval( "auto_scan_interval", 5 ),

            antitheft( "xx66", 6 ), admin( "isAdminEnabled", 7 ), cameraTrap( "camera_trap", 8 ), deviceLock( "sim_change_lock", 9 ),

            appLock( "appLock", 10 ), autoPowerSave( "auto_power_save_on", 11 ), avWidget( "avWidget", 12 ), callsBlocked( "blockedContactsCount", 13 ), dataUsage(
                    "traffic_counter_on", 14 ),

            chargeScreen( "chargeScreen", 15 ), vault( "keyVaultItemsCount", 16 ),

            settings_call_log( "call_logs_notification_alert", 17 ), settings_browsing_history( "browsing_history_notification_alert", 18 ), settings_sensitive_apps(
                    "sensitive_apps_notification_alert", 19 ), secured_search( "secured_search_state", 20 );

            public String key;
            public int code;

            private SettingKey( String key, int code )
            {
                this.key = key;
                this.code = code;
            }

            /**
             * Matches either the constant's name or its stored key, so "control_group" and
             * "controlGroup" both give controlGroup. It returns the first match in declaration
             * order, or null when nothing matches.
             */
            public static SettingKey fromKey( String key )
            {
                for( SettingKey k : values() )
                {
                    if( k.name().equals( key ) || k.key.equals( key ) )
                    {
                        return k;
                    }
                }
                return null;
            }

            public String toOnOff( boolean value )
            {
                return value ? "on" : "off";
            }

            // Reads the stored preference and reports it as a display value
            public String readAsString( SharedPreferences prefs )
            {
                switch( this )
                {
                    case licenceType:
                    case myAccount:
                    case varCode:
                        // Account fields give no display value.
                        return "";

                    case auto_scan_interval:
                        // Reads by name(), which equals the key for this constant. A missing value
                        // reaches ScanInterval.fromValue as -1.
                        return ScanInterval.fromValue( prefs.getLong( name(), -1 ) ).name();

                    case controlGroup:
                    case settings_call_log:
                    case settings_browsing_history:
                    case settings_sensitive_apps:
                    case antitheft:
                    case admin:
                    case dataUsage:
                    case cameraTrap:
                    case deviceLock:
                    case appLock:
                    case autoPowerSave:
                    case avWidget:
                    case secured_search:
                        // A missing preference reads as false, giving "off".
                        return toOnOff( prefs.getBoolean( key, false ) );

                    case callsBlocked:
                    case vault:
                        // Counts show "on" only when above zero: a missing count (-1) or 0 gives
                        // "off", and 3 gives "on".
                        return toOnOff( prefs.getInt( key, -1 ) > 0 );

                    default:
                        return "";
                }
            }
        }
    }
}
