package com.avast.android.networksecurity;

/**
 * Why a scan failed: 1 not on Wi-Fi, 2 cancelled, 3 a check failed.
 */
public final class NetworkScannerError {

    public static final int NOT_CONNECTED = 1;
    public static final int CANCELLED = 2;
    public static final int CHECK_FAILED = 3;

    private final int errorCode;
    private final String errorMessage;

    public NetworkScannerError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
