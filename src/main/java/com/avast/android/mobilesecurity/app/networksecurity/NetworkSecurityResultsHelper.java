/*
 * Records and clears the user's choice to ignore network security findings through
 * IgnoredResultDao, and splits lists of findings into ignored and not-ignored parts. An ignored
 * entry is keyed by network SSID, default gateway MAC, scan type and issue type, all taken from
 * the finding. The two static filters compare every finding against every ignored entry using the
 * ignored entry's equals. They keep the input order and cost results times ignored comparisons.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityIgnoredResult;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NetworkSecurityResultsHelper {

    private final IgnoredResultDao resultDao;

    @Inject
    public NetworkSecurityResultsHelper(IgnoredResultDao resultDao) {
        this.resultDao = resultDao;
    }

    /**
     * Database failures are logged and swallowed, so the caller gets no signal that the finding
     * was not stored.
     */
    public void ignoreResult(NetworkSecurityResult result) {
        try {
            NetworkSecurityIgnoredResult ignoredResult = new NetworkSecurityIgnoredResult(
                    result.getNetworkSsid(), result.getDefaultGatewayMac(), result.getScanType(), result.getIssueType());
            resultDao.createOrUpdate(ignoredResult);
        } catch (SQLException e) {
            FeatureTags.networkSecurity.e(e, "Failed to ignore network security result.");
        }
    }

    /**
     * Removal uses the same four-part key as ignoreResult, and a failure here is also only logged.
     */
    public void unignoreResult(NetworkSecurityResult result) {
        try {
            resultDao.removeIgnoredResult(result.getNetworkSsid(), result.getDefaultGatewayMac(), result.getScanType(), result.getIssueType());
        } catch (SQLException e) {
            FeatureTags.networkSecurity.e(e, "Failed to unignore network security result.");
        }
    }

    /**
     * Returns only the findings that do match an ignored entry, the complement of
     * keepUnignoredResults. Example: results [A, B, C] with one ignored entry equal to B gives
     * [B]. A null ignored list gives an empty list, while a null result list gives null.
     */
    public static List<NetworkSecurityResult> excludeIgnoredResults(List<NetworkSecurityResult> results, List<NetworkSecurityIgnoredResult> ignoredResults) {
        if (results == null) {
            return null;
        }
        if (ignoredResults == null) {
            return new ArrayList<>();
        }
        List<NetworkSecurityResult> onlyIgnoredResults = new ArrayList<>();
        int resultsSize = results.size();
        int ignoredResultsSize = ignoredResults.size();
        for (int i = 0; i < resultsSize; i++) {
            for (int j = 0; j < ignoredResultsSize; j++) {
                if (ignoredResults.get(j).equals(results.get(i))) {
                    onlyIgnoredResults.add(results.get(i));
                    // Stopping at the first match adds a finding once, even when several ignored
                    // entries equal it.
                    break;
                }
            }
        }
        return onlyIgnoredResults;
    }

    /**
     * The same example gives [A, C]. With a null or empty ignored list, the input list itself is
     * returned rather than a copy, so changes to the returned list affect the caller's list.
     */
    public static List<NetworkSecurityResult> keepUnignoredResults(List<NetworkSecurityResult> results, List<NetworkSecurityIgnoredResult> ignoredResults) {
        if (results == null) {
            return null;
        }
        if (ignoredResults == null || ignoredResults.isEmpty()) {
            return results;
        }
        List<NetworkSecurityResult> unignoredResults = new ArrayList<>();
        int resultsSize = results.size();
        int ignoredResultsSize = ignoredResults.size();
        for (int i = 0; i < resultsSize; i++) {
            boolean ignored = false;
            for (int j = 0; j < ignoredResultsSize; j++) {
                if (ignoredResults.get(j).equals(results.get(i))) {
                    ignored = true;
                    break;
                }
            }
            if (!ignored) {
                unignoredResults.add(results.get(i));
            }
        }
        return unignoredResults;
    }
}
