/*
 * Tracking event in the wifi_scan category, plus a helper that turns integer issue codes into
 * fixed names.
 */
package com.obvivik.tablet.billing;

public class WifiScanIssueEvent extends TrackingEvent {

    public WifiScanIssueEvent(final String action, final String label) {
        super("wifi_scan", action, label);
    }

    /**
     * Maps codes 1 through 10 to names, e.g. issueName(9) returns "ISSUE_DNS_HIJACK". Zero,
     * negative or larger codes all give "UNKNOWN", so the result is never null.
     */
    public static String issueName(final int issue) {
        switch (issue) {
            case 1:
                return "ISSUE_ENCRYPTION_UNKNOWN";
            case 2:
                return "ISSUE_ENCRYPTION_NONE";
            case 3:
                return "ISSUE_ENCRYPTION_WEAK";
            case 4:
                return "ISSUE_WEAK_ROUTER_PASSWORD";
            case 5:
                return "ISSUE_VULNERABILITIES_UNKNOWN";
            case 6:
                return "ISSUE_VULNERABILITIES_ROM0";
            case 7:
                return "ISSUE_ACCESSIBLE_ROUTER";
            case 8:
                return "ISSUE_WEAK_WIFI_PASSWORD";
            case 9:
                return "ISSUE_DNS_HIJACK";
            case 10:
                return "ISSUE_IPV6";
            default:
                return "UNKNOWN";
        }
    }
}
