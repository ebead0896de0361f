/*
 * Builds the list of HTTP headers that describe this device and app to a backend, as Retrofit
 * Header objects. getRequestHeaders gathers the version code, brand, the shepherd app id, package
 * name, device hash and current license mode. It then adds a product id header for brands that
 * have one. The license status is injected as a Lazy and only resolved when headers are built.
 */
package com.avast.android.mobilesecurity.app.account;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Brand;
import com.obvivik.tablet.billing.DeviceIdentifier;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.shepherd2.ShepherdAppProvider;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.BuildFlavor;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.client.Header;

public class ApiRequestHeaders {

    private final Context context;
    private final AppSettings settings;
    /**
     * The Lazy defers creating LicenseStatus until getSubscriptionMode first runs, then reuses the
     * same instance.
     */
    private final Lazy<LicenseStatus> subscriptionLazy;

    @Inject
    public ApiRequestHeaders(@Application Context context, AppSettings settings, Lazy<LicenseStatus> subscriptionLazy) {
        this.context = context;
        this.settings = settings;
        this.subscriptionLazy = subscriptionLazy;
    }

    /**
     * A new list is built on every call, so values such as the license mode reflect the state at
     * call time.
     */
    public List<Header> getRequestHeaders() {
        int appBuildVersion = BuildFlavor.getVersionCode(context);
        Brand brand = BuildFlavor.getBrand();

        long appId = ShepherdAppProvider.INSTANCE.getShepherdApp(context).getId();
        String packageName = context.getPackageName();

        List<Header> headers = new ArrayList<>();
        headers.add(new Header("Device-Id", DeviceIdentifier.getDeviceHash(context)));
        headers.add(new Header("Device-Platform", "ANDROID"));
        headers.add(new Header("App-Build-Version", String.valueOf(appBuildVersion)));
        headers.add(new Header("App-Id", settings.getAppInfo().getAppId()));
        headers.add(new Header("App-IPM-Product", String.valueOf(appId)));
        headers.add(new Header("App-Product-Brand", brand.name()));
        headers.add(new Header("App-Product-Mode", getSubscriptionMode()));
        headers.add(new Header("App-Package-Name", packageName));
        headers.add(new Header("App-Flavor", "tabletAvgBackendProd"));
        // Only some brands carry a product id; for the rest the ID-PRODUCT-ID header is left out
        // rather than sent empty.
        String productId = getProductIdForBrand(brand);
        if (productId != null) {
            headers.add(new Header("ID-PRODUCT-ID", productId));
        }

        return headers;
    }

    /**
     * Returns null for every brand except the one listed in the switch.
     */
    public String getProductIdForBrand(Brand brand) {
        String productId = null;
        switch (brand) {
            case AVG:
                productId = "amos";
                break;
        }
        return productId;
    }

    private String getSubscriptionMode() {
        LicenseStatus licenseStatus = subscriptionLazy.get();
        // Licensed wins over trial, so a licensed user who is also in trial reports "paid"; being
        // neither gives "free".
        return licenseStatus.isLicensed() ? "paid" : licenseStatus.isInTrial() ? "trial" : "free";
    }
}
