/*
 * A patch does not fit the file it is applied to.
 */
package com.avast.android.sdk.engine.internal.vps.update.diff;

public class CorruptedPatchException extends Exception {

    public CorruptedPatchException(String message) {
        super(message);
    }
}
