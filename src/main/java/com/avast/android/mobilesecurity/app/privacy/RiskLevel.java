/*
 * Puts an intrusiveness score into one of three bands: below 33 is low, 33 up to but not including
 * 66 is medium, and 66 and above is high.
 */
package com.avast.android.mobilesecurity.app.privacy;

class RiskLevel {

    static boolean isHighRisk(float score) {
        return score >= 66;
    }

    static boolean isMediumRisk(float score) {
        return score >= 33 && score < 66;
    }

    static boolean isLowRisk(float score) {
        // NaN fails every comparison, so all three methods return false for it.
        return score < 33;
    }
}
