package com.obvivik.core.scanners;

/**
 * A step that only tells the scan's progress (its title is what the screen shows meanwhile).
 */
public class ProgressScanItem implements ScanStep {

    private final String title;

    public ProgressScanItem(String title) {
        this.title = title;
    }

    @Override
    public boolean isPlaceholder() {
        return true;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void close() {
    }
}
