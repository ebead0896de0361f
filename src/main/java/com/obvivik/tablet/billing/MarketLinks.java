/*
 * Public catalogue of store-page URIs, each made by MarketUtils.buildMarketUri from a package name
 * and a CampaignParams referrer. All fields are built when the class is first initialised, so
 * touching any one of them builds every URI and also initialises CampaignParams. Most entries
 * share the menu campaign; the last four pair a package with a flow-specific campaign.
 */
package com.obvivik.tablet.billing;

import android.net.Uri;

@SuppressWarnings("unused")
public final class MarketLinks {

    /**
     * Re-exported here because CampaignParams is not visible outside this package.
     */
    public static final String cleanerPackageName = CampaignParams.cleanerPackageName;

    public static final Uri alarmClockUri = MarketUtils.buildMarketUri("com.alarmclock.xtreme.free", CampaignParams.menuCampaign);
    public static final Uri batterySaverUri = MarketUtils.buildMarketUri("com.avast.android.batterysaver", CampaignParams.menuCampaign);
    public static final Uri cleanerUri = MarketUtils.buildMarketUri("com.avast.android.cleaner", CampaignParams.menuCampaign);
    public static final Uri passwordManagerUri = MarketUtils.buildMarketUri("com.avast.android.passwordmanager", CampaignParams.menuCampaign);
    public static final Uri wFinderUri = MarketUtils.buildMarketUri("com.avast.android.wfinder", CampaignParams.menuCampaign);
    public static final Uri flayvrUri = MarketUtils.buildMarketUri("com.flayvr.flayvr", CampaignParams.menuCampaign);

    /**
     * Holds the same URI value as alarmClockUri; in the same way, the second and third flayvr URIs
     * match flayvrUri.
     */
    public static final Uri alarmClockSecondUri = MarketUtils.buildMarketUri("com.alarmclock.xtreme.free", CampaignParams.menuCampaign);

    public static final Uri avgCleanerUri = MarketUtils.buildMarketUri("com.ixvozo.cleaner", CampaignParams.menuCampaign);
    public static final Uri flayvrSecondUri = MarketUtils.buildMarketUri("com.flayvr.flayvr", CampaignParams.menuCampaign);

    public static final Uri alarmClockThirdUri = MarketUtils.buildMarketUri("com.alarmclock.xtreme.free", CampaignParams.menuCampaign);

    public static final Uri sCleanerUri = MarketUtils.buildMarketUri("com.s.cleaner", CampaignParams.menuCampaign);

    public static final Uri flayvrThirdUri = MarketUtils.buildMarketUri("com.flayvr.flayvr", CampaignParams.menuCampaign);

    public static final Uri vpnUri = MarketUtils.buildMarketUri("com.ixvozo.android.vpn", CampaignParams.menuCampaign);

    /**
     * Takes the flavor-dependent cleaner package rather than a fixed name, so this link follows
     * the build flavor.
     */
    public static final Uri cleanerCampaignUri =
            MarketUtils.buildMarketUri(CampaignParams.cleanerPackageName, CampaignParams.safeCleanFlowCampaign);

    public static final Uri vpnNewWifiUri =
            MarketUtils.buildMarketUri("com.ixvozo.android.vpn", CampaignParams.newWifiCampaign);

    public static final Uri vpnWifiScanUri =
            MarketUtils.buildMarketUri("com.ixvozo.android.vpn", CampaignParams.wifiScanCampaign);

    public static final Uri vpnSensitiveUri =
            MarketUtils.buildMarketUri("com.ixvozo.android.vpn", CampaignParams.sensitiveContentCampaign);
}
