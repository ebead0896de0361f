/*
 * One file a storage scan went through and what the engine found in it.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.engine.FileScanResult;

import java.util.List;

public class ScannedFile {

    public final String path;

    public final List<FileScanResult> results;

    public ScannedFile(String path, List<FileScanResult> results) {
        this.path = path;
        this.results = results;
    }
}
