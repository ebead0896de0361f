/*
 * Developer overrides read from a separate preferences file (DevSettings): bus logging, the view
 * server, and a stored licence type and trial length that stand in for billing's answer. -1 as
 * licence type means nothing is stored, so billing decides.
 */
package com.avast.android.mobilesecurity.settings;

public interface LicenseSettings {

    boolean isBusLoggingEnabled();

    boolean isViewServerEnabled();

    int getMockProLicenceProductType();

    int getMockTrialDaysLeft();

    default int getLicenseType() {
        return getMockProLicenceProductType();
    }

    default int getStoredTrialDays() {
        return getMockTrialDaysLeft();
    }
}
