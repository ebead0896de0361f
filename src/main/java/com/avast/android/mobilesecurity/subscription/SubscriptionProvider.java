package com.avast.android.mobilesecurity.subscription;

/**
 * What the user's subscription allows: a licence, the secure VPN, a running trial and its days
 * left. {@link LicenseStatus} answers it.
 */
public interface SubscriptionProvider {

    boolean isLicensed();

    boolean hasSecureVpn();

    boolean isInTrial();

    int getTrialDaysLeft();
}
