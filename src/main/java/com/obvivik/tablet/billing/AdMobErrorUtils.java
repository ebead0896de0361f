package com.obvivik.tablet.billing;

import com.google.android.gms.ads.AdRequest;

/**
 * Readable text of an AdMob load error code.
 */
public final class AdMobErrorUtils {

    private AdMobErrorUtils() {
    }

    public static String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                return "Internal error";
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return "Invalid request";
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return "Network error";
            case AdRequest.ERROR_CODE_NO_FILL:
                return "No fill";
            default:
                return "Unknown error (" + errorCode + ")";
        }
    }
}
