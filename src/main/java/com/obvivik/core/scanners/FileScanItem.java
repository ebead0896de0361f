package com.obvivik.core.scanners;

import java.io.File;

/**
 * One file of a file scan: its path, the name it is shown under, the scan type that found it and
 * where it lives. It is malicious once the scan has set a detection on it.
 */
public class FileScanItem implements ScanItem {

    private final String path;
    private final String name;
    private final int scanType;
    private final DetectionInfo.Location location;
    private DetectionInfo detection;

    public FileScanItem(String path, String name, int scanType, DetectionInfo.Location location) {
        this.path = path;
        this.name = name;
        this.scanType = scanType;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public File getFile() {
        return new File(path);
    }

    public int getScanType() {
        return scanType;
    }

    public DetectionInfo.Location getLocation() {
        return location;
    }

    public DetectionInfo getDetection() {
        return detection;
    }

    public void setDetection(DetectionInfo detection) {
        this.detection = detection;
    }

    @Override
    public boolean isMalicious() {
        return detection != null;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public void apply() {
    }
}
