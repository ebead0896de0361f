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

    public List<NetworkSecurityResult> getResults() {
        return results;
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
}
