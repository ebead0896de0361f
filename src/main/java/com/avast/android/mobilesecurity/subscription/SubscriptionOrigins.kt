/*
 * Classifies origin and key strings by exact, case-sensitive match against three fixed lists, each
 * a static when expression whose else branch returns false for null or unknown input. The lists
 * overlap: eight of the ten VPN prompt origins are also purchase origins, and one lowercase key
 * appears in both the VPN prompt list and the first-run list. Changing one list never changes the
 * others.
 */
package com.avast.android.mobilesecurity.subscription

object SubscriptionOrigins {

    @JvmStatic
    fun isPurchaseOrigin(origin: String?) = when (origin) {
        "PURCHASE_SETTINGS_PIN_AND_PATTERN",
        "PURCHASE_SUPPORT_UPGRADE_BADGE",
        "PURCHASE_SUPPORT_CARD",
        "PURCHASE_REMOVE_ADS_CARD",
        "PURCHASE_ANTITHEFT_SETTINGS_TOOLBAR",
        "PURCHASE_APP_LOCKING_WARNING",
        "PURCHASE_APP_LOCKING_TOOLBAR",
        "PURCHASE_VAULT_MAIN_FRAGMENT_UPGRADE_BADGE",
        "PURCHASE_APP_LOCKING_NOTIFICATION",
        "PURCHASE_APP_LOCKING_CARD",
        "PURCHASE_APP_LOCKING_DIALOG",
        "PURCHASE_HELP",
        "PURCHASE_GENERIC_CARD",
        "MATRIX_CARD_REMOVE_ADS",
        "MATRIX_CARD_APPLOCKING",
        "WIFI_ISSUES_HEADER",
        "WIFI_ISSUES_VPN_CARD",
        "VPN_FROM_WIFI_ISSUES_DIALOG",
        "VPN_FROM_WIFI_SCAN_COMPLETE_DIALOG",
        "WIFI_RESULTS_HEADER_CONNECT_VPN",
        "VPN_ACTIVITY",
        "NEW_NETWORK_DIALOG",
        "SENSITIVE_WEB_CONTENT_ALERT",
        "ANTI_THEFT_PIN_SECURITY_SETTING",
        "ANTI_THEFT_SIM_SECURITY_SETTING",
        "ANTI_THEFT_THEFTIE_SETTING",
        "ANTI_THEFT_THEFTIE_CHECK",
        "UPGRADE_APPLOCKING_NOTIFICATION_DOWNGRADE",
        "UPGRADE_APPLOCKING_ACTIVITY_SHEET",
        "LAST_KNOWN_LOCATION_LOW_BATTERY_ALERT",
        "SIDE_DRAWER" -> true
        else -> false
    }

    /**
     * AUTO_SCAN_WITHOUT_DIALOG_FINISHED_SAFE and first_run_vpn_804 are the two entries not also in
     * the purchase list.
     */
    @JvmStatic
    fun isVpnPromptOrigin(origin: String?) = when (origin) {
        "WIFI_ISSUES_HEADER",
        "WIFI_ISSUES_VPN_CARD",
        "VPN_FROM_WIFI_ISSUES_DIALOG",
        "VPN_FROM_WIFI_SCAN_COMPLETE_DIALOG",
        "WIFI_RESULTS_HEADER_CONNECT_VPN",
        "VPN_ACTIVITY",
        "NEW_NETWORK_DIALOG",
        "SENSITIVE_WEB_CONTENT_ALERT",
        "AUTO_SCAN_WITHOUT_DIALOG_FINISHED_SAFE",
        "first_run_vpn_804" -> true
        else -> false
    }

    /**
     * Entries mix uppercase and lowercase spellings, so callers must pass the key exactly as
     * listed.
     */
    @JvmStatic
    fun isFirstRunKey(key: String?) = when (key) {
        "first_run_vpn_804",
        "FIRST_RUN_FEATURES",
        "first_run_ads_consent_01",
        "FIRST_RUN_EMOTIONAL" -> true
        else -> false
    }

}
