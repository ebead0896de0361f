/*
 * Contract for querying the app's license: licensed, trial and expired state, product-specific
 * checks, remaining trial days, product info and ids, and a listening session for purchase
 * restores. It extends UiListener, so implementations are also notified when the billing UI is
 * ready.
 */
package com.avast.android.mobilesecurity.subscription;

import com.obvivik.tablet.billing.ProductInfo;
import com.obvivik.tablet.billing.UiListener;
import com.avast.android.mobilesecurity.util.BuildFlavor;

import java.util.List;

public interface LicenseStatus extends UiListener, SubscriptionProvider {

    void initialize();

    boolean isLicensed();

    boolean isSecureVpnAndroid();

    boolean isSecureVpn();

    boolean hasSecureVpn();

    boolean isGclnPro();

    boolean isInTrial();

    boolean isExpired();

    boolean hasAccess();

    int getTrialDaysLeft();

    boolean isTrialAvailable();

    ProductInfo getLicenseInfo();

    ProductInfo getPurchaseInfo();

    List<String> getProductIds();

    int getLicenseType();

    String getLicenseToken();

    void startListening();

    boolean isListening();

    void stopListening();

    /** Settings > Subscription's unlink: this device forgets the licence of the account. */
    void unlinkLicense();

    /** App locking's missing-permission dialog stays away once the licence has lapsed (locking went off for that). */
    default boolean isMissingDialogSuppressed() {
        return isExpired();
    }

    /** A purchase happens in the app (not on an outside store page, as the partner-store and operator builds do). */
    default boolean isInAppBillingAvailable() {
        return !(BuildFlavor.isPartnerStoreFree() || BuildFlavor.isPartnerStoreLatam() || BuildFlavor.isOperatorBuild());
    }
}
