/*
 * Holds a detected file's name, size, path, timestamp and flag, fixed at construction since no
 * setters exist, and exposes it as a ScanItem. As a ScanItem it reports itself not malicious
 * whatever flagged holds, uses the name as its display name, and apply does nothing.
 */
package com.obvivik.core.scanners;

public class DetectionEntry implements ScanItem {
    private String name;
    private long size;
    private String path;
    private long timestamp;
    private boolean flagged;

    public DetectionEntry(String name, long size, String path, long timestamp, boolean flagged) {
        this.name = name;
        this.size = size;
        this.path = path;
        this.timestamp = timestamp;
        this.flagged = flagged;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isFlagged() {
        return flagged;
    }

    @Override
    public boolean isMalicious() {
        return false;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public void apply() {
    }
}
