/*
 * A step of a diff update failed; result says which kind of failure it was.
 */
package com.avast.android.sdk.engine.internal.vps.update.diff;

import com.avast.android.sdk.engine.DiffUpdateResult;

public class VpsDiffUpdateException extends Exception {

    public final DiffUpdateResult.Status result;

    public VpsDiffUpdateException(String message, DiffUpdateResult.Status result) {
        super(message);
        this.result = result;
    }

    public VpsDiffUpdateException(String message, DiffUpdateResult.Status result, Throwable cause) {
        super(message, cause);
        this.result = result;
    }
}
