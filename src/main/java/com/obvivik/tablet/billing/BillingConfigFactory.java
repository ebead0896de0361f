/*
 * Turns the app's BillingConfig into a BillingSdkConfig and converts SDK License objects and
 * entitlements into ProductInfo values. When the config has a selector, the SDK's license picker
 * goes through wrapLicenses, which exposes each license only as a Candidate keyed by its id.
 * findLicenseById then maps the selector's choice back to the original License. buildPurchase and
 * buildIcePurchase are separate helpers that return null when there is nothing to describe.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.BillingSdkConfig;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.model.Period;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit.RestAdapter;

public class BillingConfigFactory {

    public static BillingSdkConfig createConfig(final BillingConfig config) {
        BillingSdkConfig.BillingSdkConfigBuilder builder = BillingSdkConfig.newBuilder(
                config.getApiKey(),
                config.getAppId(),
                config.getBaseUrl(),
                config.getPackageName(),
                config.getVersionName(),
                config.getFeatures(),
                toRetrofitLogLevel(config.getScreenMode()));

        builder.setCampaign(config.isDebug());
        builder.setThrowOnOfferDetailError(config.isTrackingEnabled());

        if (config.getSelector() != null) {
            // The picker is installed only when a selector exists. pickLicense calls
            // config.getSelector() again on every pick instead of capturing it here.
            builder.setLicensePicker(l -> pickLicense(config, l));
        }

        return builder.build();
    }

    private static License pickLicense(final BillingConfig config, final Collection<License> licenses) {
        // The selector sees only license ids. A null choice, a null key or an id that is not in
        // the collection makes the picker return null.
        return findLicenseById(licenses, config.getSelector().select(wrapLicenses(licenses)));
    }

    public static ProductInfo buildPurchase(License license) {
        ProductInfo purchase = null;
        if (license != null) {
            Period paid = license.getLicenseInfo().getPeriodPaid();
            // The paid period takes precedence, and the trial period is used only when there is no
            // paid one. If both are null, getPeriodMonths logs a warning and yields 0.
            Period active = paid == null ? license.getLicenseInfo().getPeriodTrial() : paid;

            purchase = com.avast.android.billing.LicenseInfo2.builder()
                    .setId(license.getLicenseId())
                    .setSchema(license.getSchemaId())
                    .setWalletKey(license.getWalletKey())
                    .setFeatureKeys(license.getFeatureKeys())
                    .setExpiration(license.getExpiration())
                    .setStore(license.getLicenseInfo().getPaymentProvider().name())
                    .setPeriod(BillingUtils.getPeriodMonths(active))
                    .setLicenseType("ALPHA")
                    .build();
        }
        return purchase;
    }

    public static ProductInfo buildIcePurchase(com.avast.android.billing.BillingConfig config, com.avast.android.billing.LicenseStatus entitlement) {
        ProductInfo info = null;
        // Returns null unless the licence server is in use and an entitlement is given. This value
        // carries the tag "ICE", while buildPurchase uses "ALPHA".
        if (config.isUseLicenseServer() && entitlement != null) {
            info = com.avast.android.billing.LicenseInfo2.builder().setId(entitlement.getId()).setLicenseType("ICE").build();
        }
        return info;
    }

    /**
     * NONE and FULL map to the Retrofit levels of the same name, and every other mode maps to
     * BASIC.
     */
    private static RestAdapter.LogLevel toRetrofitLogLevel(final ScreenMode screenMode) {
        RestAdapter.LogLevel level;
        switch (screenMode) {
            case NONE:
                level = RestAdapter.LogLevel.NONE;
                break;
            case FULL:
                level = RestAdapter.LogLevel.FULL;
                break;
            default:
                level = RestAdapter.LogLevel.BASIC;
                break;
        }
        return level;
    }

    private static Collection<Candidate> wrapLicenses(Collection<License> list) {
        List<Candidate> candidates = new ArrayList<>(list.size());
        for (final License license : list) {
            candidates.add(new Candidate() {
                @Override
                public String getKey() {
                    return license.getLicenseId();
                }
            });
        }
        return candidates;
    }

    private static License findLicenseById(Collection<License> licenses, final Candidate candidate) {
        if (candidate == null) {
            return null;
        }

        String key = candidate.getKey();

        if (key == null) {
            return null;
        }

        // A linear search in which the first license with an equal id wins, so duplicate ids
        // resolve to the earliest one in iteration order.
        for (License lic : licenses) {
            if (key.equals(lic.getLicenseId())) {
                return lic;
            }
        }
        return null;
    }

}
