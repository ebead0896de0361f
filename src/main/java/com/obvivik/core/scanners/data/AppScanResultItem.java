package com.obvivik.core.scanners.data;

import com.obvivik.core.scanners.DetectionInfo;

import java.io.Serializable;

/**
 * An installed app a scan looked at: its package name, and the detection when it has one.
 */
public class AppScanResultItem implements Serializable {

    private final String name;
    private final DetectionInfo detectionInfo;

    public AppScanResultItem(String name, DetectionInfo detectionInfo) {
        this.name = name;
        this.detectionInfo = detectionInfo;
    }

    public String getName() {
        return name;
    }

    public DetectionInfo getExtraData() {
        return detectionInfo;
    }
}
