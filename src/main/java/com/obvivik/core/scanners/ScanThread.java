package com.obvivik.core.scanners;

public class ScanThread extends Thread {
    public ScanThread() {
        super();
    }

    public ScanThread(Runnable r, String name) {
        super(r, name);
    }

    /**
     * These are only stored. Nothing in this class reads them.
     */
    private String label;
    private String source;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
