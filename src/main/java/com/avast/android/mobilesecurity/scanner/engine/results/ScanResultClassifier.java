/*
 * Reduces the results of one scanned object to the one that counts: the highest level among them
 * (infected over suspicious over an error over clean). A result filter leaves chosen levels out
 * of the choice: bit (1 << level) set means that level is not considered.
 */
package com.avast.android.mobilesecurity.scanner.engine.results;

import com.avast.android.sdk.engine.FileScanResult;

import java.util.List;

public final class ScanResultClassifier {

    private ScanResultClassifier() {
    }

    /**
     * Null for no results; RESULT_OK when every result is filtered out.
     */
    public static FileScanResult.ScanResult selectHighestResult(List<FileScanResult> results, int resultFilter) {
        if (results == null || results.isEmpty()) {
            return null;
        }
        FileScanResult.ScanResult highest = FileScanResult.ScanResult.RESULT_OK;
        for (FileScanResult result : results) {
            FileScanResult.ScanResult level = result != null ? result.getResult() : null;
            if (level == null || (resultFilter & (1 << level.getResult())) != 0) {
                continue;
            }
            if (level.getResult() > highest.getResult()) {
                highest = level;
            }
        }
        return highest;
    }

    public static boolean isErrorResult(FileScanResult.ScanResult result) {
        return result == FileScanResult.ScanResult.RESULT_UNKNOWN_ERROR
                || result == FileScanResult.ScanResult.RESULT_ERROR_FILE_NOT_ACCESSIBLE;
    }
}
