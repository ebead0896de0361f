package com.obvivik.core.scanners;

public class ScanThread extends Thread {
    public ScanThread() {
        super();
    }

    public ScanThread(Runnable r, String name) {
        super(r, name);
    }

    /**
     * The path being scanned and the package it belongs to, read by CrashScanReporter when a scan
     * crashes.
     */
    private String label;
    private String source;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getScanId() {
        return label;
    }

    public String getScanType() {
        return source;
    }
}
