/*
 * Contract for one unit of scan work: whether it is malicious, its display name, and an apply
 * action.
 */
package com.obvivik.core.scanners;

public interface ScanItem {
    boolean isMalicious();

    String getDisplayName();

    void apply();
}
