/*
 * What a package scan found besides detections: the permissions the package asks for.
 */
package com.avast.android.mobilesecurity.scanner.engine;

import java.util.List;

public class PackageScanSummary {

    private final String packageName;

    private final List<String> permissions;

    public PackageScanSummary(String packageName, List<String> permissions) {
        this.packageName = packageName;
        this.permissions = permissions;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getPermissions() {
        return permissions;
    }
}
