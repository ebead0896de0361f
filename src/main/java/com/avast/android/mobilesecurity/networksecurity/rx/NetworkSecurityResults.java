package com.avast.android.mobilesecurity.networksecurity.rx;

import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsHelper;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityIgnoredResult;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityPromoResult;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityScanInfo;

import java.util.Collections;
import java.util.List;

/**
 * What is known of one network's security: its last scan (null: never scanned), the problems
 * found, the ones the user ignores, and its promotions. The issues are the problems not ignored.
 */
public class NetworkSecurityResults {

    private final NetworkSecurityKey networkKey;
    private final NetworkSecurityScanInfo scanInfo;
    private final List<NetworkSecurityResult> results;
    private final List<NetworkSecurityIgnoredResult> ignoredResults;
    private final List<NetworkSecurityPromoResult> promoResults;

    public NetworkSecurityResults(NetworkSecurityKey networkKey, NetworkSecurityScanInfo scanInfo,
                                  List<NetworkSecurityResult> results, List<NetworkSecurityIgnoredResult> ignoredResults,
                                  List<NetworkSecurityPromoResult> promoResults) {
        this.networkKey = networkKey;
        this.scanInfo = scanInfo;
        this.results = results;
        this.ignoredResults = ignoredResults;
        this.promoResults = promoResults;
    }

    public NetworkSecurityKey getNetworkKey() {
        return networkKey;
    }

    public NetworkSecurityScanInfo getScanInfo() {
        return scanInfo;
    }

    /**
     * The problems the user does not ignore (the results screen lists these); null when nothing is stored.
     */
    public List<NetworkSecurityResult> getResults() {
        return NetworkSecurityResultsHelper.keepUnignoredResults(results, ignoredResults);
    }

    public List<NetworkSecurityIgnoredResult> getIgnoredResults() {
        return ignoredResults;
    }

    public List<NetworkSecurityPromoResult> getPromoResults() {
        return promoResults;
    }

    /**
     * The problems the user does not ignore.
     */
    public List<NetworkSecurityResult> getIssues() {
        List<NetworkSecurityResult> issues = NetworkSecurityResultsHelper.keepUnignoredResults(results, ignoredResults);
        return issues != null ? issues : Collections.<NetworkSecurityResult>emptyList();
    }

    public boolean hasIssues() {
        return !getIssues().isEmpty();
    }

    /**
     * The network the results belong to (its SSID, with the gateway MAC as its BSSID), or null when
     * no network is known.
     */
    public NetworkSecurityKey getWifiInfo() {
        return networkKey != null && networkKey.hasWifi() ? networkKey : null;
    }

    /**
     * The same network as getWifiInfo (the status notification names it).
     */
    public NetworkSecurityKey getNetworkInfo() {
        return getWifiInfo();
    }

    /**
     * Promos (VPN, auto scan) are offered only for a network that was scanned.
     */
    public boolean isPromoEnabled() {
        return scanInfo != null;
    }

    /**
     * True when a promo that the user did not dismiss warns about this network.
     */
    public boolean hasWifiWarning() {
        if (!isPromoEnabled() || promoResults == null) {
            return false;
        }
        for (NetworkSecurityPromoResult promo : promoResults) {
            if (!promo.isIgnored()) {
                return true;
            }
        }
        return false;
    }
}
