package com.avast.android.sdk.engine;

/**
 * An interface for objects which carry status information represented by an int code.
 * 
 */
public interface ErrorCodeProvider {
    /**
     * @return status code of the provider action
     */
    int getCode();
}
