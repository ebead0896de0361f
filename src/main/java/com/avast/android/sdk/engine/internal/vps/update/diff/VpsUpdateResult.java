/*
 * The result of a diff update run: its status, the directory the updated VPS was stored in, and
 * statistics on how each file was brought up to date.
 */
package com.avast.android.sdk.engine.internal.vps.update.diff;

import com.avast.android.sdk.engine.DiffUpdateResult;

import java.io.File;

public class VpsUpdateResult implements DiffUpdateResult {

    public static class Statistics implements DiffUpdateResult.Statistics {
        public long downloadedBytes;
        public int fileCount;
        public int diffUpdatedCount;
        public int fullUpdatedCount;
        public int copiedCount;
        public int deletedCount;
        /**
         * Time spent fetching the definition and bringing every file up to date (downloads,
         * checks, unpacking and patching), and time spent storing the result.
         */
        public long downloadTime;
        public long storeTime;

        @Override
        public Long getDownloadSize() {
            return downloadedBytes;
        }

        @Override
        public Long getDownloadTime() {
            return downloadTime;
        }

        @Override
        public Long getVerificationTime() {
            return null;
        }

        @Override
        public Long getDecompressionTime() {
            return null;
        }

        @Override
        public Long getPatchTime() {
            return null;
        }

        @Override
        public Long getStoreTime() {
            return storeTime;
        }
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
    public Statistics getStatistics() {
        return status == Status.RESULT_UPDATED ? statistics : null;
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
