/*
 * A diff update result without stored files: a status and, for failures, a message.
 */
package com.avast.android.sdk.engine.internal.vps.update.diff;

import com.avast.android.sdk.engine.DiffUpdateResult;

import java.io.File;

public class SimpleDiffUpdateResult implements DiffUpdateResult {

    private final Status status;

    private final String message;

    public SimpleDiffUpdateResult(Status status) {
        this(status, null);
    }

    public SimpleDiffUpdateResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public File getUpdateDir() {
        return null;
    }

    @Override
    public Statistics getStatistics() {
        return null;
    }
}
