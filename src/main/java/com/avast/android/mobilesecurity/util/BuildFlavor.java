/*
 * Answers build-variant questions by comparing fixed string literals, so every flavor check has a
 * constant result. Composite checks such as isPaidBuild and getBrand combine those constants. Only
 * the two version getters do work at runtime: they read this app's own package info from
 * PackageManager and fall back to -1 or null when it can't be read.
 */
package com.avast.android.mobilesecurity.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.obvivik.tablet.billing.Brand;
import com.obvivik.tablet.billing.FeatureTags;

/**
 * This class contains several methods that are used to get type of current build and flavor
 */
public final class BuildFlavor {

    public static boolean isBackendTest() {
        // Compares two different literals, so this is always false.
        return "backendTest".equals("backendProd");
    }

    // BRANDS
    public static boolean isDefaultBrand() {
        return "brand_a".equals("brand_b");
    }

    public static boolean isAlternateBrand() {
        // The only comparison here between equal literals, so this is always true, and it makes
        // getBrand return the alternate brand value.
        return "brand_b".equals("brand_b");
    }

    public static boolean isOemPartnerTablet() {
        return isOemPartner();
    }

    public static boolean isOemPartner() {
        // Always false. This makes isOemPartnerTablet and every isOemPartner combination false,
        // except isOemPartnerOrAlternateBrand, which is true through isAlternateBrand.
        return "partner_c".equals("tablet");
    }

    public static boolean isDev() {
        return "dev".equals("tablet");
    }

    private static boolean isPro() {
        return "pro".equals("tablet");
    }

    private static boolean isTabletPro() {
        return "tablet_pro".equals("tablet");
    }

    public static boolean isOemPartnerAlternateBrandBuild() {
        return isOemPartnerAlternateBrand();
    }

    public static boolean isOemPartnerAlternateBrand() {
        return isOemPartner() && isAlternateBrand();
    }

    public static boolean isOemPartnerOrAlternateBrandBuild() {
        return isOemPartnerOrAlternateBrand();
    }

    public static boolean isOemPartnerOrAlternateBrand() {
        return isOemPartner() || isAlternateBrand();
    }

    public static boolean isProAlternateBrand() {
        return isPro() && isAlternateBrand();
    }

    public static boolean isTabletProAlternateBrand() {
        return isTabletPro() && isAlternateBrand();
    }

    public static boolean isDeviceVendorFree() {
        return "partner_d_brand_b_free".equals("tablet") && isAlternateBrand();
    }

    public static boolean isDeviceVendorPro() {
        return "partner_d_brand_b_pro".equals("tablet") && isAlternateBrand();
    }

    public static boolean isDeviceVendorLatam() {
        return "partner_d_brand_b_latam".equals("tablet") && isAlternateBrand();
    }

    public static boolean isPaymentPartnerPro() {
        return "partner_e_pro".equals("tablet") && isDefaultBrand();
    }

    public static boolean isCarrierFree() {
        return "partner_f_free".equals("tablet") && isDefaultBrand();
    }

    public static boolean isCarrierPro() {
        return "partner_f_pro".equals("tablet") && isDefaultBrand();
    }

    public static boolean isCarrier() {
        return isCarrierFree() || isCarrierPro();
    }

    public static boolean isPaidBuild() {
        // Every operand pairs unequal literals with a brand check and is therefore false, so this
        // always returns false.
        return isProAlternateBrand() || isTabletProAlternateBrand() || isDeviceVendorPro() || isPaymentPartnerPro()
                || isCarrierPro();
    }

    public static Brand getBrand() {
        // isAlternateBrand is always true, so the default return below is never reached.
        if (isAlternateBrand()) {
            return Brand.AVG;
        }

        return Brand.AVAST;
    }

    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // Flags of 0 ask PackageManager for no extra details; only the integer versionCode
            // field is read.
            return pm.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            FeatureTags.common.error(e, "Can't read own versionCode.");
        }
        // -1 means the app's own package could not be looked up, so callers that compare codes
        // must check for it.
        return -1;
    }

    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            FeatureTags.common.error(e, "Can't read own versionName.");
        }
        // null is returned only when the lookup fails.
        return null;
    }

    /*
     * The same questions under the names callers use for them: the brand checks, the OEM partner
     * (tablet vendor), device vendor store and carrier builds.
     */
    public static boolean isAvg() {
        return isAlternateBrand();
    }

    public static boolean isSecondaryBrand() {
        return isAlternateBrand();
    }

    public static boolean isAlternateFlavor() {
        return isAlternateBrand();
    }

    public static boolean isAlternativeBuild() {
        return isAlternateBrand();
    }

    public static boolean isRebrandedBuild() {
        return isAlternateBrand();
    }

    public static boolean isAvastBrand() {
        return isDefaultBrand();
    }

    public static boolean isPrimaryBrand() {
        return isDefaultBrand();
    }

    public static boolean isSonyTablet() {
        return isOemPartnerTablet();
    }

    public static boolean isPartnerFlavor() {
        return isOemPartner();
    }

    public static boolean isPartnerBuild() {
        return isOemPartner();
    }

    public static boolean isCustomBuild() {
        return isOemPartner();
    }

    public static boolean isNoAudioFlavor() {
        return isOemPartner();
    }

    public static boolean isRestrictedFlavor() {
        return isOemPartner();
    }

    public static boolean isPowerSaveDisabled() {
        return isOemPartner();
    }

    public static boolean isAdFreeTrialBuild() {
        return isOemPartner();
    }

    public static boolean isSonyOrAvg() {
        return isOemPartnerOrAlternateBrand();
    }

    public static boolean isSonyOrAvgBuild() {
        return isOemPartnerOrAlternateBrandBuild();
    }

    public static boolean isPartnerStoreFree() {
        return isDeviceVendorFree();
    }

    public static boolean isPartnerStoreLatam() {
        return isDeviceVendorLatam();
    }

    public static boolean isOperatorBuild() {
        return isCarrier();
    }
}
