/*
 * What the scanner's stored results add up to: threats (detections not on the ignore list), risks
 * (vulnerabilities that are present and not ignored), and how many findings the user ignored.
 */
package com.avast.android.mobilesecurity.scanner.rx;

public class ScannerResultsSummary {

    private final int threatCount;
    private final int riskCount;
    private final int ignoredCount;

    public ScannerResultsSummary(int threatCount, int riskCount, int ignoredCount) {
        this.threatCount = threatCount;
        this.riskCount = riskCount;
        this.ignoredCount = ignoredCount;
    }

    public int getThreatCount() {
        return threatCount;
    }

    public int getRiskCount() {
        return riskCount;
    }

    public int getIgnoredCount() {
        return ignoredCount;
    }

    /**
     * Issues beyond the counted ones: those the user ignored. They are no threats or risks, yet a
     * scan that left them is not shown as fully resolved.
     */
    public int getAdditionalIssueCount() {
        return ignoredCount;
    }

    public int getIssueCount() {
        return threatCount + riskCount;
    }

    public boolean hasThreats() {
        return threatCount > 0;
    }

    public boolean hasIssues() {
        return getIssueCount() > 0;
    }

    @Override
    public String toString() {
        return "ScannerResultsSummary{threats=" + threatCount + ", risks=" + riskCount + ", ignored=" + ignoredCount + "}";
    }
}
