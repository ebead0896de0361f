/*
 * Which of the scanner's groups the next cleaning empties.
 */
package com.avast.android.cleanercore.scanner;

import com.obvivik.tablet.billing.BaseGroup;

import java.util.HashSet;
import java.util.Set;

public class ScannerGroupSettings {

    private final Set<Class<? extends BaseGroup>> enabled = new HashSet<>();

    public synchronized void setGroupEnabled(Class<? extends BaseGroup> groupClass, boolean isEnabled) {
        if (isEnabled) {
            enabled.add(groupClass);
        } else {
            enabled.remove(groupClass);
        }
    }

    public synchronized boolean isGroupEnabled(Class<? extends BaseGroup> groupClass) {
        return enabled.contains(groupClass);
    }
}
