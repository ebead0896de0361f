/*
 * The account side of the billing provider: keeps the listeners that hear purchase and
 * licence-connect results and clears the account's licence ticket from the Avast account
 * provider when the billing state is cleared.
 */
package com.obvivik.tablet.billing;

import com.avast.android.billing.BillingController;
import com.avast.android.billing.LicenseRestorer;
import com.avast.android.sdk.billing.provider.avast.AvastProvider;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class BillingAccountManager {

    private final AvastProvider avastProvider;
    private final BillingController billingController;
    private final LicenseRestorer licenseRestorer;
    private final OffersListener offersListener;
    private final Set<PurchaseListener> purchaseListeners = new CopyOnWriteArraySet<>();
    private final Set<ConnectLicenseListener> connectLicenseListeners = new CopyOnWriteArraySet<>();

    public BillingAccountManager(AvastProvider avastProvider, BillingController billingController,
                            LicenseRestorer licenseRestorer, OffersListener offersListener) {
        this.avastProvider = avastProvider;
        this.billingController = billingController;
        this.licenseRestorer = licenseRestorer;
        this.offersListener = offersListener;
    }

    public void addPurchaseListener(PurchaseListener listener) {
        purchaseListeners.add(listener);
    }

    public void addConnectLicenseListener(ConnectLicenseListener listener) {
        connectLicenseListeners.add(listener);
    }

    /**
     * Forgets the licence ticket of the signed-in account.
     */
    public void clearAccount() {
        avastProvider.clearLicenseTicket();
    }
}
