package com.avast.android.sdk.billing.model;

/**
 * What the backend says about a licence beyond its features: how it is held (trial, paid, ...),
 * its paid and trial periods and who took the payment.
 */
public class LicenseInfo {

    public enum LicenseMode {
        UNKNOWN, FREE, PAID, TRIAL, GRACE
    }

    public enum PaymentProvider {
        UNKNOWN, INTERNAL, INTERNAL_TEST, GOOGLE_PLAY, APPLE_STORE, APPLE_STORE_MAC, DIGITAL_RIVER,
        CLEVER_BRIDGE, NEXWAY, FORTUMO
    }

    private final LicenseMode licenseMode;
    private final Period periodPaid;
    private final Period periodTrial;
    private final PaymentProvider paymentProvider;

    public LicenseInfo(LicenseMode licenseMode, Period periodPaid, Period periodTrial, PaymentProvider paymentProvider) {
        this.licenseMode = licenseMode;
        this.periodPaid = periodPaid;
        this.periodTrial = periodTrial;
        this.paymentProvider = paymentProvider;
    }

    public LicenseMode getLicenseMode() {
        return licenseMode;
    }

    public Period getPeriodPaid() {
        return periodPaid;
    }

    public Period getPeriodTrial() {
        return periodTrial;
    }

    public PaymentProvider getPaymentProvider() {
        return paymentProvider;
    }
}
