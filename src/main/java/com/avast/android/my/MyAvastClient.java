/*
 * Client of the MyAvast service: it holds the license request to report and listens to the
 * producer of the user's consent bundles, keeping the latest one. The MyAvast server is outside
 * this app, so nothing is sent from here; the client keeps what would be reported.
 */
package com.avast.android.my;

import android.os.Bundle;

import com.avast.android.my.internal.Logger;
import com.obvivik.tablet.billing.BundleProducer;
import com.obvivik.tablet.billing.ResultListener;

public class MyAvastClient implements ResultListener {

    private final HttpClientConfig config;

    private LicenseRequest licenseRequest;

    private Bundle lastConsentBundle;

    public MyAvastClient(HttpClientConfig config, BundleProducer<?> consentProducer) {
        this(config, null, consentProducer);
    }

    public MyAvastClient(HttpClientConfig config, LicenseRequest licenseRequest, BundleProducer<?> consentProducer) {
        this.config = config;
        this.licenseRequest = licenseRequest;
        consentProducer.setListener(this);
    }

    public synchronized LicenseRequest getLicenseRequest() {
        return licenseRequest;
    }

    public synchronized void setLicenseRequest(LicenseRequest licenseRequest) {
        this.licenseRequest = licenseRequest;
    }

    @Override
    public synchronized void onResult(Bundle result) {
        lastConsentBundle = result;
        Logger.getLogger().d("Consents changed for " + config.baseUrl());
    }
}
