package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.BillingSdkConfig;

/**
 * Holds the config the app gave the billing SDK; the SDK's parts read it on each use.
 */
public class SdkConfigHolder {

    private volatile BillingSdkConfig config;

    public SdkConfigHolder() {
    }

    public BillingSdkConfig getConfig() {
        return config;
    }

    public void setConfig(BillingSdkConfig config) {
        this.config = config;
    }
}
