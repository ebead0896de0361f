/*
 * A VPS update server's answer to "is there a newer VPS": the verdict, the address of the full
 * VPS file to download and the version the server offers.
 */
package com.avast.android.sdk.engine;

public class UpdateInfo {

    public enum Result {
        RESULT_UP_TO_DATE,
        RESULT_UPDATE_AVAILABLE,
        RESULT_DIFF_UPDATE_AVAILABLE,
        ERROR_OLD_APPLICATION_VERSION,
        ERROR_CURRENT_VPS_INVALID,
        ERROR_CONNECTION
    }

    public final Result result;

    public final String downloadUrl;

    private final String versionInfo;

    public UpdateInfo(Result result, String downloadUrl, String versionInfo) {
        this.result = result;
        this.downloadUrl = downloadUrl;
        this.versionInfo = versionInfo;
    }

    public String getVersionInfo() {
        return versionInfo;
    }
}
