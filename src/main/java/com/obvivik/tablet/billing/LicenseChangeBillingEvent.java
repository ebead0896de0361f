/*
 * Event carrying a new and a current license for a session. Instances come only from create, which
 * returns them typed as BaseEvent.
 */
package com.obvivik.tablet.billing;

public class LicenseChangeBillingEvent extends BaseEvent {

    private final com.avast.android.billing.LicenseInfo2 newLicense;
    /**
     * eventName is never reassigned in this class and is read only by toString.
     */
    private String eventName = "license_change";
    private final com.avast.android.billing.LicenseInfo2 currentLicense;

    private LicenseChangeBillingEvent(String theSession, com.avast.android.billing.LicenseInfo2 newLicense, com.avast.android.billing.LicenseInfo2 currentLicense) {
        super(theSession);
        this.newLicense = newLicense;
        this.currentLicense = currentLicense;
    }

    public com.avast.android.billing.LicenseInfo2 getNewLicense() {
        return newLicense;
    }

    public com.avast.android.billing.LicenseInfo2 getCurrentLicense() {
        return currentLicense;
    }

    public static BaseEvent create(String theSession, com.avast.android.billing.LicenseInfo2 newLicense, com.avast.android.billing.LicenseInfo2 currentLicense) {
        return new LicenseChangeBillingEvent(theSession, newLicense, currentLicense);
    }

    @Override
    public String toString() {
        // The text uses the labels LicenseChangeEvent, mNewLicense, mCurrentLicense and mSession
        // rather than the field names, and prints each license through its own toString, or as
        // null.
        return "LicenseChangeEvent{" +
                "eventName='" + eventName + '\'' +
                ", mNewLicense=" + newLicense +
                ", mCurrentLicense=" + currentLicense +
                ", mSession='" + sessionName + '\'' +
                '}';
    }

}
