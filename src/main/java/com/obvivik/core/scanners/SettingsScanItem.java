/*
 * Marker ScanItem for the single settings pass; it is never malicious, shows as "settings" and
 * apply does nothing.
 */
package com.obvivik.core.scanners;

public class SettingsScanItem implements ScanItem {

    @Override
    public boolean isMalicious() {
        return false;
    }

    @Override
    public String getDisplayName() {
        return "settings";
    }

    @Override
    public void apply() {
    }
}
