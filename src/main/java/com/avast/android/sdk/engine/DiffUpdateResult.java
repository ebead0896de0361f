/*
 * The outcome of one diff (incremental) VPS update attempt: its status, a message for the
 * failures, and the directory the updated files were stored in.
 */
package com.avast.android.sdk.engine;

import java.io.File;

public interface DiffUpdateResult {

    enum Status {
        RESULT_UPDATED,
        RESULT_UPDATE_CANCELED,
        RESULT_UP_TO_DATE,
        RESULT_INITIALIZATION_FAIL,
        RESULT_XML_FAIL,
        RESULT_VPS_VERSION_MISMATCH_FAIL,
        RESULT_DOWNLOAD_FAIL,
        RESULT_DATA_VERIFICATION_FAIL,
        RESULT_DATA_DECOMPRESSION_FAIL,
        RESULT_PATCH_APPLY_FAIL,
        RESULT_STORE_DATA_FAIL
    }

    Status getStatus();

    String getMessage();

    File getUpdateDir();

    /**
     * @return statistics of the update run, or null when the run recorded none
     */
    Statistics getStatistics();

    /**
     * Sizes in bytes, times in milliseconds; a stage that was not measured gives null.
     */
    interface Statistics {
        Long getDownloadSize();

        Long getDownloadTime();

        Long getVerificationTime();

        Long getDecompressionTime();

        Long getPatchTime();

        Long getStoreTime();
    }
}
