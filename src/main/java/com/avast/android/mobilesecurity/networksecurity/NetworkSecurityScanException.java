package com.avast.android.mobilesecurity.networksecurity;

public class NetworkSecurityScanException extends Exception {

    public NetworkSecurityScanException(String message) {
        super(message);
    }

    public NetworkSecurityScanException(String message, Throwable cause) {
        super(message, cause);
    }
}
