/*
 * Holds referrer strings for store links. Each is built once by MarketUtils.buildCampaignParams
 * from a fixed source, a medium, an optional content value and a campaign name. Every field
 * chooses between two package names or two campaign names through the BuildFlavor check during
 * class initialisation. The fields are implicitly public static final, and the interface is
 * package-private, so MarketLinks re-exports what outside code needs.
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.util.BuildFlavor;

interface CampaignParams {

    String cleanerPackageName = (BuildFlavor.isSonyTablet()) ?
            "com.s.cleaner" : "com.ixvozo.cleaner";

    String menuCampaign = MarketUtils.buildCampaignParams("GAVP", "menu", null,
            (BuildFlavor.isSonyTablet()) ? "mxp_menu_GAVP-SONY" : "mxp_menu_GAVP");

    String safeCleanFlowCampaign = MarketUtils.buildCampaignParams("GAVP", "safe-clean-flow-v3", null,
            (BuildFlavor.isSonyTablet()) ? "mxp_safe-clean-flow-v3_GAVP-SONY" : "mxp_safe-clean-flow-v3_GAVP");

    String newWifiCampaign = MarketUtils.buildCampaignParams("GAVP", "new-wifi-detected", null,
            (BuildFlavor.isSonyTablet()) ? "mxp_new-wifi-detected_GAVP-SONY" : "mxp_new-wifi-detected_GAVP");

    String wifiScanCampaign = MarketUtils.buildCampaignParams("GAVP", "wifiscan-card", "protect-your-privacy",
            (BuildFlavor.isSonyTablet()) ? "mxp_wifiscan-card_GAVP-SONY" : "mxp_wifiscan-card_GAVP");

    String sensitiveContentCampaign =
            MarketUtils.buildCampaignParams("GAVP", "sensitive-content-alert", "secureline",
                    (BuildFlavor.isSonyTablet()) ? "mxp-sensitive-content-alert_GAVP-SONY" : "mxp-sensitive-content-alert_GAVP");
}
