package com.obvivik.core.scanners.data;

import com.obvivik.core.scanners.DetectionInfo;

import java.io.Serializable;

/**
 * A file (or setting, reported like a file) with a detection: its name (the absolute path for
 * files), the number of detections on it and the detection.
 */
public class FileScanResultItem implements Serializable {

    private final String name;
    private final int count;
    private final DetectionInfo detectionInfo;

    public FileScanResultItem(String name, int count, DetectionInfo detectionInfo) {
        this.name = name;
        this.count = count;
        this.detectionInfo = detectionInfo;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public DetectionInfo getExtraData() {
        return detectionInfo;
    }
}
