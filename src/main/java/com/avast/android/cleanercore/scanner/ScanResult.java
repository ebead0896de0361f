/*
 * What a finished cleaner scan found: the scanner's groups.
 */
package com.avast.android.cleanercore.scanner;

import com.obvivik.tablet.billing.BaseGroup;

public class ScanResult {

    private final Scanner scanner;

    public ScanResult(Scanner scanner) {
        this.scanner = scanner;
    }

    public <T extends BaseGroup> T getGroup(Class<T> groupClass) {
        return scanner.getGroup(groupClass);
    }

    public <T extends BaseGroup> T findGroup(Class<T> groupClass) {
        return scanner.getGroup(groupClass);
    }
}
