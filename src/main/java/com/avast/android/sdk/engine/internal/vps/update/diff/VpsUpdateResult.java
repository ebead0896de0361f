/*
 * The result of a diff update run: its status, the directory the updated VPS was stored in, and
 * statistics on how each file was brought up to date.
 */
package com.avast.android.sdk.engine.internal.vps.update.diff;

import com.avast.android.sdk.engine.DiffUpdateResult;

import java.io.File;

public class VpsUpdateResult implements DiffUpdateResult {

    public static class Statistics {
        public long downloadedBytes;
        public int fileCount;
        public int diffUpdatedCount;
        public int fullUpdatedCount;
        public int copiedCount;
        public int deletedCount;
    }

    private final Status status;

    private final String message;

    private final Statistics statistics = new Statistics();

    public File vpsDirectory;

    public VpsUpdateResult(Status status) {
        this(status, null);
    }

    public VpsUpdateResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public Object getDetails() {
        return statistics;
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
        return vpsDirectory;
    }
}
