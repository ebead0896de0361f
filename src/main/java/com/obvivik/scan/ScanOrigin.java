package com.obvivik.scan;

/**
 * Where a scan was started from; travels as the scan command's "origScreen".
 */
public enum ScanOrigin {
    MainScreen("main_screen"), Widget("widget"), Notification("notification"), Remote("remote");

    private final String value;

    ScanOrigin(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
