package com.avast.android.mobilesecurity.networksecurity.engine.results;

public class NetworkSecurityResultProcessorException extends Exception {

    public NetworkSecurityResultProcessorException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetworkSecurityResultProcessorException(String message) {
        super(message);
    }
}
