/*
 * Pairs a store operation's status with a message; the UNKNOWN_ERROR default is always overwritten
 * by the only constructor.
 */
package com.avast.android.sdk.billing.interfaces.store;

import com.obvivik.tablet.billing.StoreStatus;

public class StoreResult {

    private StoreStatus status = StoreStatus.UNKNOWN_ERROR;

    private String message;

    public StoreResult(StoreStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public StoreStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
