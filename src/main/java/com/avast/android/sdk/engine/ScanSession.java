/*
 * Collects what one VPS update (or scan session) produced: the overall UpdateResult, the diff
 * update's own result, the downloaded file, the engine status after the update and the version
 * info the server announced. merge copies every value the other session has set, so the steps of
 * an update can each fill a session and be folded into one.
 */
package com.avast.android.sdk.engine;

import java.io.File;

public class ScanSession {

    public enum UpdateResult {
        RESULT_UP_TO_DATE,
        RESULT_UPDATED,
        RESULT_OLD_APPLICATION_VERSION,
        RESULT_CONNECTION_PROBLEMS,
        RESULT_NOT_ENOUGH_INTERNAL_SPACE_TO_UPDATE,
        RESULT_INVALID_VPS,
        RESULT_UPDATE_CANCELLED,
        RESULT_UPDATE_ONGOING,
        RESULT_VPS_VERIFICATION_ERROR,
        RESULT_UNKNOWN_ERROR
    }

    public UpdateResult result;

    public DiffUpdateResult updateResult;

    public File file;

    public EngineStatus engineStatus;

    public String versionInfo;

    public ScanSession() {
    }

    public void merge(ScanSession other) {
        if (other == null || other == this) {
            return;
        }
        if (other.result != null) {
            result = other.result;
        }
        if (other.updateResult != null) {
            updateResult = other.updateResult;
        }
        if (other.file != null) {
            file = other.file;
        }
        if (other.engineStatus != null) {
            engineStatus = other.engineStatus;
        }
        if (other.versionInfo != null) {
            versionInfo = other.versionInfo;
        }
    }

    public UpdateResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ScanSession{" + result + ", vps=" + (engineStatus != null ? engineStatus.getVpsVersion() : null) + "}";
    }
}
