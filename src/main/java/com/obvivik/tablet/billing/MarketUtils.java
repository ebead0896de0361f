/*
 * Builds store deep links. buildCampaignParams joins utm key-value pairs into one string, and
 * buildMarketUri attaches that string as the referrer query parameter of a market details URI.
 */
package com.obvivik.tablet.billing;

import android.net.Uri;
import android.text.TextUtils;

final class MarketUtils {

    private static final Uri marketBaseUri = Uri.parse("market://details");

    /**
     * Builds an Uri to be used in an intent to open Play.
     * @param targetAppPackageName The package name of the target application.
     * @param campaignParams The campaign parameters - may be built by buildCampaignParams.
     */
    static Uri buildMarketUri(String targetAppPackageName, String campaignParams) {
        // The id goes in through encodedQuery and is not escaped, while appendQueryParameter
        // encodes the referrer. A campaign "utm_source=A&utm_medium=b" therefore becomes
        // referrer=utm_source%3DA%26utm_medium%3Db after id=pkg.
        return marketBaseUri.buildUpon()
                .encodedQuery("id=" + targetAppPackageName)
                .appendQueryParameter("referrer", campaignParams)
                .build();
    }

    /**
     * Builds a campaign param string.
     * @param campaignSource May be null in which case the utm_source argument is omitted.
     * @param campaignMedium May be null in which case the utm_medium argument is omitted.
     */
    static String buildCampaignParams(
            String campaignSource, String campaignMedium, String campaignContent, String campaignName) {
        StringBuilder sb = new StringBuilder();

        // Fixed order of source, medium, content, campaign, with null or empty values skipped.
        // ("GAVP", "menu", null, "x") yields "utm_source=GAVP&utm_medium=menu&utm_campaign=x", and
        // all-empty input yields "".
        if (!TextUtils.isEmpty(campaignSource))
            appendParam(sb, "utm_source", campaignSource);

        if (!TextUtils.isEmpty(campaignMedium))
            appendParam(sb, "utm_medium", campaignMedium);


        if (!TextUtils.isEmpty(campaignContent))
            appendParam(sb, "utm_content", campaignContent);

        if (!TextUtils.isEmpty(campaignName))
            appendParam(sb, "utm_campaign", campaignName);

        return sb.toString();
    }

    private static void appendParam(StringBuilder sb, String paramName, String paramValue) {
        // The separator is added only once something has been written, so the first pair has no
        // leading ampersand; values are appended without encoding.
        if (sb.length() > 0)
            sb.append("&");

        sb.append(paramName);
        sb.append("=");
        sb.append(paramValue);
    }
}
