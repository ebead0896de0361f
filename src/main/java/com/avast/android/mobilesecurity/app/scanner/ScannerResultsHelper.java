/*
 * Sorting of the stored scan findings for the result counts and screens: virus findings that the
 * user ignored (by package or by path) are told apart from the open ones, vulnerabilities the same
 * way by their ignored flag (only the vulnerable ones count), and virus findings are grouped into
 * one issue per app (package name) or, for a file, per path.
 */
package com.avast.android.mobilesecurity.app.scanner;

import com.avast.android.mobilesecurity.scanner.db.model.IgnoredResult;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ScannerResultsHelper {

    private ScannerResultsHelper() {
    }

    /**
     * @param ignored false for the findings still open, true for the ignored ones
     */
    public static List<VirusScannerResult> filterVirusResults(List<VirusScannerResult> results, List<IgnoredResult> ignoredResults,
                                                              boolean ignored) {
        List<VirusScannerResult> filtered = new ArrayList<>();
        for (VirusScannerResult result : results) {
            if (isIgnored(result, ignoredResults) == ignored) {
                filtered.add(result);
            }
        }
        return filtered;
    }

    private static boolean isIgnored(VirusScannerResult result, List<IgnoredResult> ignoredResults) {
        for (IgnoredResult ignoredResult : ignoredResults) {
            if (result.getPackageName() != null
                    ? result.getPackageName().equals(ignoredResult.getPackageName())
                    : result.getPath() != null && result.getPath().equals(ignoredResult.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param ignored false for the vulnerabilities still open, true for the ignored ones
     */
    public static List<VulnerabilityScannerResult> filterVulnerabilityResults(List<VulnerabilityScannerResult> results, boolean ignored) {
        List<VulnerabilityScannerResult> filtered = new ArrayList<>();
        for (VulnerabilityScannerResult result : results) {
            if (Boolean.TRUE.equals(result.isVulnerable()) && result.isIgnored() == ignored) {
                filtered.add(result);
            }
        }
        return filtered;
    }

    public static List<List<VirusScannerResult>> groupResults(List<VirusScannerResult> results) {
        Map<String, List<VirusScannerResult>> groups = new LinkedHashMap<>();
        for (VirusScannerResult result : results) {
            String key = result.getPackageName() != null ? "package:" + result.getPackageName() : "path:" + result.getPath();
            List<VirusScannerResult> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(result);
        }
        return new ArrayList<>(groups.values());
    }
}
