package com.obvivik.core.scanners;

import com.obvivik.core.scanners.data.AppScanResultItem;
import com.obvivik.core.scanners.data.FileScanResultItem;

import java.util.ArrayList;
import java.util.List;

/**
 * What one scan found, per kind: the apps and files with detections (and the results of the other
 * providers, which this build's scan does not run).
 */
public class ScanResults {

    private final List<AppScanResultItem> detectedApps = new ArrayList<AppScanResultItem>();
    private final List<FileScanResultItem> detectedFiles = new ArrayList<FileScanResultItem>();
    private final List<Object> settingsResults = new ArrayList<Object>();
    private final List<Object> privacyResults = new ArrayList<Object>();
    private final List<Object> optimizationResults = new ArrayList<Object>();

    public List<AppScanResultItem> getDetectedApps() {
        return detectedApps;
    }

    public List<FileScanResultItem> getDetectedFiles() {
        return detectedFiles;
    }

    public List<Object> getSettingsResults() {
        return settingsResults;
    }

    public List<Object> getPrivacyResults() {
        return privacyResults;
    }

    public List<Object> getOptimizationResults() {
        return optimizationResults;
    }
}
